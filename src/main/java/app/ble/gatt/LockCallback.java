package app.ble.gatt;

import app.ble.gatt.model.ActionResponse;
import app.ble.gatt.model.AuthError;
import app.ble.gatt.model.BatteryInfo;
import app.ble.gatt.model.ConnectionTiming;
import app.ble.gatt.model.DeviceInfo;

public abstract class LockCallback {

    public void onActionResponse(ActionResponse result) {
        p.a.a.d_4.n("onActionResponse called.");
    }

    public void onClearBlacklistResult(boolean success) {
        p.a.a.d_4.n("onClearBlacklistResult called.");
    }

    public void onAddToBlacklistResult(boolean success) {
        p.a.a.d_4.n("onAddToBlacklistResult called.");
    }

    public void onStatusResponse(BatteryInfo result) {
        p.a.a.d_4.n("onStatusResponse called.");
    }

    public void onInfoResponse(DeviceInfo info) {
        p.a.a.d_4.n("onInfoResponse called.");
    }

    public void onSetConfigurationResult(boolean success) {
        p.a.a.d_4.n("onSetConfigurationResult called.");
    }

    public void onGetConfigurationResponse(ConnectionTiming timing) {
        p.a.a.d_4.n("onGetConfigurationResponse called.");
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
