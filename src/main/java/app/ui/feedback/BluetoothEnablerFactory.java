/*
 * Dagger factory that builds a new BluetoothEnabler on each get, taking a notifier and an adapter
 * from the two providers at that moment.
 */
package app.ui.feedback;

import android.bluetooth.BluetoothAdapter;

import app.dialog.ToastHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class BluetoothEnablerFactory implements Factory<BluetoothEnabler> {
  public final Provider<ToastHelper> notifierProvider;

  public final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public BluetoothEnablerFactory(Provider<ToastHelper> notifierProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    // Casting to the raw Provider type raises unchecked warnings, which the class-level
    // suppression silences.
    this.notifierProvider = (Provider) notifierProvider;
    this.bluetoothAdapterProvider = (Provider) bluetoothAdapterProvider;
  }

  @Override
  public BluetoothEnabler get() {
    return new BluetoothEnabler(notifierProvider.get(), bluetoothAdapterProvider.get());
  }

}
