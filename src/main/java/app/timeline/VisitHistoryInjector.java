/*
 * Fragment for the visit history screen. injectComponent fills its inherited dependency fields and
 * its VisitHistoryView presenter from the given screen component.
 */
package app.timeline;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.ui.callback.StatusListener;
import app.ui.contract.VisitHistoryView;

public class VisitHistoryInjector extends TimelineFragment<VisitHistoryView, StatusListener>
    implements StatusListener
{

    @Override
    public void injectComponent(Marker marker)
    {
        // The cast throws ClassCastException for any Marker that is not the screen component
        // implementation.
        marker = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl)marker;
        // Each of the four inherited fields comes from an app-level provider reached through the
        // subcomponent. The names do not line up, so match each field to its provider by type.
        session = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.dataStore.get();
        notifier = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.preferenceStore.get();
        settings = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.eventBus.get();
        tracker = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.appInfo.get();
        // The presenter comes from the screen component's visitHistoryView provider, cast to
        // VisitHistoryView.
        presenter = (VisitHistoryView)((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).visitHistoryView.get();
    }
}
