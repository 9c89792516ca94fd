package se.dravavia.tesapp.activities.barcodereader;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import app.activity.base.BaseActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Hosts the barcode scanner view and ties the camera to the activity lifecycle: it is opened on
 * resume and released on pause.
 */
public class BarcodeActivity extends BaseActivity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register ourselves as a handler for scan results.
        scannerView.setResultHandler(this);
        // Start camera on resume
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop camera on pause
        scannerView.stopCamera();
    }

    /**
     * Returns the scanned text to the caller in the "barcode" extra, with result code 0
     * (success), and closes the scanner.
     */
    @Override
    public void handleResult(Result rawResult) {
        Intent data = new Intent();
        data.putExtra("barcode", rawResult.getText());
        setResult(0, data);
        finish();
    }


    @Override
    public String toString() {
        return "BarcodeActivity";
    }
}
