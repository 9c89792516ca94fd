/*
 * Holds an AlarmSoundSettingActivity reference for use as a RingtoneDialog listener; the shown
 * class only stores that reference.
 */
package app.ui.listeners;

import app.client.core.ui.settings.RingtoneDialog;

import se.dravavia.tesapp.activities.AlarmSoundSettingActivity;

public final class AlarmSoundSettingCallback implements RingtoneDialog.Listener {
    public final AlarmSoundSettingActivity activity;

    public AlarmSoundSettingCallback(AlarmSoundSettingActivity activity) {
        this.activity = activity;
    }
}
