/*
 * doFinally action for the stream request in selectCamera; it calls onCameraStop on the
 * presenter's current view when the request ends.
 */
package app.presenter.camera;

import io.reactivex.functions.Action;

import app.ui.callback.CameraListener;

public final class HideProgressAction implements Action {
    public final CameraPresenter presenter;

    @Override
    public final void run() {
        ((CameraListener) this.presenter.view).onCameraStop();
    }

    public HideProgressAction(CameraPresenter cameraPresenter) {
        this.presenter = cameraPresenter;
    }
}
