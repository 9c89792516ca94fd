/*
 * Dagger factory whose get() creates a new CurrentActivityTracker on each call; every instance
 * registers its own lifecycle callbacks with the provided application.
 */
package app.alarm2;

import dagger.internal.Factory;
import javax.inject.Provider;

import se.dravavia.tesapp.TESApp;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CurrentActivityTrackerFactory implements Factory {
  public final Provider<TESApp> appProvider;

  public CurrentActivityTrackerFactory(Provider<TESApp> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Object get() {
    return new CurrentActivityTracker(appProvider.get());
  }
}
