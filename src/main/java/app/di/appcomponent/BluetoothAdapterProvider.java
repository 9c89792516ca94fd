/*
 * Stateless factory, shared through INSTANCE, returning the default BluetoothAdapter; null passes
 * through on devices without Bluetooth.
 */
package app.di.appcomponent;

import android.bluetooth.BluetoothAdapter;

import dagger.internal.Factory;

public final class BluetoothAdapterProvider implements Factory {
   public static final BluetoothAdapterProvider INSTANCE = new BluetoothAdapterProvider();

   @Override
   public Object get() {
      return BluetoothAdapter.getDefaultAdapter();
   }
}
