/*
 * Extends CommonListener with calls that show or set one LockInfo, show a list of them, and clear,
 * refresh or hide the display.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.LockInfo;

public interface LockInfoListener extends CommonListener {

    void showLockInfo(LockInfo lockInfo);

    void setLockInfo(LockInfo lockInfo);

    void clearLockInfo();

    void refreshLockInfo();

    void showLockInfos(List<LockInfo> lockInfos);

    void hideLockInfo();
}
