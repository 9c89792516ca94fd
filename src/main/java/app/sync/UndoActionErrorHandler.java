package app.sync;

import io.reactivex.exceptions.CompositeException;

import java.util.List;

import retrofit2.HttpException;

import se.dravavia.tesapp.tesrest.actionhandler.actions.UndoAction;

/**
 * Decides from the undo request's error whether the UndoVisit endpoint exists on the server. The
 * queued action is removed in every case.
 */
public final class UndoActionErrorHandler implements f.a.y.d_2 {
  public final AlarmAndPresenceActions controller;
  public final UndoAction undoAction;
  
  public UndoActionErrorHandler(final AlarmAndPresenceActions controller, final UndoAction undoAction) {
    this.controller = controller;
    this.undoAction = undoAction;
  }
  
  @Override
  public final void a(final Object o) {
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
      // Other status codes, and errors that are not HTTP errors, leave the stored flag unchanged.
      switch (ex.e) {
        case 502:
        case 404:
          controller.session.setUndoVisitImplemented(false);
          p.a.a.d_4.e(t);
          break;
        case 400:
          controller.session.setUndoVisitImplemented(true);
          p.a.a.d_4.i("UndoVisit endpoint is implemented", new Object[0]);
          break;
      }
    }
    else if (t instanceof CompositeException) {
      // Statuses are drawn from the inner exceptions. Only the first one in the list decides, and
      // an empty list changes nothing.
      final List list = (List) f.a.m_2.o(((CompositeException)t).e).l(HttpErrorPredicate.INSTANCE).s(HttpStatusExtractor.INSTANCE).h().E().c();
      if (list.size() > 0) {
        switch ((Integer) list.get(0)) {
          case 400: {
            controller.session.setUndoVisitImplemented(true);
            p.a.a.d_4.i("UndoVisit endpoint is implemented", new Object[0]);
            break;
          }
          case 404:
          case 502:
            controller.session.setUndoVisitImplemented(false);
            p.a.a.d_4.e(t);
            break;
        }
      }
    }
    // The action is removed even when the error is not recognized, so it is never retried from
    // here.
    controller.dataManager.removeAction(undoAction.getId());
  }
}
