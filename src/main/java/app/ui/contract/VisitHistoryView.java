package app.ui.contract;

import app.ui.callback.StatusListener;
import app.ui.presenter.ApproveView;

/**
 * Presenter of the visit history timeline (VisitHistoryPresenter).
 */
public interface VisitHistoryView extends ApproveView<StatusListener> {
}
