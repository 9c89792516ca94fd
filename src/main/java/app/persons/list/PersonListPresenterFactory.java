/*
 * Dagger factory that builds a new PersonListPresenter on each get() call. The nine providers are
 * stored at construction, and each is asked for its instance only when get() runs. They are passed
 * in the order the presenter constructor declares.
 */
package app.persons.list;

import javax.inject.Provider;

import app.alarm.DepartmentDataLoader;
import app.alarm.FeatureSettings;
import app.alarm.LocationSettingsRequester;
import app.alarm.ModuleAccessChecker;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.ui.feedback.MainThreadHandler;

import se.dravavia.tesapp.data.DataManager;

public final class PersonListPresenterFactory implements dagger.internal.Factory {
    /**
     * Each field holds a provider, not an instance, so a dependency is resolved again for every
     * presenter created.
     */
    public final Provider<MainThreadHandler> mainThreadHandler;

    public final Provider<SettingsView> navigator;

    public final Provider<DataManager> dataManager;

    public final Provider<SessionUserPrefs> session;

    public final Provider<ModuleAccessChecker> permissions;

    public final Provider<VisitNavigator> visitStarter;

    public final Provider<DepartmentDataLoader> visitRepository;

    public final Provider<FeatureSettings> featureSettings;

    public final Provider<LocationSettingsRequester> actionDialogs;

    public PersonListPresenterFactory(Provider<MainThreadHandler> mainThreadHandler,
                                      Provider<SettingsView> navigator,
                                      Provider<DataManager> dataManager,
                                      Provider<SessionUserPrefs> session,
                                      Provider<ModuleAccessChecker> permissions,
                                      Provider<VisitNavigator> visitStarter,
                                      Provider<DepartmentDataLoader> visitRepository,
                                      Provider<FeatureSettings> featureSettings,
                                      Provider<LocationSettingsRequester> actionDialogs) {
        this.mainThreadHandler = mainThreadHandler;
        this.navigator = navigator;
        this.dataManager = dataManager;
        this.session = session;
        this.permissions = permissions;
        this.visitStarter = visitStarter;
        this.visitRepository = visitRepository;
        this.featureSettings = featureSettings;
        this.actionDialogs = actionDialogs;
    }

    /**
     * Calls every provider's get() on each call and returns a new presenter, so no presenter
     * instance is shared between callers.
     */
    @Override
    public Object get() {
        return new PersonListPresenter(mainThreadHandler.get(), navigator.get(), dataManager.get(),
                session.get(), permissions.get(), visitStarter.get(), visitRepository.get(),
                featureSettings.get(), actionDialogs.get());
    }
}
