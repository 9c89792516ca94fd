package app.timeline;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.ui.callback.StatusListener;

/**
 * Timeline of one resident, opened from the resident's details with the resident's id in
 * "ARG_PATIENT_ID".
 */
public class PatientDetailFragment extends TimelineFragment<PatientDetailPresenter, StatusListener> {

    @Override
    public void injectComponent(Marker marker) {
        // Any other Marker implementation throws ClassCastException here.
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl component = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) marker;
        session = component.subComponent.appComponent.dataStore.get();
        notifier = component.subComponent.appComponent.preferenceStore.get();
        settings = component.subComponent.appComponent.eventBus.get();
        tracker = component.subComponent.appComponent.appInfo.get();
        presenter = (PatientDetailPresenter) component.patientTimelinePresenterProvider.get();
        presenter.setPersonId(getArguments().getString("ARG_PATIENT_ID"));
    }
}
