/*
 * Lets the user pick a ringtone for the alarm sound of the priority passed in alarm_prio, with the
 * activity itself kept invisible behind a RingtoneDialog. In silent ringer mode a notice appears
 * instead and no ringtone dialog is created. A successful picker result for request code 4 stores
 * the chosen URI and its title and shows the title in the open dialog.
 */
package se.dravavia.tesapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import app.ui.listeners.AlarmSoundSettingCallback;
import app.ui.listeners.AlarmSoundSettingDismissListener;
import app.client.core.activity.base.BaseSoundSettingActivity;
import app.client.core.ui.settings.RingtoneDialog;
import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.AlarmSound;

public class AlarmSoundSettingActivity extends BaseSoundSettingActivity {
    public RingtoneDialog ringtoneDialog;
    public AlarmSound alarmSound;
    /**
     * ringtoneTitle and ringtoneUri hold the most recent successful pick; they stay null until
     * onActivityResult handles one.
     */
    public String ringtoneTitle;
    public Uri ringtoneUri;

    @Override public void onActivityResult(final int requestCode,
                                           final int resultCode,
                                           final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code 4 is handled here; every other result goes only to
        // the base class.
        if (requestCode == 4 &&
            resultCode == Activity.RESULT_OK) {
            ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            final Ringtone ringtone = RingtoneManager.getRingtone(this, ringtoneUri);
            ringtoneTitle = ringtone.getTitle(this);
            // This step depends on ringtoneDialog, which onCreate sets only when the device is not
            // in silent mode.
            ringtoneDialog.nameView.setText(ringtoneTitle);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 marks a missing extra. Without alarm_prio the activity stays visible and shows
        // nothing of its own.
        int alarmPrio = getIntent().getIntExtra("alarm_prio", -1);
        if (alarmPrio != -1) {
            setVisible(false);
            alarmSound = dataManager.getAlarmSound(alarmPrio);
            final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // In silent mode the method returns before ringtoneDialog is assigned, and the
            // notice's dismiss listener receives this activity.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setMessageRes(R.string.remove_silent_mode);
                dialogBuilder.setCancelButton(R.string.close, null);
                dialogBuilder.dismissListener = new AlarmSoundSettingDismissListener(this);
                dialogBuilder.show();
                return;
            }
            ringtoneDialog = new RingtoneDialog(this, bannerView, alarmSound, new AlarmSoundSettingCallback(this));
            ringtoneDialog.show();
        }
    }

    @Override public String toString() {
        return "Alarm Sound Setting Activity";
    }
}
