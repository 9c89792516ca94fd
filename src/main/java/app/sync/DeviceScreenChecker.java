package app.sync;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

/**
 * Facts about the device the app runs on: its telephony and whether its screen is in use.
 */
public class DeviceScreenChecker {
    public final Context context;
    public final TelephonyManager telephonyManager;

    public DeviceScreenChecker(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    /**
     * @return Whether the keyguard is showing
     */
    public boolean isScreenLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /**
     * @return Whether the user is at the device: the screen is on and not locked
     */
    public boolean check() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive() && !isScreenLocked();
    }
}
