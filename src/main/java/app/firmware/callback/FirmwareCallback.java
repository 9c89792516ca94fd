/*
 * Declares three outcomes an implementer must handle: cancel, failure and success.
 */
package app.firmware.callback;

public interface FirmwareCallback {
    void onCancel();

    void onFailure();

    void onSuccess();
}
