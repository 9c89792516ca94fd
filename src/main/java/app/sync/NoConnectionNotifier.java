/*
 * Runnable that alerts the user to a lost server connection with a toast, a vibration and a
 * notification tone, all through the AlarmPlayer it holds.
 */
package app.sync;

import app.alarm2.AlarmPlayer;
import app.ui.feedback.VibrationHelper;

import se.dravavia.accentsmart.R;

/**
 * Notifies that there's no connection with the server.
 */
public final class NoConnectionNotifier implements Runnable {
    public final AlarmPlayer connectionManager;

    public NoConnectionNotifier(AlarmPlayer connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override public void run() {
        // When a sound is already set on the player, the whole alert is skipped, so the tone never
        // starts over another sound and the toast and vibration are skipped along with it.
        if (connectionManager.currentSound == null) {
            connectionManager.uiHelper.showToast(connectionManager.uiHelper.context.getString(R.string.server_no_connection), R.drawable.rounded_corner_orange_bg, org.pjsip.pjsua2.R.color.white);
            VibrationHelper.vibratePattern(connectionManager.context, VibrationHelper.ALARM_PATTERN);
            connectionManager.playSound(AlarmPlayer.soundUriPrefix + R.raw.ios_notification_tone, 1000, 4, false, null, 2);
        }
    }
}
