package sip.client.ring;

import android.content.Context;
import android.media.Ringtone;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;

/**
 * Ringing state of an incoming call: the ringtone and its handler thread, and the vibrator thread.
 * SipCall.startRinging and stopRinging change it while holding this object's lock.
 */
public class RingUtility {

    /**
     * How long the vibrator runs, and the pause after it, in each round of the vibrator thread.
     */
    public static final int VIBRATE_LENGTH = 1000;
    public static final int PAUSE_LENGTH = 1000;

    public final Context context;
    public final Vibrator vibrator;
    public Ringtone ringtone;
    public RingHandlerThread ringThread;
    public Handler ringHandler;
    public VibratorThread vibratorThread;
    public volatile boolean continueVibrating;

    public RingUtility(Context context) {
        this.context = context;
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Vibrates in rounds until continueVibrating turns false.
     */
    public class VibratorThread extends Thread {

        @Override
        public void run() {
            while (continueVibrating) {
                vibrator.vibrate(VIBRATE_LENGTH);
                try {
                    Thread.sleep(VIBRATE_LENGTH + PAUSE_LENGTH);
                } catch (InterruptedException e) {
                    Log.d("RingUtility", "vibrator thread interrupted");
                    return;
                }
            }
        }
    }
}
