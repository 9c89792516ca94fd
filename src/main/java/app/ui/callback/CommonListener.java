/*
 * Shared callbacks, a message with an enabled flag and an update notice, that CameraListener,
 * DetailListener, ShiftListener and VisitListener inherit.
 */
package app.ui.callback;

public interface CommonListener extends BaseListener {
    void setCommonState(String message, boolean enabled);

    void onCommonUpdate();

}
