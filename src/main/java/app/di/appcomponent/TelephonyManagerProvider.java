/*
 * Dagger factory that fetches the system TelephonyManager from the injected Context each time get
 * is called.
 */
package app.di.appcomponent;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TelephonyManagerProvider implements Factory {
   public TelephonyManagerProvider(Provider<Context> context) {
      this.context = context;
   }

   @Override
   public Object get() {
      TelephonyManager systemService = (TelephonyManager) this.context.get().getSystemService("phone");
      // If the system returns no service, NullPointerException is thrown here, so injected classes
      // never receive null.
      Objects.requireNonNull(systemService, "Cannot return null from a non-@Nullable @Provides method");
      return systemService;
   }

   public final Provider<Context> context;
}
