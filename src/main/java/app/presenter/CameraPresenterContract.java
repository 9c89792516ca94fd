package app.presenter;

import app.ui.callback.CameraListener;

import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;

/**
 * Presenter of a person's cameras: loadCameraList fetches them, selectCamera asks for a camera's
 * stream, which the view then plays.
 */
public interface CameraPresenterContract<V extends CameraListener> extends BasePresenter<V> {

    void loadCameraList();

    /**
     * showStatus tells the view to show that the stream is being requested.
     */
    void selectCamera(CameraInfo cameraInfo, boolean showStatus);
}
