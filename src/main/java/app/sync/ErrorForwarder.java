/*
 * Turns an error signal into a FirmwareCallback.onFailure call. The Throwable is not passed on,
 * and with a null callback the error is ignored.
 */
package app.sync;

import app.firmware.callback.FirmwareCallback;

import io.reactivex.functions.Consumer;

public final class ErrorForwarder implements Consumer {

    public final FirmwareCallback callback;

    public ErrorForwarder(FirmwareCallback firmwareCallback) {
        this.callback = firmwareCallback;
    }

    @Override
    public final void accept(Object obj) {
        FirmwareCallback firmwareCallback = this.callback;
        Throwable error = (Throwable) obj;
        if (firmwareCallback != null) {
            firmwareCallback.onFailure();
        }
    }
}
