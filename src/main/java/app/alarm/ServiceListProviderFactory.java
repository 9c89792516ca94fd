/*
 * Dagger factory that creates a new ServiceListProvider on each get() call from a data manager,
 * application settings and a title string.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

public final class ServiceListProviderFactory implements Factory {
    public ServiceListProviderFactory(
            Provider<DataManager> dataManagerProvider,
            Provider<ApplicationSettings> settingsProvider,
            Provider<String> titleProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.settingsProvider = settingsProvider;
        this.titleProvider = titleProvider;
    }

    @Override
    public Object get() {
        // The title string becomes the heading of the granted-services group, which
        // ServiceListProvider places first in its list.
        return new ServiceListProvider(
                dataManagerProvider.get(),
                settingsProvider.get(),
                titleProvider.get()
        );
    }

    public final Provider<DataManager> dataManagerProvider;

    public final Provider<ApplicationSettings> settingsProvider;

    public final Provider<String> titleProvider;
}
