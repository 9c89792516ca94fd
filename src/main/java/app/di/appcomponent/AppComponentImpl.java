package app.di.appcomponent;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

import app.AppContext;
import app.activity.base.BaseActivity;
import app.alarm.AlarmController;
import app.alarm.AlarmControllerFactory;
import app.alarm.CustomerNotesLoader;
import app.alarm.CustomerNotesLoaderFactory;
import app.alarm.DataBundle;
import app.alarm.DataBundleFactory;
import app.alarm.DepartmentDataLoader;
import app.alarm.DepartmentDataLoaderFactory;
import app.alarm.ErrorReporter;
import app.alarm.ErrorReporterFactory;
import app.alarm.FeatureSettings;
import app.alarm.FeatureSettingsFactory;
import app.alarm.LocationSettingsRequester;
import app.alarm.LocationSettingsRequesterFactory;
import app.alarm.MessageFetcher;
import app.alarm.MessageFetcherFactory;
import app.alarm.ModuleAccessChecker;
import app.alarm.ModuleAccessCheckerFactory;
import app.alarm.RelayRepository;
import app.alarm.RelayRepositoryFactory;
import app.alarm.ServiceListProvider;
import app.alarm.ServiceListProviderFactory;
import app.alarm.SyncStatusProvider;
import app.alarm.SyncStatusProviderFactory;
import app.alarm.VisitExceptionReasons;
import app.alarm.VisitExceptionReasonsFactory;
import app.alarm.WorkShiftController;
import app.alarm.WorkShiftControllerFactory;
import app.alarm.WorkTypeLookup;
import app.alarm.WorkTypeLookupFactory;
import app.alarm.assistance.AssistancePresenterFactory;
import app.alarm.history.AlarmHistoryPresenter_Factory;
import app.alarm.history.AlarmViewPagerPresenter_Factory;
import app.alarm.list.adapter.OngoingAlarmPresenterFactory;
import app.alarm.log.AlarmLogPresenterFactory;
import app.alarm2.ActivityTracker;
import app.alarm2.ActivityTrackerFactory;
import app.alarm2.AlarmPlayer;
import app.alarm2.AlarmPlayerFactory;
import app.alarm2.CurrentActivityTracker;
import app.alarm2.CurrentActivityTrackerFactory;
import app.alarm2.NotificationHelper;
import app.alarm2.NotificationHelperFactory;
import app.alarm2.RingtoneInstaller;
import app.alarm2.RingtoneResolver;
import app.alarm2.RingtoneResolverFactory;
import app.alarm3.AlarmHandler;
import app.alarm3.AlarmNotifier;
import app.alarm3.AlarmNotifierFactory;
import app.alarm3.RevokeTimers;
import app.alarm3.RevokeTimersFactory;
import app.ble.gatt.LockConnection;
import app.ble.lock.AceLockCommunicatorFactory;
import app.ble.lock.AceLockConnectionFactory;
import app.ble.lock.AceLockUpgradeCommunicatorFactory;
import app.di.component.AppComponent;
import app.di.component.FragmentComponent;
import app.di.visit.GrantedServicesStringProvider;
import app.di.visit.GroupedVisitStringProvider;
import app.di.visit.ProviderMarker;
import app.di.visit.VisitModule;
import app.di.visit.VisitProvider;
import app.di.visit.VisitViewModelProvider;
import app.dialog.ToastHelper;
import app.dialog.ToastHelperFactory;
import app.keychain.PersonLocksPresenterFactory;
import app.lock.ble.BluetoothLockManager;
import app.lock.ble.LockManager;
import app.lock.ble.LockManagerFactory;
import app.lock.ble.LockManagerProvider;
import app.lock.history.LockHistoryPresenterFactory;
import app.lock.installer.LockInstallerPresenterFactory;
import app.lock.list.LockListPresenter_Factory;
import app.lock.settings.LockSettingsPresenterFactory;
import app.login.LoginPresenterFactory;
import app.login.LoginPresenterFactory2;
import app.lss.history.LssShiftHistoryPresenterFactory;
import app.lss.note.NotePresenterFactory;
import app.lss.start.LssStartPresenterFactory;
import app.main.MainPresenterFactory;
import app.messages.ContextHolder;
import app.messages.ContextHolderFactory;
import app.messages.MessageDetailPresenterFactory;
import app.messages.MessagePresenterFactory;
import app.mobile.client.lock.manager.operation.bt.BtLockFactory;
import app.navigation.SettingsView;
import app.person.PersonInfoPresenterFactory;
import app.person.RfidRegistrationPresenterFactory;
import app.personnel.PersonnelActivityPresenterImplFactory;
import app.persons.list.PersonListPresenterFactory;
import app.prefs.PreferencesStore;
import app.presence.PresenceHistoryPresenterFactory;
import app.renvedor.LockController;
import app.renvedor.LockControllerFactory;
import app.renvedor.NavigationHelper;
import app.renvedor.NavigationHelperFactory;
import app.renvedor.VisitNavigator;
import app.renvedor.VisitNavigatorFactory;
import app.service.ServiceSelectionPresenterFactory;
import app.session.PresenterFactory;
import app.session.SessionManager;
import app.session.SessionUserPrefs;
import app.session.SessionUserPrefsFactory;
import app.session.TimeService;
import app.settings.SettingsPresenterFactory;
import app.alarm2.AlarmSoundController;
import app.sync.AlarmAndPresenceActions;
import app.sync.AlarmAndPresenceActionsProvider;
import app.sync.ConnectionStatusHandler;
import app.sync.DeviceScreenChecker;
import app.sync.RealmDataWriter;
import app.sync.RealmDataWriterProvider;
import app.sync.ReferenceDataLoader;
import app.sync.ReferenceDataLoaderProvider;
import app.telemetry.AlarmSchedulerFactory;
import app.telemetry.AnalyticsTracker;
import app.telemetry.AnalyticsTrackerFactory;
import app.teltalor.TeltaLorPresenterFactory;
import app.timeline.ActivityTimelinePresenterFactory;
import app.timeline.ApprovalState;
import app.timeline.DefaultApprovalStateFactory;
import app.timeline.ScheduleTimelinePresenterFactory;
import app.timeline.TimelinePresenterFactory;
import app.timeline.VisitHistoryPresenterFactory;
import app.timeline.VisitItemFactory;
import app.timeline.VisitItemFactoryProvider;
import app.ui.feedback.BluetoothEnabler;
import app.ui.feedback.BluetoothEnablerFactory;
import app.ui.feedback.MainThreadHandler;
import app.ui.feedback.MainThreadHandlerFactory;
import app.ui.visit.RelayAckPresenterFactory;
import app.ui.visit.RelayRecordPresenterFactory;
import app.ui.visit.VisitPresenterFactory;
import app.workshift.WorkShiftPresenterFactory;
import bt.lock.operation.BtLockUpgradeCommunicatorFactory;
import bt.lock.operation.BtSetCommunicatorFactory;
import comm.gearlock.GearLockCommunicatorFactory;
import comm.gearlock.GearLockSettingsFactory;
import dagger.internal.DoubleCheck;
import o.a.b.presenter.chat.ChatPresenterFactory;
import ongoing.alarms.OngoingPresenterFactory;
import ui.lock.upgrade.FirmwareUpgradePresenterFactory;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.ApplicationSettings_Factory;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.DataManager_Factory;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.RestComponent;
import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * The application's dependency graph, as Dagger generates it from AppModule and the REST component:
 * one provider per binding, application-scoped bindings held once. An activity builds its
 * ActivityComponentImpl from it and each screen of the activity a FragmentComponentImpl from that.
 * Screens and services read the providers under the names their injectors use; several names can
 * stand for one binding.
 */
