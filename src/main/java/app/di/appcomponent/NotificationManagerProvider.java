/*
 * Dagger factory that fetches the system NotificationManager from the injected Context each time
 * get is called.
 */
package app.di.appcomponent;

import android.app.NotificationManager;
import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationManagerProvider implements Factory {
   public NotificationManagerProvider(Provider<Context> context) {
      this.context = context;
   }

   @Override
   public Object get() {
      NotificationManager systemService = (NotificationManager) this.context.get().getSystemService("notification");
      // If the system returns no service, NullPointerException is thrown here, so injected classes
      // never receive null.
      Objects.requireNonNull(systemService, "Cannot return null from a non-@Nullable @Provides method");
      return systemService;
   }

   public final Provider<Context> context;
}
