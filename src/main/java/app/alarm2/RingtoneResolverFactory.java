/*
 * Dagger factory that builds a new RingtoneResolver on each get(); every build reads the ring
 * stream's maximum volume again through the provided context.
 */
package app.alarm2;

import android.content.Context;

import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class RingtoneResolverFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<SessionUserPrefs> settingsProvider;

  public final Provider<DataManager> dataManagerProvider;

  public RingtoneResolverFactory(
      Provider<Context> contextProvider,
      Provider<SessionUserPrefs> settingsProvider,
      Provider<DataManager> dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    // Provider values are passed in the constructor's order: context, settings, data manager.
    return new RingtoneResolver(
        contextProvider.get(), settingsProvider.get(), dataManagerProvider.get());
  }
}
