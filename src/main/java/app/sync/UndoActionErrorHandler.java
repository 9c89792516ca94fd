/*
 * Handles a failed undo-visit request by deciding from the HTTP status whether the server
 * implements that endpoint and recording the answer in the session. A plain HttpException is read
 * directly, while a CompositeException is searched for HTTP errors through HttpErrorPredicate and
 * HttpStatusExtractor. Any other error, or any other status, leaves the session flag as it was. In
 * every branch the undo action is then removed from the data manager.
 */
package app.sync;

import io.reactivex.exceptions.CompositeException;

import java.util.List;

import retrofit2.HttpException;

import se.dravavia.tesapp.tesrest.actionhandler.actions.UndoAction;

public final class UndoActionErrorHandler implements io.reactivex.functions.Consumer {
  public final AlarmAndPresenceActions controller;
  public final UndoAction undoAction;
  
  public UndoActionErrorHandler(final AlarmAndPresenceActions controller, final UndoAction undoAction) {
    this.controller = controller;
    this.undoAction = undoAction;
  }
  
  @Override
  public final void accept(final Object o) {
    final AlarmAndPresenceActions controller = this.controller;
    final UndoAction undoAction = this.undoAction;
    final Throwable t = (Throwable)o;
    HttpException ex;
    if (t instanceof HttpException) {
      ex = (HttpException)t;
    }
    else {
      ex = null;
    }
    // 404 and 502 mark the undo endpoint as missing, 400 as implemented
    if (ex != null) {
      switch (ex.code()) {
        case 502:
        case 404:
          controller.session.setUndoVisitImplemented(false);
          timber.log.Timber.e(t);
          break;
        case 400:
          controller.session.setUndoVisitImplemented(true);
          timber.log.Timber.i("UndoVisit endpoint is implemented", new Object[0]);
          break;
      }
    }
    else if (t instanceof CompositeException) {
      // Collects the distinct nested status codes in the order of first appearance, and only the
      // first one decides. For example, [503, 404] changes nothing, because 503 matches no case.
      final List list = (List) io.reactivex.Observable.fromIterable(((CompositeException)t).getExceptions()).filter(HttpErrorPredicate.INSTANCE).map(HttpStatusExtractor.INSTANCE).distinct().toList().blockingGet();
      // An empty list, meaning no nested error passed the filter, leaves the flag unchanged.
      if (list.size() > 0) {
        switch ((Integer) list.get(0)) {
          case 400: {
            controller.session.setUndoVisitImplemented(true);
            timber.log.Timber.i("UndoVisit endpoint is implemented", new Object[0]);
            break;
          }
          case 404:
          case 502:
            controller.session.setUndoVisitImplemented(false);
            timber.log.Timber.e(t);
            break;
        }
      }
    }
    controller.dataManager.removeAction(undoAction.getId());
  }
}
