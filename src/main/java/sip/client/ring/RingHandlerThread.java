package sip.client.ring;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * The thread the ringtone plays on. It starts at once, so its looper is ready for a RingHandler.
 */
public class RingHandlerThread extends HandlerThread {

    public final Looper looper;

    public RingHandlerThread(String name) {
        super(name);
        start();
        looper = getLooper();
    }
}
