/*
 * Dagger factory that builds a BluetoothLockManager from four injected providers. Each get() reads
 * every provider again and constructs a new manager, so each call yields its own Timer,
 * main-looper Handler and pair of scanners; nothing here keeps or reuses an earlier result.
 */
package app.lock.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import javax.inject.Provider;

import app.ui.feedback.BluetoothEnabler;
import dagger.internal.Factory;

import se.dravavia.tesapp.data.DataManager;

public final class LockManagerFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<BluetoothAdapter> adapterProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<BluetoothEnabler> settingsProvider;

    public LockManagerFactory(Provider<Context> contextProvider,
                              Provider<BluetoothAdapter> adapterProvider,
                              Provider<DataManager> dataManagerProvider,
                              Provider<BluetoothEnabler> settingsProvider) {
        this.contextProvider = contextProvider;
        this.adapterProvider = adapterProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Provider order matches the constructor's parameters: context, adapter, data manager,
        // then the Bluetooth enabler.
        return new BluetoothLockManager(contextProvider.get(),
                adapterProvider.get(),
                dataManagerProvider.get(),
                settingsProvider.get());
    }
}
