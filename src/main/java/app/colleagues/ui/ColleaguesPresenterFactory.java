package app.colleagues.ui;

import app.alarm.FeatureSettings;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.sync.ReferenceDataLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

/**
 * Each get() builds a new ColleaguesPresenter from the providers.
 */
public final class ColleaguesPresenterFactory implements Factory<ColleaguesPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SessionUserPrefs> sessionProvider;
    public final Provider<FeatureSettings> featuresProvider;
    public final Provider<ReferenceDataLoader> colleagueLoaderProvider;
    public final Provider<SettingsView> navigatorProvider;

    public ColleaguesPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SessionUserPrefs> sessionProvider,
                                      Provider<FeatureSettings> featuresProvider, Provider<ReferenceDataLoader> colleagueLoaderProvider,
                                      Provider<SettingsView> navigatorProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.sessionProvider = sessionProvider;
        this.featuresProvider = featuresProvider;
        this.colleagueLoaderProvider = colleagueLoaderProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public ColleaguesPresenter get() {
        return new ColleaguesPresenter(dataManagerProvider.get(), sessionProvider.get(), featuresProvider.get(),
                colleagueLoaderProvider.get(), navigatorProvider.get());
    }
}
