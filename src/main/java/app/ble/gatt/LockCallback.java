package app.ble.gatt;

import app.lock.protocol2.ActionResponse;
import app.lock.protocol2.AuthError;
import app.lock.protocol2.BatteryInfo;
import app.lock.protocol2.ConnectionTiming;
import app.lock.protocol2.DeviceInfo;
import timber.log.Timber;

public abstract class LockCallback {

    public void onActionResponse(ActionResponse result) {
        Timber.v("onActionResponse called.");
    }

    public void onClearBlacklistResult(boolean success) {
        Timber.v("onClearBlacklistResult called.");
    }

    public void onAddToBlacklistResult(boolean success) {
        Timber.v("onAddToBlacklistResult called.");
    }

    public void onStatusResponse(BatteryInfo result) {
        Timber.v("onStatusResponse called.");
    }

    public void onInfoResponse(DeviceInfo info) {
        Timber.v("onInfoResponse called.");
    }

    public void onSetConfigurationResult(boolean success) {
        Timber.v("onSetConfigurationResult called.");
    }

    public void onGetConfigurationResponse(ConnectionTiming timing) {
        Timber.v("onGetConfigurationResponse called.");
    }


    /**
     * Called when the user fails to authenticate the connection to the lock.
     * AuthError is an enum containing errors that are relevant for when you try
     * to authenticate.
     */
    public abstract void onAuthError(AuthError error);

    /**
     * Called when the connection to the lock has been authenticated.
     */
    public abstract void onAuthSuccess();

    /**
     * Called when the connection to the lock has been lost.
     */
    public abstract void onDisconnected(int status);
}
