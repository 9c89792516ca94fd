/*
 * Error path of the camera list request: the view is stopped first, then
 * CameraPresenter.handleError picks the message from the HTTP status.
 */
package app.presenter.camera;

import io.reactivex.functions.Consumer;

import app.ui.callback.CameraListener;

public final class CameraListErrorConsumer implements Consumer {
    public final CameraPresenter presenter;

    @Override
    public final void accept(Object obj) {
        CameraPresenter presenter = this.presenter;
        Throwable error = (Throwable) obj;
        ((CameraListener) presenter.view).onCameraStop();
        presenter.handleError(error);
    }

    public CameraListErrorConsumer(CameraPresenter cameraPresenter) {
        this.presenter = cameraPresenter;
    }
}
