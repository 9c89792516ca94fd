package app.ui.presenter;

import app.ui.callback.AlarmSoundListener;
import app.ui.callback.BaseListener;

/**
 * Presenter of the settings screen: the device's connection details, the list toggles, the alarm
 * sounds per priority with the mute setting, reading a tag and changing the password.
 */
public interface Presenter extends PlanningPresenter<AlarmSoundListener> {

    void attach(BaseListener view);

    void detach();

    void onStart();

    void onStop();

    /**
     * Stores the alarm mute setting here and on the server.
     */
    void saveAlarmSound(boolean isAlarmMuted);

    /**
     * A menu entry, named by its label's string id, was chosen.
     */
    void onMenuItemClicked(int labelId);

    /**
     * A toggle, named by its label's string id, was switched.
     */
    void onSettingToggled(int labelId);

    @Override
    default void attachView(BaseListener view) {
        attach(view);
    }

    @Override
    default void detachView() {
        detach();
    }

    @Override
    default void subscribe() {
        onStart();
    }

    @Override
    default void unsubscribe() {
        onStop();
    }
}
