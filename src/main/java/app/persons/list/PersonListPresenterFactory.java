package app.persons.list;

import g.a.a;

import app.alarm.DepartmentDataLoader;
import app.alarm.FeatureSettings;
import app.alarm.LocationSettingsRequester;
import app.alarm.ModuleAccessChecker;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.ui.feedback.MainThreadHandler;

import se.dravavia.tesapp.data.DataManager;

/**
 * Builds a new PersonListPresenter on every get(). Nothing is shared between calls unless the
 * providers themselves return shared objects.
 */
public final class PersonListPresenterFactory implements e.a.b_2 {
    /**
     * Passed to the presenter constructor, which does not keep it.
     */
    public final a<MainThreadHandler> mainThreadHandler;

    public final a<SettingsView> navigator;

    public final a<DataManager> dataManager;

    public final a<SessionUserPrefs> session;

    public final a<ModuleAccessChecker> permissions;

    public final a<VisitNavigator> visitStarter;

    public final a<DepartmentDataLoader> visitRepository;

    public final a<FeatureSettings> featureSettings;

    public final a<LocationSettingsRequester> actionDialogs;

    public PersonListPresenterFactory(a<MainThreadHandler> mainThreadHandler,
                                      a<SettingsView> navigator,
                                      a<DataManager> dataManager,
                                      a<SessionUserPrefs> session,
                                      a<ModuleAccessChecker> permissions,
                                      a<VisitNavigator> visitStarter,
                                      a<DepartmentDataLoader> visitRepository,
                                      a<FeatureSettings> featureSettings,
                                      a<LocationSettingsRequester> actionDialogs) {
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
     * Providers are read left to right in constructor argument order. A provider returning null
     * passes null into the presenter.
     */
    @Override
    public Object get() {
        return new PersonListPresenter(mainThreadHandler.get(), navigator.get(), dataManager.get(),
                session.get(), permissions.get(), visitStarter.get(), visitRepository.get(),
                featureSettings.get(), actionDialogs.get());
    }
}
