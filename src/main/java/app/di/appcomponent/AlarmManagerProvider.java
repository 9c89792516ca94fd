/*
 * Dagger factory that fetches the system AlarmManager from the injected Context each time get is
 * called.
 */
package app.di.appcomponent;

import android.app.AlarmManager;
import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AlarmManagerProvider implements Factory {
   public AlarmManagerProvider(Provider<Context> context) {
      this.context = context;
   }

   @Override
   public Object get() {
      AlarmManager systemService = (AlarmManager) this.context.get().getSystemService("alarm");
      // A missing service throws NullPointerException here instead of passing null on to the
      // classes that inject it.
      Objects.requireNonNull(systemService, "Cannot return null from a non-@Nullable @Provides method");
      return systemService;
   }

   public final Provider<Context> context;
}
