package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfo;

public interface CameraListener extends CommonListener {
    void onCameraStart();

    void onCameraStop();

    void onCameraReady();

    void onCameraError();

    void showCameraView();

    /**
     * The battery level is an int; the four strings before it are matched only by position.
     */
    void setCameraInfo(String deviceSerial, String cameraName, String timestamp, int batteryLevel, String visitGuid);

    void showCameraList(List<CameraInfo> cameraList);

}
