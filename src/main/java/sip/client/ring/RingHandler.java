package sip.client.ring;

import android.media.AudioAttributes;
import android.media.Ringtone;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Plays and stops the ringtone on the ring thread. Message 1 starts the ringtone of the
 * RingUtility; message 3 stops the ringtone it carries and ends the thread.
 */
public class RingHandler extends Handler {

    public static final int MSG_PLAY_RING = 1;
    public static final int MSG_STOP_RING = 3;

    public final RingUtility ringUtility;

    public RingHandler(RingUtility ringUtility, Looper looper) {
        super(looper);
        this.ringUtility = ringUtility;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_PLAY_RING) {
            Ringtone ringtone;
            synchronized (ringUtility) {
                ringtone = ringUtility.ringtone;
            }
            if (ringtone != null && !ringtone.isPlaying()) {
                Log.d("RingUtility", "- starting ringtone...");
                ringtone.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ringtone.setLooping(true);
                }
                ringtone.play();
            }
        } else if (msg.what == MSG_STOP_RING) {
            Ringtone ringtone = (Ringtone) msg.obj;
            if (ringtone != null) {
                Log.d("RingUtility", "- stopping ringtone...");
                ringtone.stop();
            }
            getLooper().quitSafely();
        }
    }
}
