/*
 * Extends CommonListener with two calls that take LockInfo lists, showLockList and showLocks, plus
 * clear, loaded and refresh notices.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.LockInfo;

public interface LockListListener extends CommonListener {

    void clearLockList();

    void onLockListLoaded();

    void showLockList(List<LockInfo> lockInfos);

    void refreshLockList();

    void showLocks(List<LockInfo> locks);
}
