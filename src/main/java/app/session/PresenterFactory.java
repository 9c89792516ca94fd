package app.session;

import android.content.Context;

import app.AppContext;
import app.alarm.DepartmentDataLoader;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm2.AlarmPlayer;
import app.alarm2.CurrentActivityTracker;
import app.alarm2.NotificationHelper;
import app.alarm3.AlarmHandler;
import app.prefs.PreferencesStore;
import app.sound.AlarmSoundController;
import app.sync.AlarmAndPresenceActions;
import app.sync.ConnectionStatusHandler;
import app.sync.DeviceScreenChecker;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.ServerHandler;

public final class PresenterFactory implements e.a.b_2 {

    public final g.a.a<PreferencesStore> sessionStoreProvider;

    public final g.a.a<SessionUserPrefs> sessionUserPrefsProvider;

    public final g.a.a<DataManager> dataManagerProvider;

    public final g.a.a<NotificationHelper> settingsProvider;

    public final g.a.a<DepartmentDataLoader> serverSettingsProvider;

    public final g.a.a<ModuleAccessChecker> appSettingsProvider;

    public final g.a.a<ApplicationSettings> applicationSettingsProvider;

    public final g.a.a<FeatureSettings> configProvider;

    public final g.a.a<AlarmPlayer> viewModelProvider;

    public final g.a.a<Context> contextProvider;

    public final g.a.a<android.app.AlarmManager> alarmManagerProvider;

    public final g.a.a<CurrentActivityTracker> alarmRepositoryProvider;

    public final g.a.a<DeviceScreenChecker> lockRepositoryProvider;

    public final g.a.a<ServerHandler> serverHandlerProvider;

    public final g.a.a<RealmFactory> realmFactoryProvider;

    public final g.a.a<ConnectionStatusHandler> visitRepositoryProvider;

    public final g.a.a<AlarmSoundController> presenterProvider;

    public final g.a.a<ReferenceDataLoader> navigationProvider;

    public final g.a.a<AlarmAndPresenceActions> stateProvider;

    public final g.a.a<AppContext> eventBusProvider;

    public final g.a.a<AlarmHandler> listProvider;

    public final g.a.a<TimeService> sessionProvider;

    public PresenterFactory(g.a.a<PreferencesStore> sessionStoreProvider,
            g.a.a<SessionUserPrefs> sessionUserPrefsProvider,
            g.a.a<DataManager> dataManagerProvider,
            g.a.a<NotificationHelper> settingsProvider,
            g.a.a<DepartmentDataLoader> serverSettingsProvider,
            g.a.a<ModuleAccessChecker> appSettingsProvider,
            g.a.a<ApplicationSettings> applicationSettingsProvider,
            g.a.a<FeatureSettings> configProvider,
            g.a.a<AlarmPlayer> viewModelProvider, g.a.a<Context> contextProvider,
            g.a.a<android.app.AlarmManager> alarmManagerProvider,
            g.a.a<CurrentActivityTracker> alarmRepositoryProvider,
            g.a.a<DeviceScreenChecker> lockRepositoryProvider,
            g.a.a<ServerHandler> serverHandlerProvider,
            g.a.a<RealmFactory> realmFactoryProvider,
            g.a.a<ConnectionStatusHandler> visitRepositoryProvider,
            g.a.a<AlarmSoundController> presenterProvider,
            g.a.a<ReferenceDataLoader> navigationProvider,
            g.a.a<AlarmAndPresenceActions> stateProvider,
            g.a.a<AppContext> eventBusProvider, g.a.a<AlarmHandler> listProvider,
            g.a.a<TimeService> sessionProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionUserPrefsProvider = sessionUserPrefsProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.settingsProvider = settingsProvider;
        this.serverSettingsProvider = serverSettingsProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.applicationSettingsProvider = applicationSettingsProvider;
        this.configProvider = configProvider;
        this.viewModelProvider = viewModelProvider;
        this.contextProvider = contextProvider;
        this.alarmManagerProvider = alarmManagerProvider;
        this.alarmRepositoryProvider = alarmRepositoryProvider;
        this.lockRepositoryProvider = lockRepositoryProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.realmFactoryProvider = realmFactoryProvider;
        this.visitRepositoryProvider = visitRepositoryProvider;
        this.presenterProvider = presenterProvider;
        this.navigationProvider = navigationProvider;
        this.stateProvider = stateProvider;
        this.eventBusProvider = eventBusProvider;
        this.listProvider = listProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override public Object get() {
        PreferencesStore sessionStore = sessionStoreProvider.get();
        SessionUserPrefs sessionUserPrefs = sessionUserPrefsProvider.get();
        DataManager dataManager = dataManagerProvider.get();
        NotificationHelper settings = settingsProvider.get();
        DepartmentDataLoader serverSettings = serverSettingsProvider.get();
        ModuleAccessChecker appSettings = appSettingsProvider.get();
        ApplicationSettings applicationSettings = applicationSettingsProvider.get();
        FeatureSettings config = configProvider.get();
        AlarmPlayer viewModel = viewModelProvider.get();
        Context context = contextProvider.get();
        // Requested even though SessionManager does not take it
        alarmManagerProvider.get();
        CurrentActivityTracker alarmRepository = alarmRepositoryProvider.get();
        DeviceScreenChecker lockRepository = lockRepositoryProvider.get();
        ServerHandler serverHandler = serverHandlerProvider.get();
        RealmFactory realmFactory = realmFactoryProvider.get();
        ConnectionStatusHandler visitRepository = visitRepositoryProvider.get();
        AlarmSoundController presenter = presenterProvider.get();
        ReferenceDataLoader navigation = navigationProvider.get();
        AlarmAndPresenceActions state = stateProvider.get();
        AppContext eventBus = eventBusProvider.get();
        AlarmHandler list = listProvider.get();
        TimeService session = sessionProvider.get();
        return new SessionManager(sessionStore, sessionUserPrefs,
                dataManager, settings, serverSettings,
                appSettings, applicationSettings, config,
                viewModel, context, alarmRepository,
                lockRepository, serverHandler, realmFactory,
                visitRepository, presenter, navigation,
                state, eventBus, list,
                session);
    }
}
