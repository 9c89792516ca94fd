package se.dravavia.tesapp.activities.barcodereader;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import app.activity.base.BaseActivity;
import app.util.b_2;
import app.util.c_2;
import app.util.d_2;
import j.a.a.b.a;

/**
 * Hosts the barcode scanner view and ties the camera to the activity lifecycle: it is opened on
 * resume and released on pause.
 */
public class BarcodeActivity extends BaseActivity implements a.b_2 {

    public a scannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scannerView = new a(this);
        setContentView(scannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register ourselves as a handler for scan results.
        scannerView.setResultHandler(this);
        // Start camera on resume
        j.a.a.a.a scanner = scannerView;
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Prefer the back-facing camera, otherwise fall back to the last one checked
        int cameraId = -1;
        for (int i = 0; i < numberOfCameras; i++) {
            cameraId = i;
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
        }
        // The camera thread is created only when missing. onPause quits it and clears the field,
        // so each resume after a pause builds a fresh thread.
        if (scanner.i == null) {
            scanner.i = new c_2(scanner);
        }
        c_2 cameraThread = scanner.i;
        // The camera is opened on the camera thread's looper, not the main thread. With no cameras
        // the id stays -1 and is posted anyway.
        new Handler(cameraThread.getLooper()).post(new b_2(cameraThread, cameraId));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop camera on pause
        j.a.a.a.a scanner = scannerView;
        // Preview fields are cleared before the camera is released. Nulling e afterwards makes a
        // repeated pause skip this block.
        if (scanner.e != null) {
            scanner.f.e();
            d_2 preview = scanner.f;
            preview.e = null;
            preview.k = null;
            scanner.e.a.release();
            scanner.e = null;
        }
        HandlerThread cameraThread = scanner.i;
        if (cameraThread != null) {
            // Quitting drops any camera open still queued on the looper. Clearing i lets the next
            // onResume create a new thread.
            cameraThread.quit();
            scanner.i = null;
        }
    }


    @Override
    public String toString() {
        return "BarcodeActivity";
    }
}
