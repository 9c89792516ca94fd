package se.dravavia.tesapp;

import android.app.Application;

import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

import app.alarm2.RingtoneInstaller;

/**
 * The device's media store outlives the app: the ringtones the app saves into it in the background
 * (RingtoneInstaller, at every start) are written in full. Robolectric shuts its media provider
 * down when a test ends, so the host lets the app's pending saves finish first, as the application
 * terminates.
 */
@Implements(Application.class)
public class DeviceMediaStore extends ShadowApplication {

    @Implementation
    protected void onTerminate() {
        ThreadPoolExecutor saves = (ThreadPoolExecutor) RingtoneInstaller.ExecutorHolder.executor;
        long end = System.currentTimeMillis() + 30000;
        while ((saves.getActiveCount() > 0 || !saves.getQueue().isEmpty()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
