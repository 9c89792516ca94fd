/*
 * Runs the user's session: logging in against one or two configured servers, storing what the
 * server returns in shared preferences, choosing the active and alarm departments, and tearing
 * everything down on logout or expiry. A login builds connection configurations and login data,
 * sends them through the server handler, and hands the reply to LoginObserver on the main thread,
 * which shows errors or continues to department selection. Most state lives in the session's
 * preferences, which saveSession, selectDepartment and setAlarmDepartments write and
 * isSessionValid reads. Logout stops services and scheduled alarms before destroySession clears
 * the stored session.
 */
package app.session;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.SingleObserver;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.realm.RealmList;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeoutException;

import app.AppContext;
import app.alarm.DepartmentDataLoader;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.login.LoginPresenter3;
import app.login.NoDepartmentsRunnable;
import app.login.LoginCompleteRunnable;
import app.alarm2.AlarmPlayer;
import app.alarm2.CurrentActivityTracker;
import app.alarm2.NotificationHelper;
import app.alarm3.AlarmHandler;
import app.alarm2.AlarmSoundController;
import app.prefs.PreferencesStore;
import app.client.core.service.version.VersionComparator;
import app.sync.AlarmAndPresenceActions;
import app.sync.AlarmDepartmentsFailureLogger;
import app.sync.AlarmDepartmentsSavedLogger;
import app.sync.AlarmSoundSettingsConsumer;
import app.sync.AlarmSoundSettingsErrorHandler;
import app.sync.ConnectionStatusHandler;
import app.sync.DeviceScreenChecker;
import app.sync.ReferenceDataLoader;
import app.sync.ReinstallPromptRunnable;
import app.firmware.callback.FirmwareCallback;
import app.mmp.MmpEvent;
import app.util.AppUtils;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.background.receivers.BeaconBatteryReceiver;
import se.dravavia.tesapp.background.services.AppRegistrationIntentService;
import se.dravavia.tesapp.background.services.TimerService;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.SessionExpired;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterSelectedAlarmDepartmentAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound.LoadRemoteAlarmSoundSettings;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DM80Settings;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ModuleType;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;

/**
 * Session manager holds the method logging in and out, switching to a new department
 * and handling events such as handling session expired
 */

public final class SessionManager {

    /**
     * Application context used to start and stop services, build intents and report connection
     * states; it is also the context passed to the session-error intent.
     */
    public final Context context;

    public SessionUserPrefs session;
    public DataManager dataManager;
    public NotificationHelper view;
    public DepartmentDataLoader departmentManager;
    public final ModuleAccessChecker featureToggles;
    public final ApplicationSettings settings;
    public FeatureSettings featureManager;
    public AlarmPlayer locationTracker;
    public PreferencesStore appInfo;
    public RealmFactory realmFactory;
    public final TimeService pinAlarm;
    public final AlarmAndPresenceActions actionRunner;

    public ServerHandler serverHandler;
    /**
     * Holds the subscription of the most recent login request; LoginObserver.onSubscribe
     * overwrites it each time login runs.
     */
    @SuppressWarnings({"squid:S1948", "FieldCanBeLocal"})
    public io.reactivex.disposables.Disposable disposable;

    public DeviceScreenChecker phoneInfo;

    public final CurrentActivityTracker errorHandler;
    /**
     * Keeps the reinstall-prompt flag, runnable and handler that selectDepartment resets and
     * reschedules, and it is passed to the session executor.
     */
    public final ConnectionStatusHandler sessionTimer;
    public AlarmSoundController staffSecurity;
    public final ReferenceDataLoader colleagueRegistry;
    public final AppContext alarmScheduler;
    /**
     * Set to true at the start of every login call and never cleared in this class; setLoggingIn
     * is the only other writer.
     */
    public boolean loggingIn;

