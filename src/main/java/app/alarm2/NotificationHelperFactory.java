/*
 * Dagger factory that builds a new NotificationHelper on each get() from five providers. On API 26
 * and later, each build also registers the three notification channels again with the provided
 * manager.
 */
package app.alarm2;

import android.app.NotificationManager;
import android.content.Context;

import app.alarm.ModuleAccessChecker;
import app.sync.DeviceScreenChecker;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NotificationHelperFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<ModuleAccessChecker> appSettingsProvider;

  // Feeds the constructor parameter named radioVersion, which the helper stores as featureFlags
  // and checks when choosing a full-screen intent.
  public final Provider<DeviceScreenChecker> featureFlagsProvider;

  public NotificationHelperFactory(
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ModuleAccessChecker> appSettingsProvider,
      Provider<DeviceScreenChecker> featureFlagsProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public Object get() {
    // Providers are read only here, in constructor parameter order.
    return new NotificationHelper(
        contextProvider.get(),
        dataManagerProvider.get(),
        notificationManagerProvider.get(),
        appSettingsProvider.get(),
        featureFlagsProvider.get());
  }
}
