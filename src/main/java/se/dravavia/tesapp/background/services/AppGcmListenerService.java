/*
 * Dispatches Firebase push messages by their "message" key. Each call first loads its
 * collaborators from the application component into public fields and reports any networkType to
 * the server handler. It then runs at most one branch. Session-bound branches record the push and
 * hand work to the data manager thread or to the reference data action queue. Other branches
 * update feature settings, switch file logging, reply through GcmSendTask, show a dialog, ping
 * devices or clear app data. Unknown or empty actions do nothing beyond the network-type report.
 */
package se.dravavia.tesapp.background.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.telemetry.FileLogTree;
import app.mmp.network.GcmSendTask;
import app.mmp.network.LogUploadTask;
import app.mmp.network.MessageState;
import app.background.tasks.AddDisabledFeatureTask;
import app.background.tasks.AddEnabledFeatureTask;
import app.background.tasks.AlarmRevokedTask;
import app.background.tasks.ConnectionCheckConsumer;
import app.background.tasks.IgnoreErrorConsumer;
import app.background.tasks.IgnoreResultConsumer;
import app.background.tasks.LogErrorConsumer;
import app.background.tasks.RejectForwardedAlarmTask;
import app.background.tasks.SyncSequenceTask;
import app.di.appcomponent.AppComponentImpl;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm2.AlarmPlayer;
import app.alarm2.CurrentActivityTracker;
import app.prefs.PreferencesStore;
import app.alarm3.RevokeTimers;
import app.session.SessionManager;
import app.session.SessionUserPrefs;
import app.sync.ColleagueListConsumer;
import app.sync.ReferenceDataLoader;
import app.dialog.ToastHelper;
import app.util.AppUtils;

import org.json.JSONObject;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.DialogActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.SharedPrefObject;
import se.dravavia.tesapp.data.models.AlarmRevoke;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.MultipleUsersLoggedInException;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAlarmsAction;

public class AppGcmListenerService extends FirebaseMessagingService {

    public static final int loadMarker = 0;

    public PreferencesStore preferenceStore;
    /**
     * Created on first use by sendMessage or Disable_Log and reused afterwards; every send
     * overwrites its sendTask with the newest task.
     */
    public MessageState messageSender;
    public FeatureSettings featureSettings;
    public ApplicationSettings applicationSettings;
    public DataManager dataManager;
    /**
     * Holds the latest Send_Ping subscription, so the next Send_Ping can dispose it.
     */
    public Disposable pingSubscription;
    public SessionManager logoutController;
    /**
     * Set by Enable_Log and cleared by Disable_Log. It lives only as long as this service
     * instance.
     */
    public FileLogTree fileLogTree;
    public ToastHelper toastNotifier;
    public AlarmPlayer notifier;
    public RevokeTimers revokeTimers;
    public ModuleAccessChecker presenceChecker;
    public ReferenceDataLoader referenceDataLoader;
    public ServerHandler serverHandler;

    public SessionUserPrefs userSession;


