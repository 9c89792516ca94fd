/*
 * Receives the list loaded by CameraPresenter.loadCameraList and branches on the number of person
 * cameras.
 */
package app.presenter.camera;

import java.util.List;

import app.ui.callback.CameraListener;

import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfoList;

public final class CameraListConsumer implements io.reactivex.functions.Consumer {
    public final CameraPresenter presenter;

    @Override
    public final void accept(Object obj) {
        CameraPresenter presenter = this.presenter;
        CameraInfoList list = (CameraInfoList) obj;
        // With no cameras, onCameraStart then onCameraStop run, which in CameraView shows the
        // no-camera error and closes the view; with several, the view closes once the choice
        // dialog is shown.
        List<CameraInfo> personCameras = list.getPersonCameras();
        // A single camera is opened directly, several are offered as a choice
        if (personCameras.isEmpty()) {
            ((CameraListener) presenter.view).onCameraStart();
            ((CameraListener) presenter.view).onCameraStop();
        } else if (personCameras.size() == 1) {
            // false because loadCameraList has already shown the requesting status.
            presenter.selectCamera(personCameras.get(0), false);
        } else {
            ((CameraListener) presenter.view).showCameraList(personCameras);
            ((CameraListener) presenter.view).onCameraStop();
        }
    }

    public CameraListConsumer(CameraPresenter cameraPresenter) {
        this.presenter = cameraPresenter;
    }
}
