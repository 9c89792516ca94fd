/*
 * Static helpers that fetch the system vibrator from a context on every call, then play a pattern,
 * vibrate for a duration or stop; each call does nothing when no vibrator service is returned.
 */
package app.ui.feedback;

import android.content.Context;
import android.os.Vibrator;

/**
 * Collection of useful vibration patterns
 */
public class VibrationHelper {

    /**
     * Each pattern alternates wait and vibrate lengths in milliseconds, starting with a wait; the
     * click pattern waits 0 ms, vibrates 50, pauses 100 and vibrates 50.
     */
    public static final long[] CLICK_PATTERN = new long[]{0, 50, 100, 50};
    public static final long[] TAP_PATTERN = new long[]{0, 50, 100, 50};
    public static final long[] ERROR_PATTERN = new long[]{0, 300, 100, 300};
    public static final long[] WARNING_PATTERN = new long[]{0, 150, 150, 150};
    public static final long[] ALARM_PATTERN = new long[]{0, 300, 50, 300, 50, 300, 50, 300};
    public static final long[] DOUBLE_PATTERN = new long[]{0, 100, 100, 100};
    public static long[] LONG_PATTERN = new long[] {0, 200, 200, 200, 200, 200, 500, 500, 200, 500, 200, 500, 500, 200, 200, 200, 200, 200, 1000};

    public static void vibratePattern(Context context, long[] pattern) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A repeat index of -1 plays the pattern once, without looping.
        if (vibrator != null) vibrator.vibrate(pattern, -1);
    }

    public static void vibrate(Context context, long duration) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(duration);
    }

    public static void cancel(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.cancel();
    }
}