    @Override
    public void onMessageReceived(RemoteMessage message) {


        message.getFrom();

        // The string payload, without the transport's own keys
        Map data = message.getData();

        // All fields are refilled on every message before any branch runs, and the branches depend
        // on them being set.
        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;

        preferenceStore = appComponent.preferencesStoreProvider.get();
        featureSettings = appComponent.featureSettingsProvider.get();
        applicationSettings = appComponent.applicationSettingsProvider.get();
        userSession = appComponent.sessionUserPrefsProvider.get();

        dataManager = appComponent.dataManagerProvider.get();
        referenceDataLoader = appComponent.referenceDataLoaderProvider.get();
        revokeTimers = appComponent.revokeTimersProvider.get();
        notifier = appComponent.alarmPlayerProvider.get();
        presenceChecker = appComponent.moduleAccessCheckerProvider.get();
        serverHandler = appComponent.serverComponent.getServerHandler();
        toastNotifier = appComponent.toastHelperProvider.get();
        logoutController = appComponent.createSyncTask();

        RealmFactory realmFactory = appComponent.realmFactoryProvider.get();

        String messageAction = (String)data.get("message");
        String networkType = (String) data.get("networkType");

        // This runs before the action check, so a push that carries only networkType still updates
        // the transport.
        if(!TextUtils.isEmpty(networkType)){
            serverHandler.pushReceived(ServerHandler.getNetworkTransport(networkType));
        }

        Timber.d("Message is %s", messageAction);

        String actionId = (String)data.get("actionId");

        if(!TextUtils.isEmpty(messageAction)) {

            // GcmValid echoes the actionId back to the server through sendMessage; without an
            // actionId no reply is sent.
            if (messageAction.equals("GcmValid")) {
                if (null != actionId) {
                    Bundle extras = new Bundle();
                    extras.putString("Message", "GcmValid");
                    extras.putString("ActionId", actionId);
                    sendMessage(extras);
                }
            } else if (messageAction.equals("MultipleUsersLoggedIn")) {
                // With an active session, the push is recorded and the session error screen is
                // launched with local_logout set. The screen carries a
                // MultipleUsersLoggedInException whose text comes from extraData. Without a
                // session the push is ignored.
                if (userSession.hasSession()) {
                    preferenceStore.recordPush();
                    String error = (String) data.get("extraData");
                    RuntimeException exception = new MultipleUsersLoggedInException(error);
                    Timber.w("ThrowOut \ud83e\udd2e Due to %s", exception.toString());
                    CurrentActivityTracker intentLauncher = logoutController.errorHandler;
                    Intent intent = AppUtils.createSessionErrorIntent(logoutController.context, exception);
                    intent.putExtra("local_logout", true);
                    intentLauncher.launchIntent(intent, true);
                }
            } else if (messageAction.equals("Alarms")) {
                // Requires both a session and the alarm module. A GetAlarmsAction for the pushed
                // device uuid is queued on the reference data loader's action handler over its
                // session connection. Results are consumed on the main thread by
                // ColleagueListConsumer. ON_ERROR_MISSING passes any error to
                // RxJavaPlugins.onError.
                if (userSession.hasSession() && presenceChecker.hasAlarmModule()) {
                    preferenceStore.recordPush();
                    String dm80uuid = (String)data.get("dm80uuid");
                    GetAlarmsAction action = new GetAlarmsAction();
                    action.setDm80Uuid(dm80uuid);
                    referenceDataLoader.actionHandler
                            .addAction(action, referenceDataLoader.session.getConnection())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ColleagueListConsumer(referenceDataLoader, dm80uuid),
                                    io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                }
            } else if (messageAction.equals("ChatMassage")) {
                // The action must match "ChatMassage" exactly, and chatting must be enabled. The
                // extraData string goes to SyncSequenceTask on the data manager thread.
                if (userSession.hasSession() && featureSettings.isDm80FeatureEnabled(Dm80Feature.Chatting)) {
                    preferenceStore.recordPush();
                    String extraData = (String) data.get("extraData");
                    dataManager.runOnDataManagerThread(new SyncSequenceTask(this, extraData));
                }
            } else if (messageAction.equals("RevokeAlarm")) {
                if (userSession.hasSession()) {
                    preferenceStore.recordPush();
                    String alarmInstances = (String) data.get("extraData");
                    AlarmRevoke alarmRevoke;

                    // When extraDataJson is present, Gson parses it into a full AlarmRevoke.
                    // Otherwise one is built from the plain extraData string with a null second
                    // argument.
                    String jsonAlarmRevoke = (String) data.get("extraDataJson");
                    if (jsonAlarmRevoke != null){
                        alarmRevoke = new com.google.gson.Gson().fromJson(jsonAlarmRevoke, AlarmRevoke.class);
                    } else {
                        alarmRevoke = new AlarmRevoke(alarmInstances, null);
                    }

                    dataManager.runOnDataManagerThread(new AlarmRevokedTask(this, alarmRevoke));
                }
            } else if (messageAction.equals("RejectedForwardedAlarm")) {
                if (userSession.hasSession()){
                    preferenceStore.recordPush();
                    String alarmId = (String)data.get("extraData");
                    dataManager.runOnDataManagerThread(new RejectForwardedAlarmTask(this, alarmId));
                }
            } else if (messageAction.equals("KeepAliveRequest")) {
                // KeepAliveRequest needs no session: it records activity and asks KeepAliveService
                // to send a keep-alive.
                preferenceStore.recordActivity();
                Intent intent = new Intent(this, KeepAliveService.class);
                intent.setAction("send_keep_alive");
                startService(intent);
            } else if (messageAction.equals("Feature")) {
                // The features value is a JSON object that maps feature names to boolean strings.
                // For example, {"Chatting":"false"} removes Chatting from the in-memory set, adds
                // it to the stored disabled set and queues AddDisabledFeatureTask. Entries with an
                // empty key or value are skipped.
                try {
                    String features = (String)data.get("features");
                    JSONObject jsonFeatures = new JSONObject(features);
                    Iterator keys =  jsonFeatures.keys();

                    while (keys.hasNext()) {
                        String key = (String)keys.next();
                        if(TextUtils.isEmpty(key)){
                            continue;
                        }
                        String featureEnabledString = jsonFeatures.getString(key);

                        if(TextUtils.isEmpty(featureEnabledString)){
                            continue;
                        }

                        // valueOf throws for a name that is not a Dm80Feature, and malformed JSON
                        // throws too. Either ends the whole loop, and features handled before it
                        // keep their changes.
                        Dm80Feature feature = Dm80Feature.valueOf(key);
                        // Boolean.valueOf gives true only for "true" in any letter case; any other
                        // non-empty text, such as "1" or "yes", disables the feature.
                        Boolean featureEnabled = Boolean.valueOf(featureEnabledString);
                        if(featureEnabled){
                            featureSettings.dm80Features.add(feature);
                            SharedPrefObject prefs = userSession;
                            SharedPreferences.Editor editor = prefs.mPreferences.edit();
                            // The stored disabled set is adjusted to match the in-memory set, so
                            // an enabled feature is no longer listed as disabled.
                            Set<String> disabledFeatures = prefs.getStringSet("disabled_dm80_features");
                            if (disabledFeatures.contains(feature.toString())) {
                                disabledFeatures.remove(feature.toString());
                            }
                            editor.putStringSet("disabled_dm80_features", disabledFeatures);
                            editor.apply();
                            dataManager.runOnDataManagerThread(new AddEnabledFeatureTask(this, key));
                        } else {
                            featureSettings.dm80Features.remove(feature);
                            SharedPrefObject prefs = userSession;
                            SharedPreferences.Editor editor = prefs.mPreferences.edit();
                            Set<String> disabledFeatures = prefs.getStringSet("disabled_dm80_features");
                            if (!disabledFeatures.contains(feature.toString())) {
                                disabledFeatures.add(feature.toString());
                            }
                            editor.putStringSet("disabled_dm80_features", disabledFeatures);
                            editor.apply();
                            dataManager.runOnDataManagerThread(new AddDisabledFeatureTask(this, key));
                        }

                        // A Presence change also sends its own broadcast carrying the new state in
                        // presence_enabled.
                        if(feature.equals(Dm80Feature.Presence)){
                            Intent intent = new Intent();
                            intent.setAction("com.dravavia.tesapp.update.presence");
                            intent.putExtra("presence_enabled", featureEnabled);
                            sendBroadcast(intent);
                        }
                    }
                } catch (Exception e) {
                    Timber.e("exception %s", e.toString());
                }
                // This sits outside the try block, so the features-updated broadcast is sent even
                // when parsing failed partway.
                Intent intent = new Intent();
                intent.setAction("com.dravavia.tesapp.update.features");
                sendBroadcast(intent);
            } else if (messageAction.equals("Enable_Log")) {
                // Every existing FileLogTree is removed before a new one is planted, so repeated
                // Enable_Log messages leave exactly one file tree.
                uprootFileLogTrees();
                fileLogTree = new FileLogTree();
                Timber.plant(fileLogTree);
            } else if (messageAction.equals("Disable_Log")) {
                // Disable_Log stops file logging first. It then uploads logs with LogUploadTask,
                // which receives the push data and the application settings.
                if (null != fileLogTree) {
                    Timber.uproot(fileLogTree);
                    fileLogTree = null;
                }
                uprootFileLogTrees();

                if(null == messageSender) {
                    messageSender = new MessageState();
                }

                LogUploadTask logUploadTask = new LogUploadTask(messageSender, data, applicationSettings);
                messageSender.sendTask = logUploadTask;
                logUploadTask.execute(new Void[]{null, null, null});
            } else if(messageAction.equals("FeatureRequest")){
                Bundle extras = new Bundle();
                // FeatureRequest replies with the enabled feature names joined by commas, such as
                // "Chatting,Presence". When no feature is enabled, no reply is sent.
                ArrayList<String> enabledFeatures = featureSettings.getEnabledFeatureNames();
                if (enabledFeatures.size() > 0) {
                    extras.putString("EnabledFeatures", TextUtils.join(",", enabledFeatures));
                    sendMessage(extras);
                }
            } else if(messageAction.equals("ShowDialog")){
                String text = (String)data.get("text");
                String title = (String)data.get("title");
                Intent intent = new Intent(this, DialogActivity.class);
                intent.setAction("com.dravavia.show.message_to_user");
                intent.putExtra("tilte", title);
                intent.putExtra("message", text);
                // NEW_TASK is required to start an activity from a service context; CLEAR_TOP
                // reuses a DialogActivity already in the task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if(messageAction.equals("Send_Ping")){
                Timber.d("Send Ping");
                if(userSession.hasSession()) {
                    preferenceStore.recordActivity();
                    String dm80Uuid = (String) data.get("dm80uuid");
                    // The previous ping subscription is released via dispose() before a new one replaces
                    // it, so at most one is kept.
                    if(null != pingSubscription){
                        pingSubscription.dispose();
                    }

                    // With a uuid, only that device is pinged: ConnectionCheckConsumer handles the
                    // result, errors are logged, and the observer itself is stored as the
                    // disposable. Without a uuid, all devices are pinged, results and errors are
                    // ignored, and RequestMax requests an unbounded number of items.
                    if(dm80Uuid != null){
                        io.reactivex.Maybe pingRequest = serverHandler.pingFromPushDm80(dm80Uuid)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        io.reactivex.internal.operators.maybe.MaybeCallbackObserver pingObserver = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver<>(ConnectionCheckConsumer.INSTANCE,
                                LogErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION);
                        pingRequest.subscribe(pingObserver);
                        pingSubscription = pingObserver;

                    } else {

                        pingSubscription = serverHandler.pingV2AllDm80s()
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(IgnoreResultConsumer.INSTANCE,
                                        IgnoreErrorConsumer.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, RequestMax.INSTANCE);
                    }
                }
            } else if(messageAction.equals("Clear_application_data")){
                Timber.d("Clear_application_data");
                // Clearing application data
                Context context = getApplicationContext();
                // clearApplicationUserData wipes the app's data and ends its process.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                if (am != null) {
                    am.clearApplicationUserData();
                }
            }
        }
    }

    /**
     * Removes every planted FileLogTree, including any not held in the fileLogTree field.
     */
    private static void uprootFileLogTrees() {
        for (Timber.Tree tree : Timber.forest()) {
            if (tree instanceof FileLogTree) {
                Timber.uproot(tree);
            }
        }
    }

    /**
     * Sends the extras upstream through a new GcmSendTask. It reuses one MessageState and replaces
     * that state's current sendTask.
     */
    public final void sendMessage(Bundle extras) {
        Timber.d("sendMessage ()");
        if(null == messageSender) {
            messageSender = new MessageState();
        }
        GcmSendTask gcmSendTask = new GcmSendTask(messageSender, extras);
        messageSender.sendTask = gcmSendTask;
        gcmSendTask.execute(new Void[]{null, null, null});
    }
}
