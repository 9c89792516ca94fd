/*
 * Loads lock history from the data manager and delivers each emission to the attached view on the
 * Android main thread, with errors going to the shared logger. attachView must come before the
 * first emission, and dispose must come after load, because it uses the subscription created
 * there.
 */
package app.lock.history;

import app.ui.callback.BaseListener;
import app.ui.callback.LockHistoryListener;
import app.ui.contract.LockHistoryContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import se.dravavia.tesapp.data.DataManager;

public class LockHistoryPresenter implements LockHistoryContract {
  public LockHistoryListener view;
  private DataManager dataManager;
  private Disposable subscription;

  public LockHistoryPresenter(DataManager dataManager) {
    this.dataManager = dataManager;
  }

  @Override
  public void attachView(BaseListener listener) {
    view = (LockHistoryListener) listener;
  }

  @Override
  public void detachView() {
    view = null;
  }

  @Override
  public void load() {
    // observeOn moves delivery to the main thread, so the consumer can update list views.
    subscription = dataManager.getLockHistory().observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LockHistoryConsumer(this), ErrorConsumer.INSTANCE);
  }

  @Override
  public void dispose() {
    subscription.dispose();
  }
}
