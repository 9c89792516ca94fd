/*
 * A single callback that hands a list of LockHistory records to a view.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.LockHistory;

public interface LockHistoryListener extends BaseListener {

    void showLockHistory(List<LockHistory> lockHistories);
}
