package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

/**
 * This factory is to provide {@link FeatureSettings} instances.
 */
public final class FeatureSettingsFactory implements Factory {
  public final Provider<DataManager> dataManagerProvider;

  public FeatureSettingsFactory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * This factory is to provide {@link FeatureSettings} instances.
   */
  @Override
  public Object get() {
    // Each call builds a new FeatureSettings with its DataManager taken from the provider. Both
    // feature sets stay empty until loadFeatures runs.
    FeatureSettings instance = new FeatureSettings();
    instance.dataManager = dataManagerProvider.get();
    return instance;
  }
}
