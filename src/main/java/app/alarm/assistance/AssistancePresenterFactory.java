/*
 * Dagger factory that builds a new AlarmPresenter on each get call. It holds one Provider per
 * presenter dependency, eighteen in all. It resolves every one of them only when get runs, so each
 * presenter receives whatever instances those providers hand out at that moment.
 */
package app.alarm.assistance;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.AppContext;
import app.alarm.AlarmController;
import app.alarm.ErrorReporter;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.ServiceListProvider;
import app.alarm3.AlarmHandler;
import app.alarm3.RevokeTimers;
import app.navigation.SettingsView;
import app.session.SessionManager;
import app.session.SessionUserPrefs;
import app.alarm2.AlarmSoundController;
import app.ui.feedback.MainThreadHandler;
import app.sync.ReferenceDataLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

public final class AssistancePresenterFactory implements Factory {
    /**
     * Each provider is tied to its constructor argument by position and type, not by its field
     * name; for example scheduleRepository supplies the SettingsView and alarmStorage the
     * ModuleAccessChecker.
     */
    public final Provider<SettingsView> scheduleRepository;
    public final Provider<ModuleAccessChecker> alarmStorage;
    public final Provider<TelephonyManager> telephonyManager;
    public final Provider<AlarmController> callManager;
    public final Provider<MainThreadHandler> eventBus;
    public final Provider<ServiceListProvider> alarmHelper;
    public final Provider<DataManager> dataManager;
    public final Provider<FeatureSettings> alarmRepository;
    public final Provider<AlarmSoundController> networkClient;
    public final Provider<ErrorReporter> settingsStore;
    public final Provider<SessionManager> actionHandler;
    public final Provider<SessionUserPrefs> workerScheduler;
    public final Provider<ReferenceDataLoader> alarmCallStatus;
    public final Provider<AlarmHandler> alarmRequestHandler;
    public final Provider<AppContext> alarmCallback;
    public final Provider<RevokeTimers> alarmRepo;
    /**
     * The Android Context comes from a provider like the other dependencies, so the presenter gets
     * whatever context the graph binds.
     */
    public final Provider<Context> context;
    public final Provider<ApplicationSettings> applicationSettings;

    /**
     * Only stores the providers. Nothing is resolved here, so building the factory has no effect
     * on any dependency until get is called.
     */
    public AssistancePresenterFactory(Provider<SettingsView> scheduleRepository, Provider<ModuleAccessChecker> alarmStorage, Provider<TelephonyManager> telephonyManager, Provider<AlarmController> callManager, Provider<MainThreadHandler> eventBus, Provider<ServiceListProvider> alarmHelper, Provider<DataManager> dataManager, Provider<FeatureSettings> alarmRepository, Provider<AlarmSoundController> networkClient, Provider<ErrorReporter> settingsStore, Provider<SessionManager> actionHandler, Provider<SessionUserPrefs> workerScheduler, Provider<ReferenceDataLoader> alarmCallStatus, Provider<AlarmHandler> alarmRequestHandler, Provider<AppContext> alarmCallback, Provider<RevokeTimers> alarmRepo, Provider<Context> context, Provider<ApplicationSettings> applicationSettings) {
        this.scheduleRepository = scheduleRepository;
        this.alarmStorage = alarmStorage;
        this.telephonyManager = telephonyManager;
        this.callManager = callManager;
        this.eventBus = eventBus;
        this.alarmHelper = alarmHelper;
        this.dataManager = dataManager;
        this.alarmRepository = alarmRepository;
        this.networkClient = networkClient;
        this.settingsStore = settingsStore;
        this.actionHandler = actionHandler;
        this.workerScheduler = workerScheduler;
        this.alarmCallStatus = alarmCallStatus;
        this.alarmRequestHandler = alarmRequestHandler;
        this.alarmCallback = alarmCallback;
        this.alarmRepo = alarmRepo;
        this.context = context;
        this.applicationSettings = applicationSettings;
    }

    @Override
    public Object get() {
        // Arguments follow the same order as the fields, and the AlarmPresenter constructor takes
        // them by position. Reordering lines here changes which dependency each parameter
        // receives. Each call resolves all eighteen providers again and returns a new presenter;
        // whether a provider hands back a shared or a fresh instance is up to that provider.
        return new AlarmPresenter(
                scheduleRepository.get(),
                alarmStorage.get(),
                telephonyManager.get(),
                callManager.get(),
                eventBus.get(),
                alarmHelper.get(),
                dataManager.get(),
                alarmRepository.get(),
                networkClient.get(),
                settingsStore.get(),
                actionHandler.get(),
                workerScheduler.get(),
                alarmCallStatus.get(),
                alarmRequestHandler.get(),
                alarmCallback.get(),
                alarmRepo.get(),
                context.get(),
                applicationSettings.get());
    }
}
