/*
 * Fragment for the schedule timeline screen. injectComponent fills its inherited dependency fields
 * and its ScheduleTimelineView presenter from the given screen component.
 */
package app.timeline;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.ui.callback.StatusListener;
import app.ui.contract.ScheduleTimelineView;

public class TimelineInjector extends TimelineFragment<ScheduleTimelineView, StatusListener>
    implements StatusListener
{

    @Override
    public void injectComponent(Marker marker)
    {
        // The cast throws ClassCastException for any Marker that is not the screen component
        // implementation.
        marker = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl)marker;
        // Each of the four inherited fields is taken from an app-level provider reached through
        // the subcomponent. The field and provider names differ, so match them by type when
        // editing.
        session = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.dataStore.get();
        notifier = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.preferenceStore.get();
        settings = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.eventBus.get();
        tracker = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.appInfo.get();
        // The presenter comes from the screen component's own provider, cast to
        // ScheduleTimelineView.
        presenter = (ScheduleTimelineView)((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).scheduleTimelineView.get();
    }
}
