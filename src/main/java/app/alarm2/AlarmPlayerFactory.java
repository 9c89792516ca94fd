/*
 * Dagger factory that builds a new AlarmPlayer on each get(), taking one value from each of its
 * five providers.
 */
package app.alarm2;

import android.content.Context;

import app.session.SessionUserPrefs;
import app.dialog.ToastHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.realm.RealmFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AlarmPlayerFactory implements Factory {
  public final Provider<RealmFactory> realmFactoryProvider;

  public final Provider<Context> contextProvider;

  public final Provider<SessionUserPrefs> settingsProvider;

  public final Provider<ToastHelper> uiHelperProvider;

  public final Provider<NotificationHelper> notificationHelperProvider;

  // Each provider is stored unresolved and is read only inside get().
  public AlarmPlayerFactory(
      Provider<RealmFactory> realmFactoryProvider,
      Provider<Context> contextProvider,
      Provider<SessionUserPrefs> settingsProvider,
      Provider<ToastHelper> uiHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.realmFactoryProvider = realmFactoryProvider;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.uiHelperProvider = uiHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public Object get() {
    // Every get() asks each provider again, so whether the player's collaborators are shared
    // depends on the providers' own scoping.
    return new AlarmPlayer(
        realmFactoryProvider.get(),
        contextProvider.get(),
        settingsProvider.get(),
        uiHelperProvider.get(),
        notificationHelperProvider.get());
  }
}
