/*
 * Runs Bluetooth beacon scanning inside an Android service that in-process clients reach through
 * LocalBinder. onCreate builds the BeaconScanner, hands it the BeaconServiceListener, and reads
 * the AlarmAndPresenceActions from the app component. A battery action in onStartCommand moves a
 * stopped service into a battery check: it starts a scan and posts a BatteryStatusTask for five
 * seconds later. Bound clients switch scanning with startScanning and stopScanning. The state
 * field and the beacons list are shared with code outside this class, and the listener writes
 * sightings into that list.
 */
package se.dravavia.tesapp.background.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.background.tasks.BatteryStatusTask;
import app.di.appcomponent.AppComponentImpl;
import app.bluetooth.beacon.ScannedBeacon;
import app.base.main.handlers.beacon.BeaconScanner;
import app.sync.AlarmAndPresenceActions;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;

/**
 * The Beacon Service handles the callbacks from the beaconScanner.
 */
public class BeaconService extends Service {
    public static final int STATE_NONE = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_BATTERY_CHECK = 2;
    public static final int STATE_RUNNING = 3;

    /**
     * Read by the consumers of the alarm replies; carries no state.
     */
    public static final int loadMarker = 0;

    /**
     * Written by BeaconServiceListener while it holds this list's own monitor, and emptied by
     * stopScanning.
     */
    public List<ScannedBeacon> beacons = new ArrayList<>();

    public BeaconScanner beaconScanner;

    public Handler handler = new Handler();

    public BeaconScanCallback callback;

    /**
     * Starts as STATE_STOPPED, so the first battery intent is accepted.
     */
    public int state = STATE_STOPPED;

    public AlarmAndPresenceActions settings;

    public final IBinder binder = new LocalBinder();

    /**
     * Built while the fields are set up, with a reference to this service, and attached to the
     * scanner only in onCreate.
     */
    public BeaconScanner.Listener scanListener =
            new BeaconServiceListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onStartCommand and startScanning use the scanner without a null check, so they depend on
        // onCreate having run first.
        beaconScanner = new BeaconScanner(BeaconService.this);
        beaconScanner.listener = scanListener;
        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        settings = appComponent.getAlarmAndPresenceActions();
    }

    @Override
    public void onDestroy() {
        Timber.d("BeaconService onDestroy()");
        beaconScanner.stopScan();
        beaconScanner = null;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.d("BeaconService started");
        // A null intent maps to an empty action, so nothing is scanned and nothing is scheduled.
        String action = intent == null ? "" : intent.getAction();
        // Calling equals on the literal keeps a null result from getAction() from throwing.
        if ("tesapp.beacon.intent.action.BATTERY".equals(action)) {
            Timber.d("BeaconService started with action=ACTION_BATTERY");

            // Only a stopped service starts a check, so repeated battery intents during a check or
            // a running scan queue no extra BatteryStatusTask.
            if (state == STATE_STOPPED) {
                state = STATE_BATTERY_CHECK;
                // A failed start is only logged: state stays STATE_BATTERY_CHECK and the delayed
                // task is still posted.
                try {
                    beaconScanner.startScan();
                } catch (Exception e) {
                    Timber.e("Problem when starting beacon scanning.");
                }

                // Run the battery status task after 5 seconds
                handler.postDelayed(new BatteryStatusTask(BeaconService.this), 5000);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void stopScanning() {
        state = STATE_STOPPED;
        // onDestroy sets the scanner to null, so the stop call is guarded here.
        if (beaconScanner != null) {
            beaconScanner.stopScan();
        }
        // Drops earlier sightings, so the next scan begins with an empty list.
        beacons.clear();
    }

    public void startScanning() {
        // State becomes STATE_RUNNING even when startScan then throws, because the exception is
        // only logged.
        state = STATE_RUNNING;

        try {
            beaconScanner.startScan();
        } catch (Exception e) {
            Timber.e("Problem when starting beacon scanning.");
        }
    }

    /**
     * Hands the live service instance to clients bound through onBind.
     */
    public class LocalBinder extends Binder {
        public BeaconService getService() {
            return BeaconService.this;
        }
    }

    public interface BeaconScanCallback {
        void onScanStopped();
        void onScanStarted();
    }
}
