/*
 * Runnable that only cancels vibration through the player's context, leaving playback, volume and
 * the player's state untouched.
 */
package app.alarm2;

import app.ui.feedback.VibrationHelper;

/**
 * Cancels the vibration of the alarm player.
 */
public final class AlarmStopTask implements Runnable {
    public final AlarmPlayer alarmPlayer;

    public AlarmStopTask(AlarmPlayer alarmPlayer) {
        this.alarmPlayer = alarmPlayer;
    }

    @Override
    public final void run() {
        VibrationHelper.cancel(alarmPlayer.context);
    }
}
