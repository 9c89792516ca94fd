// Stand-in for dm7's ZXingScannerView (me.dm7.barcodescanner:zxing, not served). Decodes the camera's
// preview frames with ZXing (com.google.zxing:core, served) and hands the first code found to the
// result handler on the main thread.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.core.BarcodeScannerView;

/**
 * A scanner view for QR codes and barcodes.
 */
public class ZXingScannerView extends BarcodeScannerView {

    /**
     * Gets the decoded code. Scanning stops until resumeCameraPreview is called.
     */
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    /**
     * Decodes the luminance plane of an NV21 frame; asks for the next frame when it holds no code.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || data == null) {
            return;
        }
        Camera.Size size = getPreviewSize(camera);
        Result result = null;
        if (size != null && data.length >= size.width * size.height) {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            try {
                result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                reader.reset();
            }
        }
        if (result == null) {
            camera.setOneShotPreviewCallback(this);
            return;
        }
        final Result decoded = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ResultHandler handler = resultHandler;
                if (handler != null) {
                    handler.handleResult(decoded);
                }
            }
        });
    }
}
