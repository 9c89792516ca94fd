/*
 * Closes the alarm sound settings screen whenever its dialog is dismissed, by any means, because
 * onDismiss fires for every kind of dismissal.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import se.dravavia.tesapp.activities.AlarmSoundSettingActivity;

public final class AlarmSoundSettingDismissListener implements DialogInterface.OnDismissListener {
    public final AlarmSoundSettingActivity activity;

    public AlarmSoundSettingDismissListener(AlarmSoundSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AlarmSoundSettingActivity alarmSoundSettingActivity = this.activity;
        // Finishing here ties the activity's lifetime to the dialog, so no empty screen stays
        // behind once the dialog is gone.
        alarmSoundSettingActivity.finish();
    }
}
