/*
 * Runnable that AlarmPlayer.playSound posts to end a sound after its delay. It stops playback,
 * restores any saved alarm volume and clears the player's shared state.
 */
package app.alarm2;

import android.media.AudioManager;

import app.ui.feedback.VibrationHelper;

/**
 * Stops the player and resets the playback state of the alarm player.
 */
public final class AlarmResetTask implements Runnable {

    public final AlarmPlayer alarmPlayer;

    public AlarmResetTask(AlarmPlayer alarmPlayer) {
        this.alarmPlayer = alarmPlayer;
    }

    @Override
    public final void run() {
        alarmPlayer.stopPlayer();
        if (alarmPlayer.previousVolume != Integer.MAX_VALUE) {
            alarmPlayer.audioManager.setStreamVolume(AudioManager.STREAM_ALARM, alarmPlayer.previousVolume, 0);
        }
        // Resetting the marker and persistent lets the next playSound save the volume afresh and
        // proceed.
        alarmPlayer.previousVolume = Integer.MAX_VALUE;
        alarmPlayer.persistent = false;

        // Cancel vibration
        VibrationHelper.cancel(alarmPlayer.context);
        alarmPlayer.currentSound = null;
    }
}