    /**
     * Stores every collaborator in a field and registers a schedule ping listener on the server
     * handler, so pings can be handled as soon as the manager exists.
     */
    public SessionManager(PreferencesStore appInfo, SessionUserPrefs session, DataManager dataManager,
                          NotificationHelper view, DepartmentDataLoader departmentManager,
                          ModuleAccessChecker featureToggles, ApplicationSettings settings,
                          FeatureSettings featureManager, AlarmPlayer locationTracker, Context context,
                          CurrentActivityTracker errorHandler, DeviceScreenChecker phoneInfo,
                          ServerHandler serverHandler, RealmFactory factory,
                          ConnectionStatusHandler timer,
                          AlarmSoundController staffSecurity, ReferenceDataLoader colleagueRegistry,
                          AlarmAndPresenceActions alarmAndPresenceActions, AppContext alarmScheduler,
                          AlarmHandler pinAlarm, TimeService alarmManager) {
        this.appInfo = appInfo;
        this.session = session;
        this.dataManager = dataManager;
        this.view = view;
        this.departmentManager = departmentManager;
        this.featureToggles = featureToggles;
        this.settings = settings;
        this.featureManager = featureManager;
        this.locationTracker = locationTracker;
        this.context = context;
        this.errorHandler = errorHandler;
        this.phoneInfo = phoneInfo;
        this.serverHandler = serverHandler;
        this.realmFactory = factory;
        this.sessionTimer = timer;
        this.staffSecurity = staffSecurity;
        this.colleagueRegistry = colleagueRegistry;
        this.actionRunner = alarmAndPresenceActions;
        this.alarmScheduler = alarmScheduler;
        this.pinAlarm = alarmManager;

        // The ping listener stores the schedule's alarms through the AlarmHandler parameter
        // pinAlarm, not the field of that name, which holds the TimeService.
        serverHandler.setSchedulePingListener(new PingResponseListener(pinAlarm));
    }

    /**
     * Clears the stored session, removes finished exercise visits using the stored retention time,
     * closes the session Realm and reports the session to Crashlytics. The view then gets
     * isSessionValid, which reads HAS_SESSION through the cleared session.
     */
    public void destroySession() {
        timber.log.Timber.d("Destroying session");
        session.clear();
        dataManager.exerciseCleanup(session.getTimeToStoreFinishedVisits());
        dataManager.closeSessionRealm();
        AppUtils.reportSessionToCrashlytics(session);
        view.setLoggedIn(isSessionValid());
    }

    /**
     * Delegates to the data manager; the login observer uses this list to decide between selecting
     * a department and showing the no-departments path.
     */
    public List<Department> getDepartments() {
        return dataManager.getDepartments();
    }

    /**
     * Builds the server list in order of preference. The primary address is always added first;
     * the secondary is appended only when its full address is non-empty. With no secondary, the
     * list has one entry. BaseUrlInvalidException from the settings propagates to the caller, and
     * login treats it as a failed login.
     */
    public final List<ConnectionConfiguration> getConnectionConfigurations() throws Connection.BaseUrlInvalidException {
        List<ConnectionConfiguration> configurations = new ArrayList<>();
        configurations.add(new ConnectionConfiguration(
                settings.getFullPrimaryAddress(),
                serverHandler.getUserAgent(),
                settings.getPrimaryTransport(),
                false
        ));
        if (!TextUtils.isEmpty(settings.getFullSecondaryAddress())) {
            configurations.add(new ConnectionConfiguration(
                    settings.getFullSecondaryAddress(),
                    serverHandler.getUserAgent(),
                    settings.getSecondaryTransport(),
                    false
            ));
        }

        return configurations;
    }

