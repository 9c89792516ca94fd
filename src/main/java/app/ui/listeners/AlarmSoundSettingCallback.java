package app.ui.listeners;

import app.core.client.ui.sound.SoundSettingDialog;

import se.dravavia.tesapp.activities.AlarmSoundSettingActivity;

public final class AlarmSoundSettingCallback implements SoundSettingDialog.Listener {
    public final AlarmSoundSettingActivity activity;

    public AlarmSoundSettingCallback(AlarmSoundSettingActivity activity) {
        this.activity = activity;
    }
}
