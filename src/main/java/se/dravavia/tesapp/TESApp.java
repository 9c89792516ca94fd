/*
 * Runs once when the app process starts: it screens the device for signs of root and kills the
 * process if any is found, then sets up crash reporting, logging, Realm, the REST layer and the
 * dependency component. The built component and REST component are kept in static fields so the
 * rest of the app, and createSipClient here, can reach them. If the stored session is still valid
 * and its department can be reopened locally, it rebuilds the login data from saved preferences,
 * restores the server session over a primary and optional secondary connection, and registers SIP.
 * Otherwise the stored session data is cleared.
 */
package se.dravavia.tesapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.scottyab.rootbeer.RootBeerNative;

import sip.client.SipClientManager;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.realm.Realm;

import io.realm.log.RealmLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.telemetry.AnalyticsTracker;
import app.telemetry.CrashlyticsDebugTree;
import app.telemetry.CrashlyticsTree;
import app.telemetry.LoginRedirectExceptionHandler;
import app.telemetry.RealmTimberLogger;
import app.di.appcomponent.AppComponentImpl;
import app.di.appcomponent.AppModule;
import app.di.appcomponent.SystemModuleMarker;
import app.session.AlarmTimerStarter;
import app.session.SessionManager;
import app.session.SessionUserPrefs;
import app.util.AppUtils;

import se.dravavia.tesapp.background.services.KeepAliveService;
import se.dravavia.tesapp.background.services.TESAppService;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.RestComponent;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DM80Settings;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.Dm80UuidPersister;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Application entry point whose onCreate fills the static fields below; until onCreate reaches the
 * component build, these fields are null.
 */
public class TESApp extends MultiDexApplication {

    /**
     * Set in onCreate to the built AppComponentImpl; createSipClient casts it back to that type,
     * so it must hold an AppComponentImpl.
     */
    public static SystemModuleMarker appComponent;

    /** the rest component */
    public static RestComponent restComponent;

    /**
     * Filled from the component's lockOperationProvider right after the component is built.
     */
    public static AnalyticsTracker sessionStore;

