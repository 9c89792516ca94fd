package app.lock.history;

import app.data.realm.w2;

import io.reactivex.functions.Consumer;

public final class LockHistoryConsumer implements Consumer<w2> {
  private final LockHistoryPresenter presenter;

  public LockHistoryConsumer(LockHistoryPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Needs an attached view; presenter.view is null after detachView().
   */
  public final void accept(w2 history) {
    this.presenter.view.showLockHistory(history);
  }
}
