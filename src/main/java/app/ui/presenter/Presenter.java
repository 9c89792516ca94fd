package app.ui.presenter;

import app.ui.callback.AlarmSoundListener;

/**
 * The settings screen's presenter: the menu the user's rights allow, the list toggles and the
 * alarm sound.
 */
public interface Presenter extends PlanningPresenter<AlarmSoundListener> {
    void saveAlarmSound(boolean isAlarmMuted);

    void onMenuItemClicked(int item);

    void onSettingToggled(int item);
}
