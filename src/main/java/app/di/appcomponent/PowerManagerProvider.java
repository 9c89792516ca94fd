/*
 * Dagger factory that fetches the system PowerManager from the injected Context each time get is
 * called.
 */
package app.di.appcomponent;

import android.content.Context;
import android.os.PowerManager;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PowerManagerProvider implements Factory {
   public PowerManagerProvider(Provider<Context> context) {
      this.context = context;
   }

   @Override
   public Object get() {
      PowerManager systemService = (PowerManager) this.context.get().getSystemService("power");
      // A missing service throws NullPointerException here instead of passing null on to the
      // classes that inject it.
      Objects.requireNonNull(systemService, "Cannot return null from a non-@Nullable @Provides method");
      return systemService;
   }

   public final Provider<Context> context;
}
