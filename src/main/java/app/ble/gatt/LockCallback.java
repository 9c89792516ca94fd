package app.ble.gatt;

import app.ble.gatt.model.ActionResponse;
import app.ble.gatt.model.AuthError;
import app.ble.gatt.model.BatteryInfo;
import app.ble.gatt.model.ConnectionTiming;
import app.ble.gatt.model.DeviceInfo;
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