    /**
     * Collects the credentials and device details sent with a login request. The device ID is the
     * platform's ANDROID_ID, and the SIM operator name is read from the phone info's telephony
     * manager. login fills in the two-factor fields afterwards.
     */
    public final LoginSentData buildLoginData(String username, String password) {
        LoginSentData data = new LoginSentData();
        data.password = password;
        data.username = username;
        data.phoneModel = Build.MODEL;
        data.phoneNumber = settings.getPhoneNumber();
        data.deviceId = Settings.Secure.getString(phoneInfo.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        data.phoneName = settings.getPhoneName();
        data.simCardOperator = phoneInfo.telephonyManager.getSimOperatorName();
        data.osVersion = Build.VERSION.RELEASE;
        data.manufacturer = Build.MANUFACTURER;
        data.appType = "ANDROID-TESApp";
        return data;
    }

    /**
     * Chooses how the next connection state authenticates. Each server URL has its own persisted
     * DM80 device UUID. With the DEFAULT transport, the plain username, password and change flag
     * are used. Any other transport uses the stored REST token, personnel ID and DM80-only flag
     * from the session instead.
     */
    public final ConnectionState nextConnectionState(ConnectionConfiguration connectionConfiguration,
                                                     String username, String password,
                                                     boolean change) {
        String deviceUuid = Dm80UuidPersister.getInstance().getUuid(connectionConfiguration.getUrl());
        if (connectionConfiguration.getTransport() == Connection.Transport.DEFAULT) {
            return ConnectionStateHandler.INSTANCE.nextState(
                connectionConfiguration,
                username,
                password,
                change,
                deviceUuid
            );
        } else {
            return ConnectionStateHandler.INSTANCE.nextState(
                connectionConfiguration,
                session.getRestAuthenticationToken(),
                session.getPersonnelId(),
                session.isDm80Only(),
                deviceUuid
            );
        }
    }

    /**
     * Counts departments that offer the Alarm module. For example, three departments with Alarm on
     * two of them gives a count of 2 and returns true; one or zero matches, or an empty list,
     * returns false.
     */
    public boolean hasMultipleAlarmDepartments(List<Department> departments) {
        List<Department> departmentsWithAlarm = new ArrayList<>();
        for (Department department : departments) {
            if (department.hasModule(se.dravavia.android.network.incoming.responses.login.Module.Alarm))
                departmentsWithAlarm.add(department);
        }
        return departmentsWithAlarm.size() > 1;
    }

    public boolean isSessionValid() {
        // Both the stored session flag and the stored APP_VERSION must match. A missing
        // APP_VERSION reads as -1, so the session counts as invalid.
        return session.hasSession() && session.mPreferences.getInt("APP_VERSION", -1) == 6000199;
    }

    /**
     * Setup all needed colleague data, like colleagues and chat messages
     */
    public void setupColleagueListener() {
        // Does nothing unless the Colleagues feature is enabled; all three feature checks read the
        // feature settings loaded by saveSession.
        if (featureManager.isDm80FeatureEnabled(Dm80Feature.Colleagues)) {
            // Chat messages are requested after the colleague load ends, whether it succeeded or
            // failed, as long as Chatting is enabled. A cancelled load requests nothing.
            FirmwareCallback callback = new FirmwareCallback() {
                @Override
                public void onSuccess() {
                    if (featureManager.isDm80FeatureEnabled(Dm80Feature.Chatting)) {
                        colleagueRegistry.requestChatMessages(session.getPersonnelId(), null, 0, false);
                    }
                }

                @Override
                public void onFailure() {
                    if (featureManager.isDm80FeatureEnabled(Dm80Feature.Chatting)) {
                        colleagueRegistry.requestChatMessages(session.getPersonnelId(), null, 0, false);
                    }
                }

                @Override
                public void onCancel() {

                }
            };

            // LoadAllColleagues chooses the full colleague list over the default subset; both
            // calls report back through the same callback.
            if (featureManager.isDm80FeatureEnabled(Dm80Feature.LoadAllColleagues)) {
                colleagueRegistry.getAllColleagues(callback);
            } else {
                colleagueRegistry.getColleagues(callback);
            }
        }
    }

    /**
     * Log in, calling the server to authenticate the user
     * @param callback callback such as login complete, outdated etc
     */
    public void login(String username, String password, String type, String code,
                      LoginCallback callback) {
        timber.log.Timber.i("Logging in..");
        loggingIn = true;
        if (appInfo.isAvailable()) {
            // Credentials are saved before the request is sent, so they are already stored even if
            // the login later fails.
            session.saveCredentials(username, password);
            LoginSentData loginData = buildLoginData(username, password);
            // The two-factor code and type are null on a first attempt; they are filled in when
            // the user answers a prompt that onError opened.
            loginData.twoFactor = code;
            loginData.twoFactorType = type;

            List<ConnectionConfiguration> connectionConfigurations = new ArrayList<>();
            // An invalid base URL stops the login before any request is made and is reported as a
            // failed login.
            try {
                connectionConfigurations = getConnectionConfigurations();
            } catch (Connection.BaseUrlInvalidException e) {
                ((LoginPresenter3.LoginCallback) callback).onLoginFailed();
                return;
            }

            // Log in the user
            serverHandler.login(connectionConfigurations, loginData, false)
                         .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                         .doOnSuccess(new LoginDataConsumer(this))
                         .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                         .subscribe(new LoginObserver(callback));
        } else {
            ((LoginPresenter3.LoginCallback) callback).presenter.view.showNoConnectionError();
        }
    }

    /**
     * Destroy session, stop sync engine and destroy necessary objects
     * @param hard if a final clean up should be done instead of logging out at the server
     */
    public void logout(boolean hard) {
        timber.log.Timber.i("Logging out..");
        // Disconnects the SIP client first, so no calls stay open while the rest of the session is
        // torn down.
        TESApp.createSipClient(context).disconnect();

        // Cancel the repeating beacon battery scan
        if (!staffSecurity.isEnabled()) {
            timber.log.Timber.i("Feature Staff Security is not activated. (cancel)");
        } else {
            // The scan alarm is cancelled only when staff security is enabled; the static pending
            // intent is null if LoginObserver never scheduled a scan.
            timber.log.Timber.i("Cancel MiniBeacon_ battery status scan alarm.");
            AlarmManager alarmManager = (AlarmManager) staffSecurity.context.getSystemService("alarm");
            PendingIntent scanIntent = AlarmSoundController.pendingIntent;
            if (scanIntent != null) {
                alarmManager.cancel(scanIntent);
            }
        }

        alarmScheduler.stop();

        // Sends START=false to TimerService, which reaches the service through startService rather
        // than stopping it directly.
        Intent intent = new Intent(context, TimerService.class);
        intent.putExtra("START", false);
        context.startService(intent);

        // The alarm player is reset only when the alarm module is present. Clearing the handler
        // with a null token removes all its pending callbacks and messages.
        if (featureToggles.hasAlarmModule()) {
            locationTracker.stopPlayer();
            locationTracker.persistent = false;
            locationTracker.currentSound = null;
            locationTracker.handler.removeCallbacksAndMessages(null);
        }

        // Runs after the alarms and services above are stopped, and before the registration
        // service is stopped and the server is told.
        destroySession();

        context.stopService(new Intent(context, AppRegistrationIntentService.class));
        AppUtils.sendConnectionStates(context, MmpEvent.LOGOUT);

        // A hard logout runs the server handler's final clean-up and sends no request. Otherwise
        // the logout request's error goes to ExceptionReporter and its completion to LogoutLogger.
        if (hard) {
            serverHandler.finalCleanUp();
        } else {
            serverHandler.logout().subscribe(new CallbackCompletableObserver(ExceptionReporter.INSTANCE, LogoutLogger.INSTANCE));
        }

        // Locking on the time service keeps this cancel from interleaving with other code that
        // locks the same object while changing its pending intent.
        synchronized (pinAlarm) {
            PendingIntent scheduledIntent = pinAlarm.pendingIntent;
            if (scheduledIntent != null) {
                pinAlarm.alarmManager.cancel(scheduledIntent);
            }
        }
    }

    /**
     * Update and store the user session, such as storing settings
     * @param data information about the user and the available departments
     */
    public final void saveSession(LoginReceivedData data) {
        // Writes the login reply into the session preferences in one editor, so readers see all
        // values together once apply runs. The nullInt, nullString and nullBoolean helpers decide
        // how null fields are stored.
        timber.log.Timber.d("Updating session");
        SharedPreferences.Editor editor = session.mPreferences.edit();
        editor.putString("NAME", data.personnelName);
        editor.putString("PERSONNEL_ID", data.personnelID);
        session.nullInt(editor, "timeToStoreFinishedVisits", data.timeToStoreFinishedVisits);
        session.nullString(editor, "requiredAppUrl", data.requiredAppUrlAndroid);
        session.nullString(editor, "requiredAppVersion", data.requiredAppVersionAndroid);
        session.nullInt(editor, "keyLockTimeout", data.keyLockTimeout);
        session.nullBoolean(editor, "pinCodeEnabled", data.pinCodeEnabled);
        session.nullInt(editor, "lssGracePeriod", data.lssGracePeriod);
        session.nullString(editor, "restAuthenticationToken", data.authorization);
        session.nullString(editor, "timezone", data.timeZone);
        session.nullString(editor, "tesVersion", data.tesVersion);
        // A null feature list is stored as an empty set rather than skipped. The TreeSet keeps the
        // names sorted and without duplicates.
        List<String> features = data.features;
        TreeSet<String> tesFeatures = new TreeSet<>();
        if (features != null) {
            tesFeatures.addAll(features);
        }
        editor.putStringSet("enabled_tes_features", tesFeatures);
        session.nullBoolean(editor, "autoUpgrade", data.autoUpgrade);
        session.nullBoolean(editor, "dm80Only", data.dm80Only);
        session.nullInt(editor, "beaconBatteryScanInterval", data.beaconBatteryScanInterval);
        session.nullInt(editor, "remainingPasswordDays", data.remainingPasswordDays);
        DM80Settings dm80 = data.dm80;
        // Values under this check are written only when the reply has DM80 settings. Apart from
        // the version and feature list, they are read from the top-level reply rather than the
        // dm80 object.
        if (dm80 != null) {
            session.nullString(editor, "dm80Version", dm80.version);
            List<String> dm80FeatureList = data.dm80.features;
            TreeSet<String> dm80Features = new TreeSet<>();
            if (dm80FeatureList != null) {
                dm80Features.addAll(dm80FeatureList);
            }
            editor.putStringSet("enabled_dm80_features", dm80Features);
            session.nullInt(editor, "monitorReminderTimeout", data.monitorReminderTimeout);
            session.nullIntOrZero(editor, "presenceReminderDuration", data.presenceReminderDuration);
            session.nullIntOrZero(editor, "presenceReminderFrequency", data.presenceReminderFrequency);
            session.nullIntOrZero(editor, "ackPresenceReminderFrequency", data.ackPresenceReminderFrequency);
            session.nullIntOrZero(editor, "keepAliveInterval", data.keepAliveInterval);
            session.nullIntOrZero(editor, "plannedVisitReminderDelayMinutes", data.plannedVisitReminderDelayMinutes);
            session.nullIntOrZero(editor, "plannedVisitReminderCheckIntervalMinutes",
                    data.plannedVisitReminderCheckIntervalMinutes);
            session.nullBoolean(editor, "signAlarmRfid", data.signAlarmRfid);
        }

        // Collect the modules of all departments, leaving out night rest
        HashSet<ModuleType> allModules = new HashSet<>();
        // Removes NightRest from each department's own module list, not just from the collected
        // set. DepartmentSyncTask later receives the same data object, so it also sees the lists
        // without NightRest.
        for (DepartmentReceivedData department : data.departments) {
            List<ModuleType> modules = department.modules;
            ModuleType type = ModuleType.NightRest;
            if (modules.contains(type)) {
                department.modules.remove(type);
            }
            allModules.addAll(department.modules);
        }
        HashSet<String> moduleNames = new HashSet<>();
        for (ModuleType type : allModules) {
            // Null module types are skipped, so an unrecognised value cannot put a null name into
            // ALL_MODULES.
            if (type != null) {
                moduleNames.add(type.name());
            }
        }
        editor.putStringSet("ALL_MODULES", moduleNames);
        // Setting HAS_SESSION here is what lets isSessionValid pass, as long as APP_VERSION also
        // matches.
        editor.putBoolean("HAS_SESSION", true);
        // apply updates the in-memory preferences at once and writes to disk later, so the feature
        // load and validity check below already see the new values.
        editor.apply();
        serverHandler.setKeepAliveInterval(data.keepAliveInterval);

        // Login complete, handle the response and save user data
        featureManager.loadFeatures(session);
        AppUtils.reportSessionToCrashlytics(session);

        // Department data is saved on the data manager's own thread, after the preference writes
        // above.
        dataManager.runOnDataManagerThread(new DepartmentSyncTask(this, data));

        view.setLoggedIn(isSessionValid());

        // Request FCM Token register
        context.startService(new Intent(context, AppRegistrationIntentService.class));
    }

    /**
     * Stops and resets the alarm scheduler only when no alarms are stored; with alarms left, it is
     * untouched.
     */
    public void stopIfNoAlarms() {
        if (dataManager.getAlarms().isEmpty()) {
            alarmScheduler.stop();
            alarmScheduler.reset();
        }
    }

    /**
     * Set a list of departments to observe for alarm
     */
    public void setAlarmDepartments(List<Department> departments) {
        // The IDs are kept both as a list for the data manager and as sets in preferences. Sets
        // drop duplicates, so two departments named "A" store a single name.
        ArrayList<String> departmentIds = new ArrayList<>();
        for (Department department : departments) {
            departmentIds.add(department.getId());
        }

        HashSet<String> departmentNames = new HashSet<>();
        HashSet<String> departmentGuids = new HashSet<>();
        for (Department department : departments) {
            departmentNames.add(department.getName());
            departmentGuids.add(department.getId());
        }
        SharedPreferences.Editor editor = session.mPreferences.edit();
        editor.putStringSet("ALARM_DEPARTMENT_ID", departmentGuids);
        editor.putStringSet("ALARM_DEPARTMENT_NAME", departmentNames);
        editor.apply();
        dataManager.setAlarmDepartments(departmentIds);

        // Report the selected alarm departments to the server
        ArrayList<String> ids = new ArrayList<>();
        for (Department department : departments) {
            ids.add(department.getId());
        }
        // The server is told which alarm departments were chosen, attributed to the current
        // personnel ID and sent under the currently selected department.
        RegisterSelectedAlarmDepartmentAction action = new RegisterSelectedAlarmDepartmentAction();
        action.setRegisterAlarmDepartmentSentDataAndPersonnelId(ids, actionRunner.session.getPersonnelId());
        // The two loggers receive the success and failure of the registration; completion and
        // subscription use no-op handlers.
        actionRunner.serverHandler.addAction(action, actionRunner.session.getDepartmentId())
                .subscribe(new AlarmDepartmentsSavedLogger(ids), new AlarmDepartmentsFailureLogger(ids),
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());

        // Person data is loaded for the alarm departments after the local selection is stored,
        // whatever the server registration result.
        departmentManager.loadPersonsData(departmentIds);
    }

    /**
     * Select a department to use for all department based data
     */
    public void selectDepartment(Department department) {
        // The reinstall prompt's toolbar state is cleared on every department switch, before
        // anything else changes.
        sessionTimer.reinstallShown = false;
        sessionTimer.updateToolbarState();

        // Replaces the department identity, roles and modules in preferences. Roles and modules go
        // into sorted sets, so duplicates collapse. For example, roles [nurse, admin, nurse] store
        // as {admin, nurse}.
        SharedPreferences.Editor editor = session.mPreferences.edit();
        editor.putString("DEPARTMENT_GUID", department.getId());
        editor.putString("DEPARTMENT_NAME", department.getName());
        RealmList<RealmRole> roles = department.getRoles();
        TreeSet<String> roleNames = new TreeSet<>();
        for (RealmRole role : roles) {
            roleNames.add(role.getRole());
        }
        editor.putStringSet("ROLES", roleNames);
        RealmList<RealmModule> modules = department.getModules();
        TreeSet<String> moduleNames = new TreeSet<>();
        for (RealmModule module : modules) {
            moduleNames.add(module.getModule());
        }
        editor.putStringSet("MODULES", moduleNames);
        editor.putBoolean("HAS_SESSION", true);
        editor.apply();

        // Reschedule the delayed runnable
        sessionTimer.handler.removeCallbacks(sessionTimer.reinstallRunnable);
        ReinstallPromptRunnable reinstallRunnable = new ReinstallPromptRunnable(sessionTimer);
        sessionTimer.reinstallRunnable = reinstallRunnable;
        sessionTimer.handler.postDelayed(reinstallRunnable, 5000L);

        // Server notification, department data loading and undoing a started visit happen only
        // when the data manager accepts the department change.
        if (dataManager.setDepartment(department.getId())) {
            String token = session.getFcmToken();

            // DepartmentPrefsSaver handles the server's reply to the department selection; the FCM
            // token is sent alongside the department ID and name.
            serverHandler.setSelectedDepartment(department.getId(), department.getName())
                         .subscribe(new DepartmentPrefsSaver(this));
            serverHandler.sendFcmTokenAndDepartment(token, department.getId(), department.getName());

            departmentManager.loadDepartmentData(department);
            actionRunner.undoStartVisit();
        }

        // Remote alarm sound settings are loaded only with the alarm module, using the department
        // ID stored in the session.
        if (featureToggles.hasAlarmModule()) {
            timber.log.Timber.i("ALARMSOUND - loadingREmoteAlarmSoundSettings()");
            LoadRemoteAlarmSoundSettings soundSettingsAction = new LoadRemoteAlarmSoundSettings();
            soundSettingsAction.setUserUuid(actionRunner.session.getPersonnelId());
            actionRunner.serverHandler.addAction(soundSettingsAction, actionRunner.session.getDepartmentId())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AlarmSoundSettingsConsumer(actionRunner), new AlarmSoundSettingsErrorHandler(actionRunner),
                            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        }

        // The alarm log is cleared on every department switch, whether or not the data manager
        // accepted the change.
        dataManager.clearAlarmLog();
        AppUtils.reportSessionToCrashlytics(session);
    }

    /**
     * Start the session executor and handle its termination
     */
    public final void startSessionExecutor() {
        // Runs the server handler's executor with a Realm persister factory and the connection
        // status handler. Emitted items are ignored; only completion is logged, and any error is
        // treated as an expired session.
        serverHandler.executor(new RealmPersisterFactory(this), sessionTimer)
                     .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                     .subscribe(new io.reactivex.subscribers.DisposableSubscriber() {
                         @Override
                         public void onComplete() {
                             timber.log.Timber.d("Session completed");
                         }

                         @Override
                         public void onError(Throwable e) {
                             handleSessionExpired(e);
                         }

                         @Override
                         public void onNext(Object response) {
                         }
                     });
    }

    /**
     * Handle a session expiration by reporting it and launching the error intent
     * @param throwable cause of the expiration
     */
    public void handleSessionExpired(Throwable throwable) {
        // A SessionExpired cause is not reported to Crashlytics; any other cause is wrapped with
        // its message and recorded before the user is sent out.
        if (!(throwable instanceof SessionExpired)) {
            String message = "App is throwing the user out, because of " + throwable.getMessage() + "\n";
            Exception exception = new Exception(message, throwable);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

        timber.log.Timber.w("Session expiration! Due to %s", throwable.toString());
        // The error intent is built from the cause and launched through the current activity
        // tracker.
        errorHandler.launchIntent(AppUtils.createSessionErrorIntent(context, throwable), true);
    }

    // The names other classes call these by

    public final void subscribeSession() {
        // Alias that starts the session executor.
        startSessionExecutor();
    }

    /**
     * Alias for stopIfNoAlarms.
     */
    public void cancelAlarmsIfNone() {
        stopIfNoAlarms();
    }

    /**
     * Alias for isSessionValid.
     */
    public boolean isLoggedIn() {
        return isSessionValid();
    }

    /**
     * Set while a login attempt runs; the login screen clears it when the attempt ends without a
     * session.
     */
    public void setLoggingIn(boolean loggingIn) {
        this.loggingIn = loggingIn;
    }

    /**
     * Receives the login reply on the main thread. Its callback must be a
     * LoginPresenter3.LoginCallback, because every branch casts it to reach the presenter.
     */
    public class LoginObserver implements SingleObserver {

        public LoginCallback callback;

        public LoginObserver(LoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // Storing the subscription in the outer field keeps the most recent login request
            // reachable through the manager.
            disposable = d;
        }

        @Override
        public void onSuccess(Object response) {
            LoginReceivedData receivedData = (LoginReceivedData) response;
            // Only an "OK" status continues the login; any other status shows a connection
            // failure.
            switch (receivedData.status) {
                case "OK":
                    AppUtils.sendConnectionStates(context, MmpEvent.LOGIN);

                    LoginPresenter3.LoginCallback listener = (LoginPresenter3.LoginCallback) callback;
                    LoginPresenter3 presenter = listener.presenter;
                    // When a TES version is stored and the comparator returns -1 for "16.0"
                    // against it, LoginCompleteRunnable is posted and the department checks below
                    // are skipped.
                    if (!TextUtils.isEmpty(presenter.settings.getTesVersion())
                            && new VersionComparator().compare("16.0", presenter.settings.getTesVersion()) == -1) {
                        presenter.session.post(new LoginCompleteRunnable(listener));
                    } else {
                        List<Department> departments = presenter.loginManager.getDepartments();
                        if (departments != null && !departments.isEmpty()) {
                            // With no stored required version, the default "0" is compared against
                            // the fixed app version "6.0.1".
                            String requiredVersion = presenter.settings.mPreferences.getString("requiredAppVersion", "0");
                            VersionComparator comparator = new VersionComparator();
                            timber.log.Timber.d("Current Appversion = %s", "6.0.1");
                            presenter.view.hideLoading();
                            // When the comparator returns 1 for the app version against the
                            // required version, a mandatory update screen is shown instead of
                            // selecting a department.
                            if (comparator.compare("6.0.1", requiredVersion) == 1) {
                                presenter.view.showAppUpdateMandatory();
                            } else {
                                presenter.selectDepartment();

                                // Schedule the repeating beacon battery scan
                                AlarmSoundController beaconScanner = presenter.accountStore;
                                // The scan interval is in minutes and defaults to 23 when the
                                // login reply stored none. 23 minutes gives 23 × 60 × 1000 =
                                // 1,380,000 ms between scans.
                                int scanInterval = presenter.settings.mPreferences.getInt("beaconBatteryScanInterval", 23);
                                if (!beaconScanner.isEnabled()) {
                                    timber.log.Timber.i("Feature Staff Security is not activated. (start)");
                                } else {
                                    timber.log.Timber.i("Start MiniBeacon_ battery status scan alarm.");
                                    Intent intent = new Intent(beaconScanner.context, BeaconBatteryReceiver.class);
                                    // Stored in a static field so logout can cancel the same
                                    // pending intent later.
                                    AlarmSoundController.pendingIntent =
                                            PendingIntent.getBroadcast(beaconScanner.context, 0, intent, 67108864);
                                    AlarmManager alarmManager =
                                            (AlarmManager) beaconScanner.context.getSystemService("alarm");
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    long intervalMillis = scanInterval * 60 * 1000;
                                    // The first scan fires one full interval after now, then
                                    // repeats every interval.
                                    alarmManager.setRepeating(2, elapsedRealtime + intervalMillis, intervalMillis,
                                            AlarmSoundController.pendingIntent);
                                }
                            }
                        } else {
                            // With a null or empty department list, NoDepartmentsRunnable is
                            // posted instead.
                            presenter.session.post(new NoDepartmentsRunnable(listener));
                        }
                    }
                    break;
                default:
                    ((LoginPresenter3.LoginCallback) callback).presenter.view.showConnectionFailed();
            }
        }

        @Override
        @SuppressWarnings("squid:S1871")
        public void onError(Throwable e) {
            // Maps each failure type to a view message: an invalid URL gives a login failure, a
            // timeout gives the timeout screen, an unknown host gives no connection, and anything
            // unlisted gives a connection failure.
            if (e instanceof Connection.BaseUrlInvalidException) {
                ((LoginPresenter3.LoginCallback) callback).onLoginFailed();
            } else if (e instanceof TimeoutException) {
                ((LoginPresenter3.LoginCallback) callback).presenter.view.showLoginTimeout();
            } else if (e instanceof ApiError) {
                ApiError apiError = (ApiError) e;
                LoginPresenter3 presenter = ((LoginPresenter3.LoginCallback) callback).presenter;
                String name = apiError.name;
                // An outdated version opens the new-application dialog only when the error has
                // details; without them, a generic unknown error is shown.
                if (name.equals("OutdatedVersion")) {
                    if ((LoginError) apiError.getDetails() != null) {
                        timber.log.Timber.d("Current Appversion = %s", "6.0.1");
                        presenter.view.hideLoading();
                        presenter.view.showNewApplicationDialog();
                    } else {
                        presenter.view.hideLoading();
                        presenter.view.showLoginError("Unknown Error");
                    }
                } else if (name.equals("Unknown")) {
                    presenter.view.showConnectionFailed();
                } else {
                    presenter.view.hideLoading();
                    // Two-factor and expired-password names open their own prompts; any other name
                    // is shown as the login error text.
                    switch (apiError.name) {
                        case "TwoFactor_Rfid":
                            presenter.view.showRfidPrompt();
                            break;
                        case "TwoFactor_Yubico":
                            presenter.view.showYubicoPrompt();
                            break;
                        case "PasswordExpired":
                            presenter.view.showPasswordExpired();
                            break;
                        case "TwoFactor_Sms":
                            presenter.view.showSmsCodeDialog();
                            break;
                        default:
                            presenter.view.showLoginError(apiError.name);
                            break;
                    }
                }
            } else if (e instanceof UnknownHostException) {
                ((LoginPresenter3.LoginCallback) callback).presenter.view.showNoConnectionError();
            } else {
                ((LoginPresenter3.LoginCallback) callback).presenter.view.showConnectionFailed();
            }
        }
    }

    /**
     * Interface implemented and used as a login callback
     */
    public interface LoginCallback {

    }
}
