/*
 * Dagger factory that fetches a TelephonyManager and a Context from their providers and builds a
 * new DeviceScreenChecker from them on each get call.
 */
package app.di.appcomponent;

import android.content.Context;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

import app.sync.DeviceScreenChecker;

import dagger.internal.Factory;

public final class DeviceInfoProvider implements Factory {
   public DeviceInfoProvider(Provider<TelephonyManager> telephonyManager, Provider<Context> context) {
      this.telephonyManager = telephonyManager;
      this.context = context;
   }

   @Override
   public Object get() {
      TelephonyManager manager = this.telephonyManager.get();
      Context appContext = this.context.get();
      // The constructor takes the context first and the manager second, the reverse of this
      // factory's own parameter order.
      return new DeviceScreenChecker(appContext, manager);
   }

   public final Provider<TelephonyManager> telephonyManager;
   public final Provider<Context> context;
}
