/*
 * Dagger factory returning the TESApp held by AppModule; a null app throws NullPointerException at
 * get time instead of being injected.
 */
package app.di.appcomponent;

import dagger.internal.Factory;

import se.dravavia.tesapp.TESApp;

public final class AppProvider implements Factory {
   public AppProvider(AppModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      TESApp app = this.module.app;
      if (app == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return app;
      }
   }

   public final AppModule module;
}
