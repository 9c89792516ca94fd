/*
 * Dagger factory for a ConnectionStatusHandler that is built on the first get call from a
 * ModuleAccessChecker, an AlarmPlayer and a MainThreadHandler. It is then stored in the static
 * AppModule.cachedService and returned from there on each later call.
 */
package app.di.appcomponent;

import java.util.Objects;

import javax.inject.Provider;

import app.alarm.ModuleAccessChecker;
import app.alarm2.AlarmPlayer;
import app.sync.ConnectionStatusHandler;
import app.ui.feedback.MainThreadHandler;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
   public ServiceProvider(Provider<ModuleAccessChecker> dataStore, Provider<AlarmPlayer> sessionStore, Provider<MainThreadHandler> syncer) {
      this.dataStore = dataStore;
      this.sessionStore = sessionStore;
      this.syncer = syncer;
   }

   @Override
   public Object get() {
      // All three providers are queried on every call, even when the cached handler is returned,
      // so later values are fetched but not used.
      ModuleAccessChecker accessChecker = this.dataStore.get();
      AlarmPlayer alarmPlayer = this.sessionStore.get();
      MainThreadHandler handler = this.syncer.get();
      // Created once and then shared through AppModule.
      if (AppModule.cachedService == null) {
         AppModule.cachedService = new ConnectionStatusHandler(accessChecker, alarmPlayer, handler);
      }

      ConnectionStatusHandler service = AppModule.cachedService;
      Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
      return service;
   }

   public final Provider<ModuleAccessChecker> dataStore;
   public final Provider<AlarmPlayer> sessionStore;
   public final Provider<MainThreadHandler> syncer;
}
