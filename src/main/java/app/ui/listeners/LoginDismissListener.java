/*
 * Dismiss hook for a LoginActivity dialog. Built with clearSession true, it silences the
 * activity's alarm player; built with false, the dismissal has no effect here.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.alarm2.AlarmPlayer;

import app.ui.feedback.VibrationHelper;

import se.dravavia.tesapp.activities.LoginActivity;

public final class LoginDismissListener implements DialogInterface.OnDismissListener {
    public final LoginActivity activity;
    public final boolean clearSession;

    public LoginDismissListener(LoginActivity activity, boolean clearSession) {
        this.activity = activity;
        this.clearSession = clearSession;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        LoginActivity loginActivity = this.activity;
        boolean clearSession = this.clearSession;
        if (clearSession) {
            // Stop the alarm sound and any pending playback
            AlarmPlayer alarmPlayer = loginActivity.alarmSoundPlayer;
            // Each step resets a separate part of the player: playback, the persistent flag,
            // device vibration and the current sound.
            alarmPlayer.stopPlayer();
            alarmPlayer.persistent = false;
            VibrationHelper.cancel(alarmPlayer.context);
            alarmPlayer.currentSound = null;
            // A null token makes removeCallbacksAndMessages drop every pending runnable and
            // message on that handler, so queued work cannot restart the sound after the stop.
            alarmPlayer.handler.removeCallbacksAndMessages(null);
        }
    }
}