public final class AppComponentImpl implements SystemModuleMarker {

  public final RestComponent restComponent;

  public final RestComponent serverComponent;

  public final RestComponent networkModule;

  public final AppModule appModule;

  public Provider<TESApp> appProvider;

  public Provider<Context> contextProvider;

  public Provider<ServerHandler> serverHandlerProvider;

  public Provider<RealmFactory> realmFactoryProvider;

  public Provider<RealmFactory> realmFactory;

  public Provider<MainThreadHandler> mainThreadHandlerProvider;

  public Provider<DataManager> dataManagerProvider;

  public Provider<DataManager> dataManager;

  public Provider<SessionUserPrefs> sessionUserPrefsProvider;

  public Provider<SessionUserPrefs> dataStore;

  public Provider<SessionUserPrefs> sessionProvider;

  public Provider<SessionUserPrefs> userSessionProvider;

  public Provider<ApplicationSettings> applicationSettingsProvider;

  public Provider<FeatureSettings> featureSettingsProvider;

  public Provider<FeatureSettings> userRepository;

  public Provider<FeatureSettings> featuresProvider;

  public Provider<FeatureSettings> featureTogglesProvider;

  public Provider<FeatureSettings> featureToggleProvider;

  public Provider<FeatureSettings> featureCheckerProvider;

  public Provider<FeatureSettings> featureSetProvider;

  public Provider<FeatureSettings> featureManagerProvider;

  public Provider<ModuleAccessChecker> moduleAccessCheckerProvider;

  public Provider<ModuleAccessChecker> eventBus;

  public Provider<ModuleAccessChecker> settingsProvider;

  public Provider<ModuleAccessChecker> moduleCheckerProvider;

  public Provider<ModuleAccessChecker> permissionsProvider;

  public Provider<ModuleAccessChecker> permissionCheckerProvider;

  public Provider<ModuleAccessChecker> checkerProvider;

  public Provider<ToastHelper> toastHelperProvider;

  public Provider<ToastHelper> preferenceStore;

  public Provider<ToastHelper> notifierProvider;

  public Provider<ToastHelper> dialogHelperProvider;

  public Provider<AnalyticsTracker> lockOperationProvider;

  public Provider<AnalyticsTracker> appInfo;

  public Provider<AnalyticsTracker> trackerProvider;

  public Provider<AlarmManager> alarmManagerProvider;

  public Provider<NotificationManager> notificationManagerProvider;

  public Provider<TelephonyManager> telephonyManagerProvider;

  public Provider<PowerManager> powerManagerProvider;

  public Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public Provider<TimeService> timeServiceProvider;

  public Provider<DeviceScreenChecker> deviceScreenCheckerProvider;

  public Provider<NotificationHelper> notificationHelperProvider;

  public Provider<NotificationHelper> syncService;

  public Provider<AlarmPlayer> alarmPlayerProvider;

  public Provider<AlarmPlayer> soundManagerProvider;

  public Provider<RevokeTimers> revokeTimersProvider;

  public Provider<RingtoneResolver> ringtoneResolverProvider;

  public Provider<AlarmAndPresenceActions> alarmAndPresenceActionsProvider;

  public Provider<PreferencesStore> preferencesStoreProvider;

  public Provider<PreferencesStore> preferencesProvider;

  public Provider<PreferencesStore> syncServiceProvider;

  public Provider<RealmDataWriter> realmDataWriterProvider;

  public Provider<MessageFetcher> messageFetcherProvider;

  public Provider<ActivityTracker> activityTrackerProvider;

  public Provider<CurrentActivityTracker> currentActivityTrackerProvider;

  public Provider<AlarmNotifier> alarmNotifierProvider;

  public Provider<AlarmHandler> alarmHandlerProvider;

  public Provider<ReferenceDataLoader> referenceDataLoaderProvider;

  public Provider<ConnectionStatusHandler> connectionStatusHandlerProvider;

  public Provider<SyncStatusProvider> syncStatusProvider;

  public Provider<DepartmentDataLoader> departmentDataLoaderProvider;

  public Provider<AppContext> appContextProvider;

  public Provider<AlarmSoundController> alarmSoundControllerProvider;

  public Provider<SessionManager> sessionManagerProvider;

  public Provider<NavigationHelper> navigationHelperProvider;

  public Provider<NavigationHelper> navigatorProvider;

  public Provider<LockConnection> lockConnectionProvider;

  public Provider<BluetoothEnabler> bluetoothEnablerProvider;

  public Provider<BluetoothLockManager> bluetoothLockManagerProvider;

  public Provider<LockManager> lockManagerProvider;

  public Provider<AlarmController> alarmControllerProvider;

  public Provider<WorkShiftController> workShiftControllerProvider;

