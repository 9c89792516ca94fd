/*
 * Creates a SessionManager for dependency injection from 22 providers given to the constructor.
 * The constructor only stores the providers. Each get() call resolves every provider once, in
 * field order, and passes 21 of the values to a new SessionManager. The AlarmManager value is
 * fetched but left out. Whether two SessionManagers share dependency instances depends on how the
 * providers are scoped, not on this class.
 */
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
import app.alarm2.AlarmSoundController;
import app.sync.AlarmAndPresenceActions;
import app.sync.ConnectionStatusHandler;
import app.sync.DeviceScreenChecker;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * The raw Factory type makes get() return Object, so callers see a SessionManager only after a
 * cast.
 */
public final class PresenterFactory implements dagger.internal.Factory {

    /**
     * Each provider field is read only by get(). The generic type, not the field name, shows what
     * a provider supplies; settingsProvider, for example, yields a NotificationHelper.
     */
    public final javax.inject.Provider<PreferencesStore> sessionStoreProvider;

    public final javax.inject.Provider<SessionUserPrefs> sessionUserPrefsProvider;

    public final javax.inject.Provider<DataManager> dataManagerProvider;

    public final javax.inject.Provider<NotificationHelper> settingsProvider;

    public final javax.inject.Provider<DepartmentDataLoader> serverSettingsProvider;

    public final javax.inject.Provider<ModuleAccessChecker> appSettingsProvider;

    public final javax.inject.Provider<ApplicationSettings> applicationSettingsProvider;

    public final javax.inject.Provider<FeatureSettings> configProvider;

    public final javax.inject.Provider<AlarmPlayer> viewModelProvider;

    /**
     * The Context goes to SessionManager as the tenth argument, between the AlarmPlayer and the
     * CurrentActivityTracker.
     */
    public final javax.inject.Provider<Context> contextProvider;

    /**
     * This provider is called in get(), but its value never reaches SessionManager.
     */
    public final javax.inject.Provider<android.app.AlarmManager> alarmManagerProvider;

    public final javax.inject.Provider<CurrentActivityTracker> alarmRepositoryProvider;

    public final javax.inject.Provider<DeviceScreenChecker> lockRepositoryProvider;

    public final javax.inject.Provider<ServerHandler> serverHandlerProvider;

    public final javax.inject.Provider<RealmFactory> realmFactoryProvider;

    public final javax.inject.Provider<ConnectionStatusHandler> visitRepositoryProvider;

    public final javax.inject.Provider<AlarmSoundController> presenterProvider;

    public final javax.inject.Provider<ReferenceDataLoader> navigationProvider;

    public final javax.inject.Provider<AlarmAndPresenceActions> stateProvider;

    public final javax.inject.Provider<AppContext> eventBusProvider;

    public final javax.inject.Provider<AlarmHandler> listProvider;

    /**
     * The TimeService becomes the last SessionManager argument.
     */
    public final javax.inject.Provider<TimeService> sessionProvider;

    /**
     * Nothing is resolved here, so the providers can be built in any order. No null check is made,
     * so a null provider fails only when get() reaches it.
     */
    public PresenterFactory(javax.inject.Provider<PreferencesStore> sessionStoreProvider,
            javax.inject.Provider<SessionUserPrefs> sessionUserPrefsProvider,
            javax.inject.Provider<DataManager> dataManagerProvider,
            javax.inject.Provider<NotificationHelper> settingsProvider,
            javax.inject.Provider<DepartmentDataLoader> serverSettingsProvider,
            javax.inject.Provider<ModuleAccessChecker> appSettingsProvider,
            javax.inject.Provider<ApplicationSettings> applicationSettingsProvider,
            javax.inject.Provider<FeatureSettings> configProvider,
            javax.inject.Provider<AlarmPlayer> viewModelProvider, javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<android.app.AlarmManager> alarmManagerProvider,
            javax.inject.Provider<CurrentActivityTracker> alarmRepositoryProvider,
            javax.inject.Provider<DeviceScreenChecker> lockRepositoryProvider,
            javax.inject.Provider<ServerHandler> serverHandlerProvider,
            javax.inject.Provider<RealmFactory> realmFactoryProvider,
            javax.inject.Provider<ConnectionStatusHandler> visitRepositoryProvider,
            javax.inject.Provider<AlarmSoundController> presenterProvider,
            javax.inject.Provider<ReferenceDataLoader> navigationProvider,
            javax.inject.Provider<AlarmAndPresenceActions> stateProvider,
            javax.inject.Provider<AppContext> eventBusProvider, javax.inject.Provider<AlarmHandler> listProvider,
            javax.inject.Provider<TimeService> sessionProvider) {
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

    /**
     * Each call resolves all providers again and builds a new SessionManager, so this factory
     * keeps no instance of its own. Resolution follows field order, so a provider that throws
     * stops the ones after it from running.
     */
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
        // The argument order must match SessionManager's constructor: the values in field order,
        // with the AlarmManager removed.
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
