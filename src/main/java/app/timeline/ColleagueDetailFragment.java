package app.timeline;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.ui.callback.StatusListener;

/**
 * Timeline of one colleague, opened with the colleague's id in "ARG_COLLEAGUE_ID".
 */
public class ColleagueDetailFragment extends TimelineFragment<ColleagueDetailPresenter, StatusListener> {

    @Override
    public void injectComponent(Marker marker) {
        // Any other Marker implementation throws ClassCastException here.
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl component = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) marker;
        session = component.subComponent.appComponent.dataStore.get();
        notifier = component.subComponent.appComponent.preferenceStore.get();
        settings = component.subComponent.appComponent.eventBus.get();
        tracker = component.subComponent.appComponent.appInfo.get();
        presenter = (ColleagueDetailPresenter) component.colleagueTimelinePresenterProvider.get();
        presenter.setColleagueId(getArguments().getString("ARG_COLLEAGUE_ID"));
    }
}
