package app.alarm;

import e.a.b_2;

import g.a.a;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

/**
 * Builds a new ServiceListProvider on every get call and reads all three providers each time.
 * Arguments follow the constructor order: data manager, settings, title.
 */
public final class ServiceListProviderFactory implements b_2 {
    public ServiceListProviderFactory(
            a<DataManager> dataManagerProvider,
            a<ApplicationSettings> settingsProvider,
            a<String> titleProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.settingsProvider = settingsProvider;
        this.titleProvider = titleProvider;
    }

    @Override
    public Object get() {
        return new ServiceListProvider(
                dataManagerProvider.get(),
                settingsProvider.get(),
                titleProvider.get()
        );
    }

    public final a<DataManager> dataManagerProvider;

    public final a<ApplicationSettings> settingsProvider;

    public final a<String> titleProvider;
}
