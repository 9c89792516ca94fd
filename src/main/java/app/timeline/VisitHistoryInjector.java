package app.timeline;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.ui.callback.StatusListener;
import app.ui.contract.VisitHistoryView;

/**
 * Field injection for the visit history screen, taken from the screen component.
 */
public class VisitHistoryInjector extends BaseMvpFragment
    implements StatusListener
{

    @Override
    public void injectComponent(Marker marker)
    {
        // Any other Marker implementation throws ClassCastException here.
        marker = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl)marker;
        permissions = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.dataStore.get();
        reloadPending = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.preferenceStore.get();
        refreshSubscription = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.eventBus.get();
        approvalState = ((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).subComponent.appComponent.appInfo.get();
        // The provided view must implement VisitHistoryView, or this cast fails.
        view = (VisitHistoryView)((AppComponentImpl.SubComponentImpl.ScreenComponentImpl) (marker)).visitHistoryView.get();
    }
}
