/*
 * Receives a downloaded alarm log list and, when the list is non-empty, stores it through an
 * AlarmLogWriter in a session transaction. In both branches it then posts a LoadDoneRunnable to
 * the presenter's handler so the load completes. The callback is cast to
 * AlarmLogPresenterImpl.ReloadRequest.
 */
package app.sync;

import app.alarm.log.AlarmLogPresenterImpl;
import app.alarm.log.LoadDoneRunnable;
import app.firmware.callback.UpdateListener;

import java.util.List;

public final class ListUpdateConsumer implements io.reactivex.functions.Consumer {
  public final UpdateListener callback;
  public final ReferenceDataLoader syncService;
  
  public ListUpdateConsumer(final ReferenceDataLoader syncService, final UpdateListener callback) {
    this.syncService = syncService;
    this.callback = callback;
  }
  
  @Override
  public final void accept(final Object o) {
    final ReferenceDataLoader syncService = this.syncService;
    final UpdateListener callback = this.callback;
    final List list = (List)o;
    // A null or empty list skips the write entirely, and only the load-done runnable is posted.
    if (list != null && list.size() > 0) {
      syncService.writer.realmFactory.sessionTransaction(new AlarmLogWriter(list));
      final AlarmLogPresenterImpl.ReloadRequest request = (AlarmLogPresenterImpl.ReloadRequest)callback;
      request.presenter.handler.post(new LoadDoneRunnable(request));
    }
    else {
      final AlarmLogPresenterImpl.ReloadRequest request = (AlarmLogPresenterImpl.ReloadRequest)callback;
      request.presenter.handler.post(new LoadDoneRunnable(request));
    }
  }
}