  public Provider<WorkTypeLookup> workTypeLookupProvider;

  public Provider<DataBundle> dataBundleProvider;

  public Provider<ContextHolder> contextHolderProvider;

  public Provider<RelayRepository> relayRepositoryProvider;

  public Provider<CustomerNotesLoader> customerNotesLoaderProvider;

  public Provider<VisitExceptionReasons> visitExceptionReasonsProvider;

  public Provider<ErrorReporter> errorReporterProvider;

  public Provider<VisitItemFactory> visitItemFactoryProvider;

  public Provider<ApprovalState> approvalStateProvider;

  public AppComponentImpl(Builder builder) {
    this.restComponent = builder.restComponent;
    this.serverComponent = builder.restComponent;
    this.networkModule = builder.restComponent;
    this.appModule = builder.appModule;
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  public static <T> Provider<T> unscoped(Provider<?> factory) {
    return (Provider<T>) factory;
  }

  /** A provider that creates its instance once and hands the same one out after that. */
  @SuppressWarnings("unchecked")
  public static <T> Provider<T> scoped(Provider<?> factory) {
    return (Provider<T>) DoubleCheck.provider((Provider<Object>) factory);
  }

  private void initialize(final Builder builder) {
    this.appProvider = unscoped(new AppProvider(builder.appModule));
    this.contextProvider = unscoped(appProvider);
    this.serverHandlerProvider = builder.restComponent::getServerHandler;
    this.realmFactoryProvider = scoped(() -> new RealmFactory(contextProvider.get()));
    this.realmFactory = realmFactoryProvider;
    this.mainThreadHandlerProvider = MainThreadHandlerFactory.INSTANCE;
    this.dataManagerProvider = scoped(DataManager_Factory.create(realmFactoryProvider, mainThreadHandlerProvider));
    this.dataManager = dataManagerProvider;
    this.sessionUserPrefsProvider = scoped(new SessionUserPrefsFactory(contextProvider));
    this.dataStore = sessionUserPrefsProvider;
    this.sessionProvider = sessionUserPrefsProvider;
    this.userSessionProvider = sessionUserPrefsProvider;
    this.applicationSettingsProvider = scoped(ApplicationSettings_Factory.create(contextProvider));
    this.featureSettingsProvider = scoped(new FeatureSettingsFactory(dataManagerProvider));
    this.userRepository = featureSettingsProvider;
    this.featuresProvider = featureSettingsProvider;
    this.featureTogglesProvider = featureSettingsProvider;
    this.featureToggleProvider = featureSettingsProvider;
    this.featureCheckerProvider = featureSettingsProvider;
    this.featureSetProvider = featureSettingsProvider;
    this.featureManagerProvider = featureSettingsProvider;
    this.moduleAccessCheckerProvider = scoped(new ModuleAccessCheckerFactory(dataManagerProvider, sessionUserPrefsProvider));
    this.eventBus = moduleAccessCheckerProvider;
    this.settingsProvider = moduleAccessCheckerProvider;
    this.moduleCheckerProvider = moduleAccessCheckerProvider;
    this.permissionsProvider = moduleAccessCheckerProvider;
    this.permissionCheckerProvider = moduleAccessCheckerProvider;
    this.checkerProvider = moduleAccessCheckerProvider;
    this.toastHelperProvider = scoped(new ToastHelperFactory(contextProvider));
    this.preferenceStore = toastHelperProvider;
    this.notifierProvider = toastHelperProvider;
    this.dialogHelperProvider = toastHelperProvider;
    this.lockOperationProvider = scoped(new AnalyticsTrackerFactory(contextProvider));
    this.appInfo = lockOperationProvider;
    this.trackerProvider = lockOperationProvider;
    this.alarmManagerProvider = unscoped(new AlarmManagerProvider(contextProvider));
    this.notificationManagerProvider = unscoped(new NotificationManagerProvider(contextProvider));
    this.telephonyManagerProvider = unscoped(new TelephonyManagerProvider(contextProvider));
    this.powerManagerProvider = unscoped(new PowerManagerProvider(contextProvider));
    this.bluetoothAdapterProvider = unscoped(BluetoothAdapterProvider.INSTANCE);
    this.timeServiceProvider = unscoped(new TelephonyProvider(builder.appModule));
    this.deviceScreenCheckerProvider = unscoped(new DeviceInfoProvider(telephonyManagerProvider, contextProvider));
    this.notificationHelperProvider = scoped(new NotificationHelperFactory(contextProvider, dataManagerProvider,
        notificationManagerProvider, moduleAccessCheckerProvider, deviceScreenCheckerProvider));
    this.syncService = notificationHelperProvider;
    this.alarmPlayerProvider = scoped(new AlarmPlayerFactory(realmFactoryProvider, contextProvider,
        sessionUserPrefsProvider, toastHelperProvider, notificationHelperProvider));
    this.soundManagerProvider = alarmPlayerProvider;
    this.revokeTimersProvider = scoped(new RevokeTimersFactory(alarmManagerProvider));
    this.ringtoneResolverProvider = unscoped(new RingtoneResolverFactory(contextProvider, sessionUserPrefsProvider,
        dataManagerProvider));
    this.alarmAndPresenceActionsProvider = scoped(new AlarmAndPresenceActionsProvider(sessionUserPrefsProvider,
        serverHandlerProvider, applicationSettingsProvider, dataManagerProvider, ringtoneResolverProvider));
    this.preferencesStoreProvider = scoped(() -> new PreferencesStore(contextProvider.get()));
    this.preferencesProvider = preferencesStoreProvider;
    this.syncServiceProvider = preferencesStoreProvider;
    this.realmDataWriterProvider = unscoped(new RealmDataWriterProvider(realmFactoryProvider, notificationHelperProvider));
    this.messageFetcherProvider = scoped(new MessageFetcherFactory(dataManagerProvider, alarmAndPresenceActionsProvider,
        sessionUserPrefsProvider, serverHandlerProvider, realmFactoryProvider, notificationHelperProvider,
        preferencesStoreProvider));
    this.activityTrackerProvider = scoped(new ActivityTrackerFactory(appProvider));
    this.currentActivityTrackerProvider = scoped(new CurrentActivityTrackerFactory(appProvider));
    this.alarmNotifierProvider = scoped(new AlarmNotifierFactory(dataManagerProvider, realmDataWriterProvider,
        revokeTimersProvider, alarmPlayerProvider, contextProvider, moduleAccessCheckerProvider,
        activityTrackerProvider, sessionUserPrefsProvider, notificationHelperProvider, deviceScreenCheckerProvider));
    this.alarmHandlerProvider = unscoped(alarmNotifierProvider);
    this.referenceDataLoaderProvider = scoped(new ReferenceDataLoaderProvider(realmDataWriterProvider,
        serverHandlerProvider, moduleAccessCheckerProvider, messageFetcherProvider, sessionUserPrefsProvider,
        alarmHandlerProvider));
    this.connectionStatusHandlerProvider = unscoped(new ServiceProvider(moduleAccessCheckerProvider,
        alarmPlayerProvider, mainThreadHandlerProvider));
    this.syncStatusProvider = scoped(new SyncStatusProviderFactory(referenceDataLoaderProvider));
    this.departmentDataLoaderProvider = scoped(new DepartmentDataLoaderFactory(referenceDataLoaderProvider,
        dataManagerProvider, syncStatusProvider));
    this.appContextProvider = scoped(new AlarmSchedulerFactory(contextProvider, alarmManagerProvider,
        sessionUserPrefsProvider));
    this.alarmSoundControllerProvider = scoped(() -> new AlarmSoundController(contextProvider.get(),
        featureSettingsProvider.get(), sessionUserPrefsProvider.get(), alarmPlayerProvider.get()));
    this.sessionManagerProvider = scoped(new PresenterFactory(preferencesStoreProvider, sessionUserPrefsProvider,
        dataManagerProvider, notificationHelperProvider, departmentDataLoaderProvider, moduleAccessCheckerProvider,
        applicationSettingsProvider, featureSettingsProvider, alarmPlayerProvider, contextProvider,
        alarmManagerProvider, currentActivityTrackerProvider, deviceScreenCheckerProvider, serverHandlerProvider,
        realmFactoryProvider, connectionStatusHandlerProvider, alarmSoundControllerProvider,
        referenceDataLoaderProvider, alarmAndPresenceActionsProvider, appContextProvider, alarmHandlerProvider,
        timeServiceProvider));
    this.navigationHelperProvider = unscoped(new NavigationHelperFactory(moduleAccessCheckerProvider,
        sessionManagerProvider));
    this.navigatorProvider = navigationHelperProvider;
    this.lockConnectionProvider = unscoped(new ApiClientProvider(contextProvider));
    this.bluetoothEnablerProvider = unscoped(new BluetoothEnablerFactory(toastHelperProvider, bluetoothAdapterProvider));
    this.bluetoothLockManagerProvider = scoped(new LockManagerFactory(contextProvider, bluetoothAdapterProvider,
        dataManagerProvider, bluetoothEnablerProvider));
    this.lockManagerProvider = scoped(new LockManagerProvider(
        unscoped(new AceLockConnectionFactory(dataManagerProvider, alarmAndPresenceActionsProvider,
            lockConnectionProvider, mainThreadHandlerProvider, sessionUserPrefsProvider)),
        unscoped(new BtLockFactory(dataManagerProvider, alarmAndPresenceActionsProvider,
            referenceDataLoaderProvider, sessionUserPrefsProvider)),
        unscoped(new AceLockCommunicatorFactory(dataManagerProvider, lockConnectionProvider)),
        unscoped(new BtSetCommunicatorFactory(dataManagerProvider)),
        bluetoothEnablerProvider,
        unscoped(new AceLockUpgradeCommunicatorFactory(contextProvider, dataManagerProvider,
            alarmAndPresenceActionsProvider, lockConnectionProvider, mainThreadHandlerProvider,
            sessionUserPrefsProvider, bluetoothAdapterProvider)),
        unscoped(new BtLockUpgradeCommunicatorFactory(dataManagerProvider, alarmAndPresenceActionsProvider,
            referenceDataLoaderProvider, sessionUserPrefsProvider)),
        unscoped(new GearLockCommunicatorFactory(dataManagerProvider, alarmAndPresenceActionsProvider)),
        unscoped(new GearLockSettingsFactory(dataManagerProvider))));
    this.alarmControllerProvider = unscoped(new AlarmControllerFactory(dataManagerProvider, moduleAccessCheckerProvider,
        alarmAndPresenceActionsProvider, featureSettingsProvider, notificationHelperProvider));
    this.workShiftControllerProvider = unscoped(new WorkShiftControllerFactory(dataManagerProvider,
        featureSettingsProvider, alarmAndPresenceActionsProvider));
    this.workTypeLookupProvider = unscoped(new WorkTypeLookupFactory(dataManagerProvider, sessionUserPrefsProvider,
        alarmAndPresenceActionsProvider));
    this.dataBundleProvider = unscoped(new DataBundleFactory(dataManagerProvider, serverHandlerProvider,
        sessionUserPrefsProvider));
    this.contextHolderProvider = unscoped(new ContextHolderFactory(contextProvider));
    this.relayRepositoryProvider = unscoped(new RelayRepositoryFactory(dataManagerProvider,
        alarmAndPresenceActionsProvider, serverHandlerProvider, sessionUserPrefsProvider));
    this.customerNotesLoaderProvider = unscoped(new CustomerNotesLoaderFactory(dataManagerProvider,
        alarmAndPresenceActionsProvider, serverHandlerProvider, sessionUserPrefsProvider));
    this.visitExceptionReasonsProvider = unscoped(new VisitExceptionReasonsFactory(moduleAccessCheckerProvider,
        dataManagerProvider, workShiftControllerProvider, alarmAndPresenceActionsProvider));
    this.errorReporterProvider = unscoped(new ErrorReporterFactory(dataManagerProvider,
        alarmAndPresenceActionsProvider, sessionUserPrefsProvider, appContextProvider));
    this.visitItemFactoryProvider = unscoped(new VisitItemFactoryProvider(dataManagerProvider, contextProvider,
        sessionUserPrefsProvider));
    this.approvalStateProvider = unscoped(new DefaultApprovalStateFactory(sessionUserPrefsProvider,
        dataManagerProvider, featureSettingsProvider, applicationSettingsProvider));
  }

  public ApplicationSettings getApplicationSettings() {
    return applicationSettingsProvider.get();
  }

  public ApplicationSettings applicationSettings() {
    return applicationSettingsProvider.get();
  }

  public ApplicationSettings getSettings() {
    return applicationSettingsProvider.get();
  }

  public SessionUserPrefs getDataStore() {
    return sessionUserPrefsProvider.get();
  }

  public SessionUserPrefs getSessionUserPrefs() {
    return sessionUserPrefsProvider.get();
  }

  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  public FeatureSettings getUserRepository() {
    return featureSettingsProvider.get();
  }

  public FeatureSettings featureHandler() {
    return featureSettingsProvider.get();
  }

  public SessionManager createSyncTask() {
    return sessionManagerProvider.get();
  }

  public NavigationHelper createTaskDispatcher() {
    return navigationHelperProvider.get();
  }

  public AlarmPlayer getPollingService() {
    return alarmPlayerProvider.get();
  }

  public AlarmPlayer soundManager() {
    return alarmPlayerProvider.get();
  }

  public AlarmAndPresenceActions getAlarmAndPresenceActions() {
    return alarmAndPresenceActionsProvider.get();
  }

  public AlarmAndPresenceActions createRequestFactory() {
    return alarmAndPresenceActionsProvider.get();
  }

  public AlarmSoundController createVault() {
    return alarmSoundControllerProvider.get();
  }

  public AppContext createKeyStore() {
    return new AppContext(contextProvider.get(), alarmManagerProvider.get(),
        sessionUserPrefsProvider.get());
  }

  /** A new RingtoneInstaller for the application context. */
  public RingtoneInstaller ringtoneInstaller() {
    return new RingtoneInstaller(contextProvider.get());
  }

  public RingtoneInstaller createSessionHolder() {
    return ringtoneInstaller();
  }

  public Provider<LockManager> lockManagerProvider() {
    return lockManagerProvider;
  }

  /**
   * Holds what the application component is built from: the REST component and AppModule.
   */
  public static final class Builder {
    public RestComponent restComponent;

    public AppModule appModule;

    public Builder() {
    }
  }

  /**
   * What a screen's component reads of its activity's: the application component and the camera
   * helper. Kept apart from the activity's component, whose inner class holds its own outer
   * instance under the same name.
   */
  public static final class ActivityRef {
    public final AppComponentImpl this$0;

    public final Provider<LocationSettingsRequester> cameraHelperProvider;

    public ActivityRef(ScreenComponentImpl activityComponent) {
      this.this$0 = activityComponent.appComponent;
      this.cameraHelperProvider = activityComponent.cameraHelperProvider;
    }
  }

  /**
   * The top of an activity's component: the application component it belongs to, the activity's
   * VisitModule and the bindings that need the activity.
   */
  public abstract static class ScreenComponentImpl implements ProviderMarker {
    public final AppComponentImpl appComponent;

    public final VisitModule visitModule;

    public Provider<BaseActivity> activityProvider;

    public Provider<SettingsView> settingsViewProvider;

    public Provider<SettingsView> screenNavigatorProvider;

    public Provider<LocationSettingsRequester> locationSettingsRequesterProvider;

    public Provider<LocationSettingsRequester> permissionProvider;

    public Provider<LocationSettingsRequester> cameraHelperProvider;

    public Provider<LockController> lockControllerProvider;

    public Provider<VisitNavigator> visitNavigatorProvider;

    public Provider<String> grantedServicesStringProvider;

    public Provider<String> groupedVisitStringProvider;

    public Provider<ServiceListProvider> serviceListProvider;

    public ScreenComponentImpl(AppComponentImpl appComponent, VisitModule visitModule) {
      this.appComponent = appComponent;
      this.visitModule = visitModule;
      this.activityProvider = unscoped(new VisitProvider(visitModule));
      this.settingsViewProvider = scoped(new VisitViewModelProvider(visitModule,
          appComponent.navigationHelperProvider));
      this.screenNavigatorProvider = settingsViewProvider;
      // One requester per activity: the activity hands it the results of the requests that
      // its screens start.
      this.locationSettingsRequesterProvider = scoped(new LocationSettingsRequesterFactory(activityProvider));
      this.permissionProvider = locationSettingsRequesterProvider;
      this.cameraHelperProvider = locationSettingsRequesterProvider;
      this.lockControllerProvider = unscoped(new LockControllerFactory(activityProvider,
          appComponent.lockManagerProvider));
      this.visitNavigatorProvider = unscoped(new VisitNavigatorFactory(activityProvider,
          appComponent.dataManagerProvider, settingsViewProvider, appComponent.moduleAccessCheckerProvider));
      this.grantedServicesStringProvider = unscoped(new GrantedServicesStringProvider(visitModule));
      this.groupedVisitStringProvider = unscoped(new GroupedVisitStringProvider(visitModule));
      this.serviceListProvider = unscoped(new ServiceListProviderFactory(appComponent.dataManagerProvider,
          appComponent.applicationSettingsProvider, grantedServicesStringProvider));
    }

    /**
     * The top of a screen's component: the activity component it belongs to and the providers of
     * the main (tablet) screen.
     */
    public abstract static class FragmentComponentImpl implements AppComponent {
      public final ActivityRef this$1;

      public final AppComponentImpl.ActivityComponentImpl activityComponent;

      public final SubComponentImpl subComponent;

      public Provider<Object> mainPresenterProvider;

      public FragmentComponentImpl(AppComponentImpl.ActivityComponentImpl activityComponent) {
        this.this$1 = new ActivityRef(activityComponent);
        this.activityComponent = activityComponent;
        this.subComponent = activityComponent;
        AppComponentImpl app = activityComponent.appComponent;
        this.mainPresenterProvider = unscoped(new MainPresenterFactory(app.referenceDataLoaderProvider));
      }

      @Override
      public Provider<DataManager> dataManager() {
        return subComponent.dataManager();
      }

      @Override
      public Provider<SessionUserPrefs> dataStore() {
        return subComponent.dataStore();
      }

      @Override
      public Provider<ToastHelper> preferenceStore() {
        return subComponent.preferenceStore();
      }

      @Override
      public Provider<ModuleAccessChecker> eventBus() {
        return subComponent.eventBus();
      }

      @Override
      public Provider<FeatureSettings> userRepository() {
        return subComponent.userRepository();
      }

      @Override
      public Provider<AnalyticsTracker> appInfo() {
        return subComponent.appInfo();
      }

      @Override
      public Provider<AlarmPlayer> pollingService() {
        return subComponent.pollingService();
      }

      @Override
      public RingtoneInstaller createSessionHolder() {
        return subComponent.createSessionHolder();
      }

      @Override
      public Provider<AlarmNotifier> pendingQueue() {
        return subComponent.pendingQueue();
      }

      @Override
      public Provider<ConnectionStatusHandler> statusReporter() {
        return subComponent.statusReporter();
      }

      @Override
      public Provider<PreferencesStore> cacheProvider() {
        return subComponent.cacheProvider();
      }

      @Override
      public Provider<ApplicationSettings> applicationSettings() {
        return subComponent.applicationSettings();
      }
    }
  }

  /**
   * An activity's component as its activity and screens see it. A subcomponent sees every binding
   * of the application component; appComponent() hands out that view.
   */
  public abstract static class SubComponentImpl extends ScreenComponentImpl implements AppComponent {
    public Provider<LocationSettingsRequester> accessPolicy;

    public Provider<VisitNavigator> syncHandler;

    public SubComponentImpl(AppComponentImpl appComponent, VisitModule visitModule) {
      super(appComponent, visitModule);
      this.accessPolicy = locationSettingsRequesterProvider;
      this.syncHandler = visitNavigatorProvider;
    }

    public AppComponent appComponent() {
      return this;
    }

    public Provider<SettingsView> sessionSource() {
      return settingsViewProvider;
    }

    public Provider<LocationSettingsRequester> accessPolicy() {
      return locationSettingsRequesterProvider;
    }

    @Override
    public Provider<DataManager> dataManager() {
      return appComponent.dataManagerProvider;
    }

    @Override
    public Provider<SessionUserPrefs> dataStore() {
      return appComponent.sessionUserPrefsProvider;
    }

    @Override
    public Provider<ToastHelper> preferenceStore() {
      return appComponent.toastHelperProvider;
    }

    @Override
    public Provider<ModuleAccessChecker> eventBus() {
      return appComponent.moduleAccessCheckerProvider;
    }

    @Override
    public Provider<FeatureSettings> userRepository() {
      return appComponent.featureSettingsProvider;
    }

    @Override
    public Provider<AnalyticsTracker> appInfo() {
      return appComponent.lockOperationProvider;
    }

    @Override
    public Provider<AlarmPlayer> pollingService() {
      return appComponent.alarmPlayerProvider;
    }

    @Override
    public RingtoneInstaller createSessionHolder() {
      return appComponent.ringtoneInstaller();
    }

    @Override
    public Provider<AlarmNotifier> pendingQueue() {
      return appComponent.alarmNotifierProvider;
    }

    @Override
    public Provider<ConnectionStatusHandler> statusReporter() {
      return appComponent.connectionStatusHandlerProvider;
    }

    @Override
    public Provider<PreferencesStore> cacheProvider() {
      return appComponent.preferencesStoreProvider;
    }

    @Override
    public Provider<ApplicationSettings> applicationSettings() {
      return appComponent.applicationSettingsProvider;
    }

    /**
     * A screen's component with the providers of the screens injected from the activity's side:
     * login, visits, alarms, persons, locks, LSS and the timelines.
     */
    public abstract static class ScreenComponentImpl extends AppComponentImpl.ActivityComponentImpl.ScreenComponentImpl {
      public Provider<Object> alarmPresenterProvider;

      public Provider<Object> uploadQueueRef;

      public Provider<Object> relayRecordPresenterProvider;

      public Provider<Object> visitPresenterProvider;

      public Provider<Object> keyDerivation;

      public Provider<Object> sessionManagerRef;

      public Provider<Object> nfcReaderRef;

      public Provider<Object> credentialWriterRef;

      public Provider<Object> assistancePresenterProvider;

      public Provider<Object> visitHistoryView;

      public Provider<Object> scheduleTimelineView;

      public Provider<Object> patientTimelinePresenterProvider;

      public Provider<Object> colleagueTimelinePresenterProvider;

      public Provider<Object> personListPresenterProvider;

      public Provider<Object> lssShiftHistoryPresenterProvider;

      public Provider<Object> lssStartPresenterProvider;

      public Provider<Object> loginSettingsPresenterProvider;

      public Provider<Object> loginPresenterProvider;

      public Provider<Object> personnelActivityPresenterProvider;

      public ScreenComponentImpl(AppComponentImpl.ActivityComponentImpl activityComponent) {
        super(activityComponent);
        AppComponentImpl app = activityComponent.appComponent;
        this.alarmPresenterProvider = unscoped(new OngoingPresenterFactory(
            app.dataManagerProvider, activityComponent.settingsViewProvider));
        this.uploadQueueRef = unscoped(new VisitPresenterFactory(app.dataManagerProvider,
            activityComponent.settingsViewProvider, app.visitExceptionReasonsProvider,
            app.moduleAccessCheckerProvider, app.customerNotesLoaderProvider, app.serverHandlerProvider,
            app.sessionUserPrefsProvider, app.featureSettingsProvider, app.applicationSettingsProvider));
        this.relayRecordPresenterProvider = unscoped(new RelayRecordPresenterFactory(
            app.alarmAndPresenceActionsProvider));
        this.visitPresenterProvider = unscoped(new app.ui.visit.PresenterFactory(app.dataManagerProvider,
            activityComponent.settingsViewProvider, app.bluetoothLockManagerProvider,
            activityComponent.lockControllerProvider, app.moduleAccessCheckerProvider, app.relayRepositoryProvider,
            app.customerNotesLoaderProvider, app.visitExceptionReasonsProvider, app.featureSettingsProvider,
            activityComponent.groupedVisitStringProvider, app.sessionUserPrefsProvider));
        this.keyDerivation = unscoped(new RelayAckPresenterFactory(app.contextHolderProvider,
            app.relayRepositoryProvider, app.dataBundleProvider));
        this.sessionManagerRef = unscoped(new LockHistoryPresenterFactory(app.dataManagerProvider));
        this.nfcReaderRef = unscoped(new LockInstallerPresenterFactory(app.dataManagerProvider,
            app.alarmAndPresenceActionsProvider, activityComponent.settingsViewProvider,
            app.bluetoothLockManagerProvider, app.bluetoothEnablerProvider));
        this.credentialWriterRef = unscoped(new OngoingAlarmPresenterFactory(app.preferencesStoreProvider,
            app.featureSettingsProvider, app.sessionManagerProvider, app.alarmControllerProvider,
            app.alarmSoundControllerProvider, app.appContextProvider, app.revokeTimersProvider,
            app.errorReporterProvider, app.alarmPlayerProvider, activityComponent.settingsViewProvider));
        this.assistancePresenterProvider = unscoped(new AssistancePresenterFactory(
            activityComponent.settingsViewProvider, app.moduleAccessCheckerProvider, app.telephonyManagerProvider,
            app.alarmControllerProvider, app.mainThreadHandlerProvider, activityComponent.serviceListProvider,
            app.dataManagerProvider, app.featureSettingsProvider, app.alarmSoundControllerProvider,
            app.errorReporterProvider, app.sessionManagerProvider, app.sessionUserPrefsProvider,
            app.referenceDataLoaderProvider, app.alarmHandlerProvider, app.appContextProvider,
            app.revokeTimersProvider, app.contextProvider, app.applicationSettingsProvider));
        this.visitHistoryView = unscoped(new VisitHistoryPresenterFactory(app.visitItemFactoryProvider,
            activityComponent.visitNavigatorProvider, activityComponent.settingsViewProvider,
            app.moduleAccessCheckerProvider, app.syncStatusProvider, app.approvalStateProvider,
            app.featureSettingsProvider));
        this.scheduleTimelineView = unscoped(new TimelinePresenterFactory(app.visitItemFactoryProvider,
            activityComponent.visitNavigatorProvider, activityComponent.settingsViewProvider,
            app.moduleAccessCheckerProvider, app.syncStatusProvider, app.approvalStateProvider,
            app.featureSettingsProvider));
        this.patientTimelinePresenterProvider = unscoped(new ActivityTimelinePresenterFactory(
            app.visitItemFactoryProvider, activityComponent.visitNavigatorProvider,
            activityComponent.settingsViewProvider, app.moduleAccessCheckerProvider, app.syncStatusProvider,
            app.approvalStateProvider, app.featureSettingsProvider));
        this.colleagueTimelinePresenterProvider = unscoped(new ScheduleTimelinePresenterFactory(
            app.visitItemFactoryProvider, activityComponent.visitNavigatorProvider,
            activityComponent.settingsViewProvider, app.moduleAccessCheckerProvider, app.syncStatusProvider,
            app.approvalStateProvider, app.featureSettingsProvider));
        this.personListPresenterProvider = unscoped(new PersonListPresenterFactory(app.mainThreadHandlerProvider,
            activityComponent.settingsViewProvider, app.dataManagerProvider, app.sessionUserPrefsProvider,
            app.moduleAccessCheckerProvider, activityComponent.visitNavigatorProvider,
            app.departmentDataLoaderProvider, app.featureSettingsProvider,
            activityComponent.locationSettingsRequesterProvider));
        this.lssShiftHistoryPresenterProvider = unscoped(new LssShiftHistoryPresenterFactory(app.dataManagerProvider,
            activityComponent.settingsViewProvider));
        this.lssStartPresenterProvider = unscoped(new LssStartPresenterFactory(app.dataManagerProvider,
            app.departmentDataLoaderProvider, activityComponent.settingsViewProvider, app.workTypeLookupProvider,
            app.sessionUserPrefsProvider, app.moduleAccessCheckerProvider));
        this.loginSettingsPresenterProvider = unscoped(new LoginPresenterFactory(app.applicationSettingsProvider,
            activityComponent.settingsViewProvider, app.serverHandlerProvider, app.preferencesStoreProvider,
            app.deviceScreenCheckerProvider));
        this.loginPresenterProvider = unscoped(new LoginPresenterFactory2(app.sessionManagerProvider,
            app.sessionUserPrefsProvider, activityComponent.settingsViewProvider, app.dataManagerProvider,
            app.mainThreadHandlerProvider, app.alarmAndPresenceActionsProvider, app.alarmSoundControllerProvider,
            app.featureSettingsProvider, app.moduleAccessCheckerProvider, app.timeServiceProvider,
            app.contextProvider));
        this.personnelActivityPresenterProvider = unscoped(new PersonnelActivityPresenterImplFactory(
            app.dataManagerProvider, activityComponent.settingsViewProvider, app.workShiftControllerProvider,
            app.moduleAccessCheckerProvider, app.sessionUserPrefsProvider, app.alarmAndPresenceActionsProvider));
      }

      public SessionUserPrefs injectDataStore() {
        return subComponent.appComponent.sessionUserPrefsProvider.get();
      }

      public ToastHelper injectPreferenceStore() {
        return subComponent.appComponent.toastHelperProvider.get();
      }

      public ModuleAccessChecker injectEventBus() {
        return subComponent.appComponent.moduleAccessCheckerProvider.get();
      }

      public AnalyticsTracker injectLogger() {
        return subComponent.appComponent.lockOperationProvider.get();
      }

      @SuppressWarnings("unchecked")
      public <T> T injectTimeoutPolicy() {
        return (T) assistancePresenterProvider.get();
      }

      public LocationSettingsRequester injectAccessPolicy() {
        return subComponent.accessPolicy.get();
      }

      public RevokeTimers injectTimerService() {
        return subComponent.appComponent.revokeTimersProvider.get();
      }

      public PreferencesStore injectCacheProvider() {
        return subComponent.appComponent.preferencesStoreProvider.get();
      }
    }
  }

  /**
   * The component an activity builds in onCreate from the application component and its
   * VisitModule. Each screen of the activity gets its own FragmentComponentImpl from it.
   */
  public final class ActivityComponentImpl extends SubComponentImpl {

    public ActivityComponentImpl(VisitModule visitModule) {
      super(AppComponentImpl.this, visitModule);
    }

    /** A new component for one screen of this activity. */
    public FragmentComponentImpl newFragmentComponent() {
      return new FragmentComponentImpl(this);
    }

    /**
     * A screen's component with the lock list's presenter.
     */
    public abstract static class ScreenComponentImpl extends AppComponentImpl.ScreenComponentImpl.FragmentComponentImpl {
      public Provider<Object> presenterProvider;

      public ScreenComponentImpl(AppComponentImpl.ActivityComponentImpl activityComponent) {
        super(activityComponent);
        AppComponentImpl app = activityComponent.appComponent;
        this.presenterProvider = unscoped(new LockListPresenter_Factory(app.dataManagerProvider,
            activityComponent.settingsViewProvider, app.bluetoothLockManagerProvider,
            activityComponent.lockControllerProvider, app.moduleAccessCheckerProvider));
      }
    }

    /**
     * The component a screen is injected from. It is every kind of screen component at once, so
     * each screen reads it as the type its injector names.
     */
    public static final class FragmentComponentImpl extends AppComponentImpl.SubComponentImpl.ScreenComponentImpl
        implements FragmentComponent {
      public Provider<Object> upgradePresenterProvider;

      public Provider<Object> rfidRegistrationPresenterProvider;

      public Provider<Object> personInfoPresenterProvider;

      public Provider<Object> teltaLorPresenterProvider;

      public Provider<Object> lockSettingsPresenterProvider;

      public Provider<Object> presenceHistoryPresenterProvider;

      public Provider<Object> alarmLogPresenterProvider;

      public Provider<Object> alarmHistoryPresenterProvider;

      public Provider<Object> alarmViewPagerPresenterProvider;

      public Provider<Object> workShiftPresenterProvider;

      public Provider<Object> notePresenterProvider;

      public Provider<Object> serviceSelectionPresenterProvider;

      public Provider<Object> messageDialogPresenterProvider;

      public Provider<Object> messageListPresenterProvider;

      public Provider<Object> chatPresenterProvider;

      public Provider<Object> settingsPresenterProvider;

      public Provider<Object> personLocksPresenterProvider;

      public Provider<Object> colleaguesPresenterProvider;

      public FragmentComponentImpl(AppComponentImpl.ActivityComponentImpl activityComponent) {
        super(activityComponent);
        AppComponentImpl app = activityComponent.appComponent;
        this.upgradePresenterProvider = unscoped(new FirmwareUpgradePresenterFactory(app.lockManagerProvider,
            app.dataManagerProvider, app.bluetoothLockManagerProvider, activityComponent.settingsViewProvider));
        this.rfidRegistrationPresenterProvider = unscoped(new RfidRegistrationPresenterFactory(
            app.dataManagerProvider, app.alarmAndPresenceActionsProvider));
        this.personInfoPresenterProvider = unscoped(new PersonInfoPresenterFactory(app.dataManagerProvider,
            activityComponent.settingsViewProvider, app.moduleAccessCheckerProvider,
            app.referenceDataLoaderProvider, activityComponent.locationSettingsRequesterProvider));
        this.teltaLorPresenterProvider = unscoped(new TeltaLorPresenterFactory(app.dataManagerProvider,
            activityComponent.settingsViewProvider));
        this.lockSettingsPresenterProvider = unscoped(new LockSettingsPresenterFactory(app.dataManagerProvider,
            app.alarmAndPresenceActionsProvider, app.bluetoothLockManagerProvider, app.lockManagerProvider,
            app.referenceDataLoaderProvider));
        this.presenceHistoryPresenterProvider = unscoped(new PresenceHistoryPresenterFactory(
            app.dataManagerProvider));
        this.alarmLogPresenterProvider = unscoped(new AlarmLogPresenterFactory(app.referenceDataLoaderProvider,
            app.dataManagerProvider, app.mainThreadHandlerProvider));
        this.alarmHistoryPresenterProvider = unscoped(new AlarmHistoryPresenter_Factory(app.dataManagerProvider));
        this.alarmViewPagerPresenterProvider = unscoped(AlarmViewPagerPresenter_Factory.INSTANCE);
        this.workShiftPresenterProvider = unscoped(new WorkShiftPresenterFactory(app.workShiftControllerProvider));
        this.notePresenterProvider = unscoped(new NotePresenterFactory(app.workTypeLookupProvider,
            activityComponent.settingsViewProvider, app.dataManagerProvider, app.sessionUserPrefsProvider));
        this.serviceSelectionPresenterProvider = unscoped(new ServiceSelectionPresenterFactory(
            app.dataManagerProvider, activityComponent.settingsViewProvider, activityComponent.serviceListProvider));
        this.messageDialogPresenterProvider = unscoped(new MessageDetailPresenterFactory(app.contextHolderProvider,
            app.dataBundleProvider, app.messageFetcherProvider));
        this.messageListPresenterProvider = unscoped(new MessagePresenterFactory(app.dataManagerProvider,
            activityComponent.settingsViewProvider, app.messageFetcherProvider));
        this.chatPresenterProvider = unscoped(new ChatPresenterFactory(app.dataManagerProvider,
            app.alarmAndPresenceActionsProvider, app.referenceDataLoaderProvider));
        this.settingsPresenterProvider = unscoped(new SettingsPresenterFactory(app.applicationSettingsProvider,
            activityComponent.settingsViewProvider, app.sessionUserPrefsProvider, app.moduleAccessCheckerProvider,
            app.dataManagerProvider, app.alarmAndPresenceActionsProvider, app.featureSettingsProvider));
        this.personLocksPresenterProvider = unscoped(new PersonLocksPresenterFactory(
            app.bluetoothLockManagerProvider, activityComponent.lockControllerProvider,
            activityComponent.visitNavigatorProvider, app.dataManagerProvider));
        this.colleaguesPresenterProvider = unscoped(new app.colleagues.ui.ColleaguesPresenterFactory(
            app.dataManagerProvider, app.sessionUserPrefsProvider, app.featureSettingsProvider,
            app.referenceDataLoaderProvider, activityComponent.settingsViewProvider));
      }
    }
  }
}
