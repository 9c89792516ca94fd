package app.presentation.alarm;

import java.util.List;

import app.presenter.CameraPresenterContract;
import app.ui.callback.MainViewListener;

import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Service;

/**
 * Presenter of one alarm (AlarmFragment): the steps accept, presence, reason, action and
 * acknowledge, and forwarding, sending back, assistance and calling back.
 */
public interface AlarmPresenterContract extends CameraPresenterContract<MainViewListener> {
    void loadAlarm(String alarmId);

    /**
     * Starts observing the alarm's forward and status while the screen is shown.
     */
    void startObserving();

    void disposeSubscriptions();

    @Override
    default void subscribe() {
        startObserving();
    }

    @Override
    default void unsubscribe() {
        disposeSubscriptions();
    }

    void onRfidScanned(String rfid);

    /**
     * The name AlarmFragment hands a scanned tag on by.
     */
    default void reportError(String rfid) {
        onRfidScanned(rfid);
    }

    void dismissAlarm();

    void onAccept();

    void showContent();

    void loadReasons();

    void loadActions();

    void saveAlarmActions(List<Service> services);

    /**
     * The services chosen in the action dialog.
     */
    default void onServicesSelected(List<Service> services) {
        saveAlarmActions(services);
    }

    /**
     * The action dialog was closed without a choice: the alarm stays at its action step.
     */
    default void onServiceSelectionCancelled() {
    }

    void subscribeToScheduleUpdates();

    void acceptWithColleague(ColleagueInfo info);

    void fetchPersonDetails();

    void requestAssistance();

    void callPerson();

    /**
     * Opens the info card of the alarm's person.
     */
    void sendAction();

    /**
     * The room text with the camera icon: the person's cameras.
     */
    default void onButtonClick() {
        loadCameraList();
    }
}
