/*
 * Dagger factory that builds a new LockConnection from the injected Context on every get call, so
 * each request gets its own instance.
 */
package app.di.appcomponent;

import android.content.Context;

import javax.inject.Provider;

import app.ble.gatt.LockConnection;

import dagger.internal.Factory;

public final class ApiClientProvider implements Factory {
   public ApiClientProvider(Provider<Context> context) {
      this.context = context;
   }

   @Override
   public Object get() {
      Context appContext = this.context.get();
      return new LockConnection(appContext);
   }

   public final Provider<Context> context;
}
