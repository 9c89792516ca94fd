package app.ui.contract;

import app.ui.callback.StatusListener;
import app.ui.presenter.ApproveView;

/**
 * Presenter of the "my schedule" timeline (TimelinePresenter).
 */
public interface ScheduleTimelineView extends ApproveView<StatusListener> {
}
