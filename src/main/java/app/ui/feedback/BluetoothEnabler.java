package app.ui.feedback;

import android.bluetooth.BluetoothAdapter;

import app.dialog.ToastHelper;

import se.dravavia.accentsmart.R;

/**
 * Class that handles enabling of bluetooth
 */
public class BluetoothEnabler {

    public ToastHelper notifier;
    public final BluetoothAdapter bluetoothAdapter;

    public BluetoothEnabler(ToastHelper notifier, BluetoothAdapter bluetoothAdapter) {
        this.notifier = notifier;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    /**
     * Make sure that the bluetooth adapter has been enabled.
     *
     * @return true if the adapter already is enabled or if the adapter was successfully enabled.
     */
    public boolean ensureEnabled() {
        // A null adapter is reported as an error and always returns false.
        if (bluetoothAdapter == null) {
            notifier.showError(R.string.no_bluetooth);
            return false;
        }
        // The info message appears before enable() runs, so it shows even when enable() returns
        // false.
        if (!bluetoothAdapter.isEnabled()) {
            notifier.showInfo(R.string.bluetooth_enabled);
            // True means switching on has started; isEnabled() may still be false right after.
            return bluetoothAdapter.enable();
        }
        return true;
    }
}
