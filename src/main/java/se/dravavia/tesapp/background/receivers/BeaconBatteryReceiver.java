/*
 * Starts a beacon battery scan on each broadcast. The scan runs on a sound controller that
 * createVault() on the application component builds fresh for every receive.
 */
package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.di.appcomponent.AppComponentImpl;
import app.alarm2.AlarmSoundController;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;

public class BeaconBatteryReceiver extends BroadcastReceiver {

    public AlarmSoundController beaconBatteryManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        beaconBatteryManager = ((AppComponentImpl) TESApp.appComponent).createVault();
        Timber.i("Receive MiniBeacon_ battery status scan alarm.");
        // The controller is kept in a public field, so it stays referenced after onReceive
        // returns.
        beaconBatteryManager.startBatteryScan();
    }
}
