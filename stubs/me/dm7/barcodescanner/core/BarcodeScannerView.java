// Stand-in for dm7's BarcodeScannerView (me.dm7.barcodescanner:core, not served): a camera preview
// that opens the camera on its own thread and hands the preview frames to the subclass.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * A view that shows the camera preview and passes each frame to onPreviewFrame.
 */
public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private static final String TAG = "BarcodeScannerView";

    private final SurfaceView preview;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread cameraThread;
    private Camera camera;
    private boolean previewing;

    public BarcodeScannerView(Context context) {
        super(context);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview);
    }

    /**
     * Opens the back-facing camera, or the last one when none faces back.
     */
    public void startCamera() {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            cameraId = i;
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
        }
        startCamera(cameraId);
    }

    /**
     * Opens the camera on the camera thread, then starts the preview on the main thread.
     */
    public void startCamera(final int cameraId) {
        if (cameraThread == null) {
            cameraThread = new HandlerThread("CameraHandlerThread");
            cameraThread.start();
        }
        new Handler(cameraThread.getLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Camera opened;
                try {
                    opened = Camera.open(cameraId);
                } catch (RuntimeException e) {
                    Log.e(TAG, "Camera " + cameraId + " could not be opened", e);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cameraThread == null) {
                            opened.release();
                            return;
                        }
                        camera = opened;
                        startPreview();
                    }
                });
            }
        });
    }

    /**
     * Stops the preview, releases the camera and ends the camera thread.
     */
    public void stopCamera() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
        if (cameraThread != null) {
            cameraThread.quit();
            cameraThread = null;
        }
    }

    protected Camera.Size getPreviewSize(Camera camera) {
        return camera.getParameters().getPreviewSize();
    }

    private void startPreview() {
        try {
            if (preview.getHolder().getSurface() != null && preview.getHolder().getSurface().isValid()) {
                camera.setPreviewDisplay(preview.getHolder());
            }
        } catch (IOException e) {
            Log.e(TAG, "Preview display not set", e);
        }
        camera.setOneShotPreviewCallback(this);
        camera.startPreview();
        previewing = true;
    }

    private void stopPreview() {
        previewing = false;
        camera.setOneShotPreviewCallback(null);
        camera.stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                Log.e(TAG, "Preview display not set", e);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
