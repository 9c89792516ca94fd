/*
 * Passes each emitted lock history result set to the presenter's view, reading the view at
 * delivery time. The view must be attached then, or the call throws NullPointerException.
 */
package app.lock.history;

import io.realm.RealmResults;

import io.reactivex.functions.Consumer;
import se.dravavia.tesapp.data.models.LockHistory;

public final class LockHistoryConsumer implements Consumer<RealmResults<LockHistory>> {
  private final LockHistoryPresenter presenter;

  public LockHistoryConsumer(LockHistoryPresenter presenter) {
    this.presenter = presenter;
  }

  public final void accept(RealmResults<LockHistory> history) {
    this.presenter.view.showLockHistory(history);
  }
}
