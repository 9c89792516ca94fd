package app.presenter.camera;

import io.reactivex.functions.Consumer;

import app.ui.callback.CameraListener;

import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.StreamInfo;

/**
 * Receives the stream details for one camera and passes URL, camera MAC, person ID, timeout and
 * the camera visit's id to the view, which starts playback.
 */
public final class StreamInfoConsumer implements Consumer {
    public final CameraPresenter presenter;
    public final CameraInfo cameraInfo;

    @Override
    public final void accept(Object obj) {
        CameraPresenter presenter = this.presenter;
        CameraInfo cameraInfo = this.cameraInfo;
        StreamInfo info = (StreamInfo) obj;
        String url = info.getUrl();
        String mac = cameraInfo.getMac();
        int timeout = info.getTimeout();
        // currentPerson is read when the response arrives, not when the request was sent.
        String id = presenter.currentPerson.getID();
        ((CameraListener) presenter.view).setCameraInfo(url, mac, id, timeout, info.getVisitGuid());
    }

    public StreamInfoConsumer(CameraPresenter cameraPresenter, CameraInfo cameraInfo) {
        this.presenter = cameraPresenter;
        this.cameraInfo = cameraInfo;
    }
}