    /**
     * Reads the static appComponent, so it only works after onCreate has assigned it; calling it
     * earlier throws NullPointerException on the cast result. The SIP client manager is obtained
     * with the application context and the TCP flag from the current application settings.
     */
    public static SipClientManager createSipClient(Context context) {
        SystemModuleMarker appComponent = TESApp.appComponent;
        SipClientManager sipClientManager = SipClientManager.getInstance
                (context.getApplicationContext(), ((AppComponentImpl) appComponent).getApplicationSettings().isSipTcpEnabled());
        return sipClientManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // root detection; the process is killed on a rooted device
        Context applicationContext = getApplicationContext();
        security.root.RootDetector rootBeer = new security.root.RootDetector(applicationContext);
        // Root is assumed if any known root-management package, any known dangerous package or an
        // su binary is present; each later check runs only while isRooted is still false, so the
        // first positive result skips the rest.
        boolean isRooted = rootBeer.hasRootManagementApp(new ArrayList<>(Arrays.asList(security.root.LockOperation.knownRootAppsPackages)))
                || rootBeer.hasRootManagementApp(new ArrayList<>(Arrays.asList(security.root.LockOperation.knownDangerousAppsPackages)))
                || rootBeer.hasBinary("su");
        if (!isRooted) {
            // system properties that indicate a debuggable or insecure build
            HashMap<String, String> dangerousProps = new HashMap<>();
            dangerousProps.put("ro.debuggable", "1");
            dangerousProps.put("ro.secure", "0");
            String[] props = null;
            Process getpropProcess = null;
            Scanner getpropScanner = null;
            try {
                getpropProcess = Runtime.getRuntime().exec("getprop");
                InputStream inputStream = getpropProcess.getInputStream();
                if (inputStream != null) {
                    getpropScanner = new Scanner(inputStream);
                    // The \A delimiter makes next() return the whole output as a single token;
                    // empty output throws NoSuchElementException, which is caught and leaves props
                    // null so this check is skipped.
                    props = getpropScanner.useDelimiter("\\A").next().split("\n");
                }
            } catch (IOException | NoSuchElementException e) {
                e.printStackTrace();
            } finally {
                if (getpropScanner != null) {
                    getpropScanner.close();
                }
                if (getpropProcess != null) {
                    getpropProcess.destroy();
                }
            }
            if (props != null) {
                for (String line : props) {
                    for (String key : dangerousProps.keySet()) {
                        if (line.contains(key)) {
                            // getprop prints lines like "[ro.secure]: [0]", so the bad value is
                            // wrapped in brackets; for example "[ro.debuggable]: [1]" contains
                            // both the key and "[1]" and marks the device as rooted.
                            String badValue = "[" + dangerousProps.get(key) + "]";
                            if (line.contains(badValue)) {
                                com.scottyab.rootbeer.util.QLog.v(key + " = " + badValue + " detected!");
                                isRooted = true;
                            }
                        }
                    }
                }
            }
        }
        if (!isRooted) {
            // system paths that must not be mounted read-write
            String[] mounts = null;
            Process mountProcess = null;
            Scanner mountScanner = null;
            try {
                mountProcess = Runtime.getRuntime().exec("mount");
                InputStream inputStream = mountProcess.getInputStream();
                if (inputStream != null) {
                    mountScanner = new Scanner(inputStream);
                    // Same whole-stream read as for getprop; failure or empty output leaves mounts
                    // null.
                    mounts = mountScanner.useDelimiter("\\A").next().split("\n");
                }
            } catch (IOException | NoSuchElementException e) {
                e.printStackTrace();
            } finally {
                if (mountScanner != null) {
                    mountScanner.close();
                }
                if (mountProcess != null) {
                    mountProcess.destroy();
                }
            }
            if (mounts != null) {
                for (String line : mounts) {
                    String[] args = line.split(" ");
                    if (args.length < 4) {
                        com.scottyab.rootbeer.util.QLog.e("Error formatting mount line: " + line);
                    } else {
                        // Fields are split on single spaces: field 1 is taken as the mount point
                        // and field 3 as the comma-separated options; in the form
                        // "device on mountpoint type fstype (options)" fields 2 and 5 are used.
                        // Lines with fewer than four fields are logged and skipped.
                        String mountPoint = args[1];
                        String mountOptions = args[3];
                        // Example: "/dev/block/dm-0 /system ext4 ro,seclabel 0 0" gives mount
                        // point "/system" and options "ro,seclabel", while "/dev/x on /system type
                        // ext4 (rw,seclabel)" gives "/system" and "rw,seclabel" after the
                        // parentheses are stripped.
                        if (args[1].equals("on") && args.length > 5) {
                            mountPoint = args[2];
                            mountOptions = args[5].replace("(", "").replace(")", "");
                        }
                        for (String pathToCheck : security.root.LockOperation.pathsThatShouldNotBeWritable) {
                            if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                for (String option : mountOptions.split(",")) {
                                    if (option.equalsIgnoreCase("rw")) {
                                        com.scottyab.rootbeer.util.QLog.v(pathToCheck + " path is mounted with rw permissions! " + line);
                                        isRooted = true;
                                        // This break only leaves the option loop; the remaining
                                        // paths and mount lines are still scanned.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!isRooted) {
            String buildTags = Build.TAGS;
            // A build signed with test keys counts as rooted; a null TAGS value does not.
            isRooted = buildTags != null && buildTags.contains("test-keys");
        }
        if (!isRooted) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                // Any first line of output from "which su" means an su path was found; any
                // Throwable from starting or reading the process is treated as not rooted.
                isRooted = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
            } catch (Throwable t) {
                isRooted = false;
            } finally {
                if (process != null) {
                    process.destroy();
                }
            }
        }
        if (!isRooted) {
            boolean nativeRooted;
            // Without the native library the native check counts as negative, but the magisk
            // binary check below still runs.
            if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                com.scottyab.rootbeer.util.QLog.e("We could not load the native library to test for root");
                nativeRooted = false;
            } else {
                String[] paths = security.root.LockOperation.getBinaryPaths();
                String[] suPaths = new String[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    // Each binary search path gets "su" appended so the native code probes those
                    // exact file paths.
                    suPaths[i] = paths[i] + "su";
                }
                RootBeerNative rootBeerNative = new RootBeerNative();
                try {
                    rootBeerNative.setLogDebugMessages(true);
                    // A positive count from the native check means root; a link error at call time
                    // is treated as negative.
                    nativeRooted = rootBeerNative.checkForRoot(suPaths) > 0;
                } catch (UnsatisfiedLinkError e) {
                    nativeRooted = false;
                }
            }
            isRooted = nativeRooted || rootBeer.hasBinary("magisk");
        }
        if (isRooted) {
            // Killing here ends the process before any storage, logging or session setup below can
            // run on a rooted device.
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        //set any persisted local data from the uuid(dm80)
        Dm80UuidPersister.init(getFilesDir().getAbsolutePath());

        // global uncaught exception handler
        Thread.setDefaultUncaughtExceptionHandler(new LoginRedirectExceptionHandler(this));
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // These keys are constants, so every crash report from this build carries the same
        // version, build type and flavor metadata.
        crashlytics.setCustomKey("Version name", "6.0.1");
        crashlytics.setCustomKey("Version code", 6000199);
        crashlytics.setCustomKey("Build type", "release");
        crashlytics.setCustomKey("Debug", false);
        crashlytics.setCustomKey("Flavor", "atesapp");
        crashlytics.setCustomKey("git hash", "e6e8f5093");

        // Each Timber log call is passed to all three planted trees in turn.
        timber.log.Timber.plant(new CrashlyticsTree());
        timber.log.Timber.plant(new CrashlyticsDebugTree());
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());

        // initialize Realm
        Context realmContext = getApplicationContext();
        // Realm must be initialized before the component is built and before the session realm is
        // opened further down.
        Realm.init(realmContext);
        //set up logging
        RealmLog.clear();
        RealmLog.setLevel(3);
        RealmLog.add(new RealmTimberLogger());

        // REST component with a user agent built from the app version
        ConnectivityManager assetManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The pattern needs three dot-separated digit groups at the start; for "6.0.1" group 1 is
        // "6.0.1", giving the user agent "TESApp/6.0.1". A version without that shape stops
        // startup with the exception below.
        Pattern versionRegExPattern = Pattern.compile("((^(?:\\d+\\.){2}\\d+))");
        Matcher matcher = versionRegExPattern.matcher("6.0.1");
        if (!matcher.find()) {
            throw new RuntimeException("6.0.1 is an incorrect app version!");
        }
        String userAgent = "TESApp/" + matcher.group(1);

        // The REST component is built first because the component builder below requires it and
        // throws if it is missing.
        restComponent =  RestComponent.Initializer.init(assetManager, userAgent, getApplicationContext());

        // Initiate dependency injector
        AppComponentImpl.Builder builder = new AppComponentImpl.Builder();
        Objects.requireNonNull(restComponent);
        builder.restComponent = restComponent;
        builder.appModule = new AppModule(this);
        if (builder.restComponent == null) {
            throw new IllegalStateException(RestComponent.class.getCanonicalName() + " must be set");
        }
        AppComponentImpl component = new AppComponentImpl(builder);
        // From here on createSipClient and other users of the static appComponent can resolve the
        // component.
        TESApp.appComponent = component;
        sessionStore = component.lockOperationProvider.get();
        //init reporting of app settings and session to Crashlytics
        AppUtils.reportSettingsToCrashlytics(component.getApplicationSettings());
        AppUtils.reportSessionToCrashlytics(component.getDataStore());

        // start the background service
        Intent intent = new Intent(this, TESAppService.class);
        int sdkInt = Build.VERSION.SDK_INT;
        // On Android O through the release before S the service is started as a foreground
        // service; on older and newer releases plain startService is used.
        if (sdkInt >= Build.VERSION_CODES.O && sdkInt < Build.VERSION_CODES.S) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        boolean sessionIntact = false;
        // Restoring needs a valid session and a non-empty stored department; if the department is
        // empty the session realm is never opened and sessionIntact stays false.
        if (component.createSyncTask().isSessionValid()) {
            if (!component.getDataStore().getDepartment().isEmpty()) {
                component.getDataManager().setSessionRealm(component.getDataStore().getRealmName(),
                        component.getDataStore().getDataStoreId());
                // setDepartment's result decides whether the session counts as intact; on false
                // the session realm opened just above is closed again.
                sessionIntact = component.getDataManager().setDepartment
                        (component.getDataStore().getDepartment());
                if (sessionIntact) {
                    //Load the alarm departments that we had in our session
                    if (component.getUserRepository().isDm80FeatureEnabled(Dm80Feature.AlarmDepartmentsSelection)) {
                        component.getDataManager().setAlarmDepartments(
                                component.getDataStore().getAlarmDepartments());
                    }
                } else {
                    // the department is not available locally
                    component.getDataManager().closeSessionRealm();
                }
            }
        } else {
            sessionIntact = false;
        }

        // The label lets the catch below leave the whole if/else early, so in that case the data
        // store is not cleared in the else branch and execution resumes at the final reporting.
        restore:
        if (sessionIntact) {
            // Features are loaded from the data store before the restore, which uses the session's
            // DM80-only flag and feature lists.
            component.getUserRepository().loadFeatures(component.getDataStore());

            //Restore the session
            SessionManager sessionManager = component.createSyncTask();

            // Ordered list of connection states handed to restoreSession: the primary server
            // always comes first and the secondary is added only when its address is non-empty.
            final ArrayList<ConnectionState> plan = new ArrayList<>();

            try {
                plan.add(sessionManager.nextConnectionState(new ConnectionConfiguration(
                        sessionManager.settings.getFullPrimaryAddress(),
                        sessionManager.serverHandler.getUserAgent(),
                        sessionManager.settings.getPrimaryTransport(), false),
                        sessionManager.session.getRestAuthenticationToken(),
                        sessionManager.session.getPersonnelId(), sessionManager.session.isDm80Only()));

                // optional secondary server
                if (!TextUtils.isEmpty(sessionManager.settings.getFullSecondaryAddress())) {

                    plan.add(sessionManager.nextConnectionState(new ConnectionConfiguration(
                            sessionManager.settings.getFullSecondaryAddress(),
                            sessionManager.serverHandler.getUserAgent(),
                            sessionManager.settings.getSecondaryTransport(), false),
                            sessionManager.session.getRestAuthenticationToken(),
                            sessionManager.session.getPersonnelId(), sessionManager.session.isDm80Only()));
                }
            } catch (final Connection.BaseUrlInvalidException ex) {
                // After handleSessionExpired, the rest of the restore is skipped.
                sessionManager.handleSessionExpired(ex);
                break restore;
            }


            String fcmToken = sessionManager.session.getFcmToken();

            SessionUserPrefs userPrefs = sessionManager.session;
            Objects.requireNonNull(userPrefs);
            // The login data is rebuilt from values stored in the session preferences; keys that
            // were never stored fall back to the literal defaults, for example keyLockTimeout
            // becomes 30, lssGracePeriod 0 and requiredAppVersion "0".
            LoginReceivedData data = new LoginReceivedData();
            data.personnelName = userPrefs.getName();
            data.personnelID = userPrefs.getPersonnelId();
            data.timeToStoreFinishedVisits = userPrefs.getTimeToStoreFinishedVisits();
            data.requiredAppUrlAndroid = userPrefs.mPreferences.getString("requiredAppUrl", "");
            data.requiredAppVersionAndroid = userPrefs.mPreferences.getString("requiredAppVersion", "0");
            data.keyLockTimeout = userPrefs.mPreferences.getInt("keyLockTimeout", 30);
            data.pinCodeEnabled = userPrefs.mPreferences.getBoolean("pinCodeEnabled", false);
            data.lssGracePeriod = userPrefs.mPreferences.getInt("lssGracePeriod", 0);
            data.authorization = userPrefs.getRestAuthenticationToken();
            data.timeZone = userPrefs.getTimezone();
            data.tesVersion = userPrefs.mPreferences.getString("tesVersion", null);
            data.features = new ArrayList<>();
            data.features.addAll(userPrefs.getStringSet("enabled_tes_features"));
            data.autoUpgrade = userPrefs.mPreferences.getBoolean("autoUpgrade", false);
            data.dm80Only = userPrefs.isDm80Only();
            data.beaconBatteryScanInterval = userPrefs.mPreferences.getInt("beaconBatteryScanInterval", 23);
            data.dm80 = new DM80Settings();
            data.dm80.version = userPrefs.getDm80Version();
            data.dm80.features = new ArrayList<>();
            data.dm80.features.addAll(userPrefs.getStringSet("enabled_dm80_features"));
            data.monitorReminderTimeout = userPrefs.mPreferences.getInt("monitorReminderTimeout", 30);
            data.presenceReminderDuration = userPrefs.mPreferences.getInt("presenceReminderDuration", 15);
            data.presenceReminderFrequency = userPrefs.getPresenceReminderFrequency();
            data.ackPresenceReminderFrequency = userPrefs.mPreferences.getInt("ackPresenceReminderFrequency", 30);
            data.remainingPasswordDays = userPrefs.getRemainingPasswordDays();
            data.keepAliveInterval = userPrefs.mPreferences.getInt("keepAliveInterval", 20);
            data.plannedVisitReminderDelayMinutes = userPrefs.mPreferences.getInt("plannedVisitReminderDelayMinutes", 5);
            data.plannedVisitReminderCheckIntervalMinutes = userPrefs.mPreferences.getInt("plannedVisitReminderCheckIntervalMinutes", 5);
            data.signAlarmRfid = userPrefs.isSignAlarmRfid();

            String departmentGuid = sessionManager.session.getDepartmentGuid();
            io.reactivex.Completable single = sessionManager.serverHandler.restoreSession(plan, false,
                    sessionManager.session.getPersonnelId(), fcmToken,
                    data ,departmentGuid, sessionManager.session.getDepartmentName());

            AlarmTimerStarter alarmTimerStarter = new AlarmTimerStarter(sessionManager);

            io.reactivex.functions.Consumer<Throwable> errorConsumer = throwable -> sessionManager.handleSessionExpired(throwable);

            // On completion the AlarmTimerStarter action runs; on error the session manager's
            // expiry handling is called with the throwable.
            single.subscribe(new CallbackCompletableObserver(errorConsumer, alarmTimerStarter));

            ApplicationSettings settings = component.getApplicationSettings();
            try {
                // SIP registration is not gated on the restore result; an IllegalArgumentException
                // from it is only logged and does not stop startup.
                createSipClient(this.getApplicationContext())
                        .register(
                                settings.getPhoneNumber(),
                                settings.getSipPassword(),
                                settings.getSipServerAddress(),
                                settings.useSipInfo()
                                );
            } catch (IllegalArgumentException iae) {
                timber.log.Timber.e(iae.getMessage());
            }

            Intent reconnectIntent = new Intent(this, KeepAliveService.class);
            // The keep-alive service is started with the "send_reconnect" action to request a
            // reconnect.
            reconnectIntent.setAction("send_reconnect");
            startService(reconnectIntent);
        } else {
            // Reached when the session is invalid, has no department or the department could not
            // be reopened; the stored session data is wiped.
            component.getDataStore().clear();
        }

        AppUtils.reportSessionToCrashlytics(component.getDataStore());

        // A fresh session check runs here, after the restore or clear, and its result tells the
        // sync service whether a session is active.
        component.syncServiceProvider.get().setSessionActive(component.createSyncTask().isSessionValid());

        // Runs on every start, whether or not a session was restored.
        component.createSessionHolder().installMissingRingtones();
    }

}
