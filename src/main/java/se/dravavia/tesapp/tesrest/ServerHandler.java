/*
 * Coordinates the app's sessions with one or more remote servers. It builds Connection objects
 * from configurations, reacts to each connection's state stream by logging in, and routes queued
 * actions through an ActionExecutor. The login result, push token and selected department flow
 * through BehaviorSubjects; once all three have values, they trigger token and department
 * registration. Ping methods fall back from newer to older server actions on HTTP 404 and report
 * other failures to an AlarmConnectionMonitor, while network hints from responses and pushes turn
 * Wi-Fi on or off. The expected order is login or restoreSession, then executor, then logout,
 * which stops the executor and releases every connection.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava2.HttpException;

import timber.log.Timber;

import se.dravavia.tesapp.tesrest.actionhandler.ActionExecutor;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.actionhandler.SessionExpired;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PingDm80Action;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PingDm80v2Action;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PingPushedAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PingScheduledAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterDepartmentActionV1;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterDepartmentActionV2;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterTokenAction;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.IsExternalReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.phone.RegisterPhoneSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.token.RegisterTokenSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.tesapp.tesrest.model.generaldata.SchedulePingDto;
import se.dravavia.tesapp.tesrest.persistence.PersisterFactory;
import se.dravavia.tesapp.tesrest.rxjavautils.SkipErrorOperatorUtil;
import se.dravavia.tesapp.tesrest.tes.SchedulePingListener;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

@ApplicationScope
public class ServerHandler {

    /**
     * Limits the wait for a throwaway connection to reach a state with a service; the timeout
     * applies to each gap between state emissions, so 10 s without any state fails the probe.
     */
    private static final long PING_TIMEOUT_SECONDS = 10;
    /**
     * Serves two purposes: it caps how long login waits for its first result, and it sets the
     * delay after which a login configured with both transports turns Wi-Fi back on.
     */
    private static final long LOGIN_UI_TIMEOUT = 60;

    /**
     * Each entry pairs a live Connection with the subscription to its state stream. The list
     * object itself is never replaced, only cleared and refilled by subscribeConnectionStates, so
     * getConnectionList hands out this same instance.
     */
    private List<Pair<Connection, Disposable>> mConnectionList = new ArrayList<>();

    /**
     * Set only between startExecutor and logout or finalCleanUp; addAction queues work on it only
     * while it is set.
     */
    private ActionExecutor mCurrentExecutor;
    private int mKeepAliveInterval = 20;
    private NetworkChecker mNetworkChecker;
    /**
     * Credentials for the current login. actOnConnectionStateChange starts a login only while this
     * is non-null, so clearing it during logout prevents new logins from state changes.
     */
    private LoginSentData mLoginData;
    /**
     * Taken from the login response, or given to restoreSession, and used by startExecutor to
     * choose the persister.
     */
    private String mPersonnelId;

    /**
     * These subjects feed the combineLatest in setupRegisterTokenAndRegisterDepartment. As
     * BehaviorSubjects they replay their latest value, so a value pushed before that subscription
     * still counts.
     */
    private BehaviorSubject<String> mTokenSubject;
    private BehaviorSubject<Pair<String, String>> mDepartmentSubject;
    private BehaviorSubject<LoginReceivedData> mLoginSubject;
    /**
     * Receives each department registration result; every setSelectedDepartment call replaces it.
     */
    private BehaviorSubject<RegisterDepartmentDto> mDepartmentResponseSubject;

    private AlarmConnectionMonitor mAlarmConnectionMonitor;
    private final Context mContext;
    private final String mUserAgent;
    private final WifiManager mWifiManager;

    private Disposable mLoginSubscription;
    private Disposable mLoginWifiSubscription;
    private Disposable mLoginMobileSubscription;
    private Disposable mRegisterPhoneSubscription;

    private SchedulePingListener mSchedulePingListener;

    /**
     * The subjects are created here so setFcmToken and setSelectedDepartment have a target even
     * before any login; the Wi-Fi manager is taken from the application context.
     */
    public ServerHandler(Context context, String userAgent) {
        mContext = context;
        mUserAgent = userAgent;
        mAlarmConnectionMonitor = new AlarmConnectionMonitor();
        mTokenSubject = BehaviorSubject.create();
        mLoginSubject = BehaviorSubject.create();
        mDepartmentSubject = BehaviorSubject.create();
        mDepartmentResponseSubject = BehaviorSubject.create();
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Called for every state a connection emits. A connected state that has a service but no login
     * starts a login, and on success it stores the personnel id and publishes the result on
     * mLoginSubject. A connected, logged-in state with a running executor asks it to restore
     * failed actions. Synchronized like startExecutor, doLogout and restoreSession, so the
     * executor and login fields are read under the same lock.
     */
    private synchronized void actOnConnectionStateChange(ConnectionState state,
                                                         Connection connection,
                                                         LoginReceivedData preExternalLoginData,
                                                         boolean isExternalLogin) {

        if (state.getConnectionToRemoteState()
                == Connection.ConnectionToRemoteState.CONNECTED) {

            if (state instanceof HasService) {
                if (!(state instanceof LoggedIn)) {
                    // With no credentials, for instance after logout cleared them, no login is
                    // attempted.
                    if (mLoginData != null) {
                        // External path: the connection reuses the login result the caller already
                        // holds instead of sending credentials.
                        if (preExternalLoginData != null) {
                            connection.loginExternally(preExternalLoginData)
                                    .doOnNext(loginReceivedData -> mPersonnelId =
                                            loginReceivedData.personnelID)
                                    .subscribe(
                                            this::setLoginReceivedData,
                                            thrown -> onExternalLoginFailed(connection, thrown));
                        } else {
                            connection.login(mLoginData, isExternalLogin)
                                    .doOnNext(loginReceivedData -> mPersonnelId =
                                            loginReceivedData.personnelID)
                                    .subscribe(
                                            this::setLoginReceivedData,
                                            thrown -> onLoginFailed(connection, thrown));
                        }
                    }
                } else if (mCurrentExecutor != null) {
                    // Reached only when mCurrentExecutor is non-null, which restoreFailed
                    // requires.
                    restoreFailed();
                }
            }
        } else {
            // Any state other than connected reports lost connectivity to the monitor, together
            // with whether airplane mode is on.
            mAlarmConnectionMonitor.failOnNoConnectivity(isOnAirPlaneMode());
        }
    }

    /**
     * Returns true only when the error is an HTTP 404, which lets callers fall back to an older
     * action. Any other error is counted as a connection failure on the monitor and returns false.
     */
    private boolean checkIf404OrHandleConnectionFail(Throwable error) {
        boolean fail = !is404(error);
        if (fail) {
            mAlarmConnectionMonitor.connectionFail();
        }
        return !fail;
    }

    /**
     * Runs cleanup on every connection asynchronously on the io scheduler. The pairs stay in the
     * list and their state subscriptions are not disposed; subscribeConnectionStates empties the
     * list on the next build.
     */
    private void cleanUpAllConnection() {
        getConnectionList()
                .subscribe(pairs -> {
                    for (Pair<Connection, Disposable> pair : pairs) {
                        pair.first.cleanup();
                    }
                });
    }

    /**
     * Resets per-session state: it detaches the monitor listener, forgets credentials and
     * personnel id, stops the executor, disposes the network checker and cancels the login network
     * timers. The connections themselves are left to logoutConnections or cleanUpAllConnection.
     */
    private void clearLocalFieldsOfServerhandler() {
        mAlarmConnectionMonitor.setListener(null);
        mLoginData = null;
        mPersonnelId = null;

        if (mCurrentExecutor != null) {
            mCurrentExecutor.stop();
            mCurrentExecutor = null;
        }

        if (mNetworkChecker != null) {
            mNetworkChecker.dispose();
            mNetworkChecker = null;
        }
        disposeLoginNetworkTimers();
    }

    /**
     * Only disposes; the fields keep the disposed subscriptions. This does no harm, because
     * disposing an RxJava subscription again has no effect.
     */
    private void disposeLoginNetworkTimers() {
        if (mLoginMobileSubscription != null) {
            mLoginMobileSubscription.dispose();
        }
        if (mLoginWifiSubscription != null) {
            mLoginWifiSubscription.dispose();
        }
    }

    /**
     * Turns each configuration into its first ConnectionState through the shared state handler,
     * keeping the input order.
     */
    private List<ConnectionState> createStatesFromConfigurations(List<ConnectionConfiguration> configurations) {
        List<ConnectionState> states = new ArrayList<>();
        for (ConnectionConfiguration configuration : configurations) {
            states.add(ConnectionStateHandler.INSTANCE.nextState(configuration));
        }
        return states;
    }

    /**
     * Fields are cleared first, so any state change seen during logout finds no credentials and no
     * executor.
     */
    private synchronized Completable doLogout() {
        clearLocalFieldsOfServerhandler();
        return logoutConnections();
    }

    /**
     * Blocks the calling thread until every connection's configuration has been read. It throws
     * NoConnectionsException when the list is empty, which switchNetwork catches.
     */
    private List<ConnectionConfiguration> getConfigurations() {

        return getConnections()
                .map(pair -> pair.first)
                .map(connection -> connection.getConnectionState().getConnectionConfiguration())
                .toList()
                .blockingGet();
    }

    /**
     * Emits the list instance once, delivered on the io scheduler, so subscribers run later on
     * another thread and see the list as it is at that moment.
     */
    private Observable<List<Pair<Connection, Disposable>>> getConnectionList() {
        return Observable.just(mConnectionList)
                .observeOn(Schedulers.io());
    }

    /**
     * Throws at call time instead of emitting an error, so callers must catch
     * NoConnectionsException synchronously.
     */
    private Observable<Pair<Connection, Disposable>> getConnections() {
        if (mConnectionList.isEmpty()) {
            throw new NoConnectionsException();
        }
        return getConnectionsIfTheyExist();
    }

    /**
     * An empty list gives an empty stream that just completes; items are delivered on the io
     * scheduler.
     */
    private Observable<Pair<Connection, Disposable>> getConnectionsIfTheyExist() {
        return Observable.fromIterable(mConnectionList)
                .observeOn(Schedulers.io());
    }

    /**
     * Blocks until every connection's state has been read, then keeps only the states that are
     * both connected and logged in. NoConnectionsException from getConnections propagates when
     * there are no connections.
     */
    private List<ConnectionState> getDataForAllActiveConnections() {
        return (List<ConnectionState>) Observable.fromIterable(getDataForAllConnections())
                .filter(state -> state.getConnectionToRemoteState()
                        == Connection.ConnectionToRemoteState.CONNECTED)
                .filter(state -> state instanceof LoggedIn)
                .toList()
                .toObservable()
                .blockingFirst();

    }

    /**
     * Maps a server or push string to a transport. Unknown strings fall back to DEFAULT, which
     * switchNetwork ignores. A null string would throw from the switch, so handleCheckConnection
     * checks for empty first.
     */
    public static Connection.Transport getNetworkTransport(String transportAsString) {
        Connection.Transport transport;
        switch (transportAsString) {
            case "WIFI":
                transport = Connection.Transport.WIFI;
                break;
            case "MOBILE":
                transport = Connection.Transport.MOBILE;
                break;
            case "DEFAULT":
                transport = Connection.Transport.DEFAULT;
                break;
            default:
                transport = Connection.Transport.DEFAULT;
                break;
        }

        return transport;
    }

    /**
     * A null or empty network type leaves the network alone. Otherwise, for example, "MOBILE" goes
     * through switchNetwork, which turns Wi-Fi off only if some configuration uses mobile.
     */
    private void handleCheckConnection(CheckConnectionReceivedData checkConnectionReceivedData) {
        if (!TextUtils.isEmpty(checkConnectionReceivedData.networkType)) {
            String newState = checkConnectionReceivedData.networkType;
            switchNetwork(ServerHandler.getNetworkTransport(newState));
        }
    }

    /**
     * A 404 to the V2 registration leads to V1 with the same GUID; the name is not part of V1. Any
     * other failure counts against the connection.
     */
    private void handleRegDepartmentError(
            Throwable error, String departmentGuid) {
        if (is404(error)) {
            sendRegDepartmentV1(departmentGuid);
        } else {
            mAlarmConnectionMonitor.connectionFail();
        }
    }

    /**
     * True when at least one configuration uses the mobile transport; the check blocks while the
     * list is filtered.
     */
    private boolean hasMobileTransport(List<ConnectionConfiguration> configurations) {
        return Observable.fromIterable(configurations)
                .filter(configuration -> configuration.getTransport() == Connection.Transport.MOBILE)
                .toList()
                .blockingGet()
                .size() > 0;
    }

    /**
     * True when at least one configuration uses Wi-Fi; the check blocks while the list is
     * filtered.
     */
    private boolean hasWifiTransport(List<ConnectionConfiguration> configurations) {
        return Observable.fromIterable(configurations)
                .filter(configuration -> configuration.getTransport() == Connection.Transport.WIFI)
                .toList()
                .blockingGet()
                .size() > 0;
    }

    /**
     * Decides whether an error means HTTP 404. A plain HttpException counts only with code 404. A
     * CompositeException counts when the first distinct HTTP code among its parts is 404: codes
     * [404, 500, 404] become [404, 500] and give true, while [500, 404] gives false. A composite
     * without any HttpException, and every other error type, give false.
     */
    private boolean is404(Throwable error) {
        boolean notFound = true;
        if (error instanceof HttpException) {
            if (((HttpException) error).code() != 404) {
                notFound = false;
            }
        } else if (error instanceof CompositeException) {
            List<Integer> result
                    = Observable.fromIterable(((CompositeException) error).getExceptions())
                    .filter(exception -> exception instanceof HttpException)
                    .map(exception -> ((HttpException) exception).code())
                    .distinct()
                    .toList()
                    .blockingGet();
            if (result.size() > 0) {
                if (result.get(0) != 404) {
                    notFound = false;
                }
            } else {
                notFound = false;
            }
        } else {
            notFound = false;
        }
        return notFound;
    }

    /**
     * Reads the global airplane-mode setting; a missing value defaults to 0, which means off.
     */
    private boolean isOnAirPlaneMode() {
        return Settings.Global.getInt(mContext.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * First disposes each state subscription, so later states stop reaching
     * actOnConnectionStateChange. Then it logs out only the logged-in connections, one after
     * another through concatMap. Whether the chain completes or fails, every connection is cleaned
     * up afterwards; connections that were not logged in are only cleaned up.
     */
    private Completable logoutConnections() {
        return getConnectionsIfTheyExist()
                .doOnNext(pair -> pair.second.dispose())
                .map(pair -> pair.first)
                .filter(connection -> connection.getConnectionState() instanceof HasService)
                .filter(connection -> connection.getConnectionState() instanceof LoggedIn)
                .concatMap(Connection::logout)
                .doOnTerminate(this::cleanUpAllConnection)
                .ignoreElements();
    }

    /**
     * Last step of the ping fallback chain: any failure counts as a connection failure. The empty
     * error callback keeps the handled error from reaching RxJava's global error handler.
     */
    private void pingDm80v1(String uuid) {
        addActionMaybe(new PingDm80Action(uuid), null, false)
                .doOnError(error -> mAlarmConnectionMonitor.connectionFail())
                .subscribe(result -> { }, error -> { });
    }

    /**
     * On success the response may switch the network. A 404 falls back to pingDm80v1; other errors
     * are reported as connection failures.
     */
    private void pingDm80v2(String uuid) {
        addActionMaybe(new PingDm80v2Action(uuid), null, false)
                .doOnSuccess(this::handleCheckConnection)
                .doOnError(error -> {
                    if (checkIf404OrHandleConnectionFail(error)) {
                        pingDm80v1(uuid);
                    }
                })
                .subscribe(result -> { }, error -> { });
    }

    /**
     * Fetches the version each time the connection emits a state with a service, not just once.
     * The stream fails with a timeout if 10 s pass without a state emission.
     */
    private Observable<Integer> runGetDm80Version(Connection connection) {
        return connection.getConnectionStateObservable()
                .timeout(PING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .filter(pair -> pair.first instanceof HasService)
                .flatMapSingle(pair -> ((HasService) pair.first).getTesService().getDm80ApiVersion())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Waits for the first state with a service, asks the server whether it is external, cleans up
     * the throwaway connection when the request ends and unwraps the HTTP body. singleOrError
     * fails if no state with a service arrives before the state stream ends.
     */
    private Single<IsExternalReceivedData> runIsExternalAction(Connection connection) {
        Maybe<Pair<ConnectionState, Connection>> maybeWithPair = connection.getConnectionStateObservable()
                .timeout(PING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .filter(pair -> pair.first instanceof HasService)
                .firstElement();
        return maybeWithPair
                .flatMapObservable(pair -> ((HasService) pair.first).getTesService().isExternal())
                .doOnTerminate(connection::cleanup)
                .map(response -> response.body())
                .subscribeOn(Schedulers.io())
                .singleOrError();
    }

    /**
     * Follows the same sequence as runIsExternalAction but uses the checkConnection call. The raw
     * Single emits the response body.
     */
    private Single runPingAction(Connection connection) {
        Maybe<Pair<ConnectionState, Connection>> maybeWithPair
                = connection.getConnectionStateObservable()
                .timeout(PING_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .filter(pair -> pair.first instanceof HasService)
                .firstElement();
        return maybeWithPair
                .flatMapObservable(pair -> ((HasService) pair.first).getTesService().checkConnection())
                .doOnTerminate(connection::cleanup)
                .map(response -> response.body())
                .subscribeOn(Schedulers.io())
                .singleOrError();
    }

    /**
     * Fallback registration without the department name. Any error counts as a connection failure
     * and is then swallowed by the empty callback.
     */
    private void sendRegDepartmentV1(String guid) {
        RegisterDepartmentActionV1 action = new RegisterDepartmentActionV1();
        action.setRegisterDepartmentSentData(new RegisterDepartmentSentData(guid, new Date()));
        addActionMaybe(action, null, false)
                .doOnError(error -> mAlarmConnectionMonitor.connectionFail())
                .subscribe(result -> { }, error -> { });
    }

    /**
     * Stamps the request with the current time. A success is published on whichever
     * mDepartmentResponseSubject is current when the response arrives.
     */
    private void sendRegisterDepartment(String departmentGuid, String departmentName) {
        RegisterDepartmentActionV2 action = new RegisterDepartmentActionV2();
        RegisterDepartmentSentData registerDepartmentSentData =
                new RegisterDepartmentSentData(departmentGuid,
                        new Date());
        action.setRegisterDepartmentName(departmentName);
        action.setRegisterDepartmentSentData(registerDepartmentSentData);

        addAction(action, departmentGuid, false)
                .subscribe(
                        registerDepartmentDto -> mDepartmentResponseSubject.onNext(registerDepartmentDto),
                        thrown -> {
                            handleRegDepartmentError(
                                    thrown, departmentGuid);
                        }
                );
    }

    /**
     * Registers the token under the "android" platform for the given department; both success and
     * failure are ignored.
     */
    private void sendRegisterToken(String token, String departmentGuid) {
        RegisterTokenAction registerTokenAction = new RegisterTokenAction();
        RegisterTokenSentData registerTokenSentData =
                new RegisterTokenSentData("android", token);
        registerTokenAction.setRegisterTokenSentData(registerTokenSentData);

        addAction(registerTokenAction, departmentGuid, false)
                .subscribe(
                        response -> {
                        },
                        thrown -> {
                        }
                );
    }

    /**
     * subscribeConnectionStates rebuilds the shared mConnectionList in place on the calling
     * thread.
     */
    private void setConnectionsToLogin(List<ConnectionState> newStates, LoginReceivedData loginReceivedData, boolean isExternalLogin) throws Connection.BaseUrlInvalidException {
        subscribeConnectionStates(newStates, loginReceivedData, isExternalLogin, mConnectionList);
    }

    /**
     * Publishing here completes a pending login Single and feeds the registration combine.
     */
    private void setLoginReceivedData(LoginReceivedData loginReceivedData) {
        mLoginSubject.onNext(loginReceivedData);
    }

    /**
     * Changes Wi-Fi only when it differs from the requested state: selectMobile true turns an
     * enabled Wi-Fi off, false turns a disabled Wi-Fi on. For example, Wi-Fi on with selectMobile
     * false does nothing.
     */
    private void setNetworkStateToMobileOnly(boolean selectMobile) {

        boolean wifiIsOn = mWifiManager.isWifiEnabled();

        if (wifiIsOn && selectMobile) {
            Timber.d("Switching network to MOBILE", new Object[0]);
            mWifiManager.setWifiEnabled(false);
        } else if (!wifiIsOn && !selectMobile) {
            Timber.d("Switching network to WIFI", new Object[0]);
            mWifiManager.setWifiEnabled(true);
        }

    }

    /**
     * Replaces the previous combination, so only the current subjects drive registration. Once all
     * three subjects have a value, each new value on any of them sends department and token again
     * with the latest set; choosing another department, for example, re-registers with the same
     * token. An error on the login subject ends the combination silently.
     */
    private void setupRegisterTokenAndRegisterDepartment() {
        if (mLoginSubscription != null) {
            mLoginSubscription.dispose();
        }
        // Once login, token and department are all known, register token and department on the server.
        mLoginSubscription = Observable.combineLatest(
                mLoginSubject,
                mTokenSubject,
                mDepartmentSubject,
                (loginReceivedData, token, department) -> new Pair<>(token, department))
                .subscribe(
                        tokenAndDepartment -> sendFcmTokenAndDepartment(
                                tokenAndDepartment.first,
                                tokenAndDepartment.second.first,
                                tokenAndDepartment.second.second),
                        thrown -> {
                        });

    }

    /**
     * The fresh subjects are created before the combine subscribes to them and before the
     * connections start, so login results from the new connections reach the new login subject.
     * Values pushed into the old token and department subjects before this call are not carried
     * over. Network timers from an earlier login are cancelled before new ones may start.
     */
    private void setupSubjectsForLogin(List<ConnectionConfiguration> configList, LoginReceivedData loginReceivedData, boolean isExternalLogin) {
        List<ConnectionState> states = createStatesFromConfigurations(configList);

        mLoginSubject = BehaviorSubject.create();
        mDepartmentSubject = BehaviorSubject.create();
        mTokenSubject = BehaviorSubject.create();

        setupRegisterTokenAndRegisterDepartment();

        setConnectionsToLogin(states, loginReceivedData, isExternalLogin);

        disposeLoginNetworkTimers();
        // Both transports are configured: start on Wi-Fi and schedule the switch timers.
        if (hasWifiTransport(configList) && hasMobileTransport(configList)) {
            setNetworkStateToMobileOnly(false);

            // With both transports, Wi-Fi is on at t=0, turned off at t=30 s to try mobile, and
            // turned on again at t=60 s. A successful login, a logout or a new login disposes
            // both timers.
            mLoginMobileSubscription = Observable.timer(30, TimeUnit.SECONDS)
                    .subscribe(
                            aLong -> setNetworkStateToMobileOnly(true),
                            thrown -> {
                            });

            // Restores Wi-Fi after the same 60 s that login waits, unless a successful login has
            // cancelled the timer first.
            mLoginWifiSubscription = Observable.timer(LOGIN_UI_TIMEOUT, TimeUnit.SECONDS)
                    .subscribe(
                            aLong -> setNetworkStateToMobileOnly(false),
                            thrown -> {
                            });

        } else if (hasWifiTransport(configList)) {
            // Only Wi-Fi is configured: turn it on if it is off.
            setNetworkStateToMobileOnly(false);

        } else if (hasMobileTransport(configList)) {
            // Only mobile is configured: turn Wi-Fi off if it is on.
            setNetworkStateToMobileOnly(true);
        }
    }

    /**
     * Expects no executor to be running yet. The executor's persister is chosen by the current
     * personnel id, so login or restoreSession must set it first. A network checker is added only
     * with more than one connection, for example Wi-Fi plus mobile configurations, and its push
     * timeout starts at once.
     */
    private synchronized Flowable startExecutor(
            PersisterFactory databaseFactory,
            AlarmConnectionMonitor.ConnectionListener listener) {
        Preconditions.isNull(mCurrentExecutor, "Already started, executor");
        mAlarmConnectionMonitor.setListener(listener);
        mCurrentExecutor = new ActionExecutor(
                this, databaseFactory.getPersister(mPersonnelId), mAlarmConnectionMonitor);
        if (mNetworkChecker == null && mConnectionList.size() > 1) {
            mNetworkChecker = new NetworkChecker(this);
            mNetworkChecker.restartPushTimeout();
        }
        return mCurrentExecutor.asFlowable();
    }

    /**
     * Tags the action with the department, then queues it on the executor if one is running.
     * Without an executor the action is not queued. With hideErrors, or when
     * SkipErrorOperatorUtil.showError() is false, the action's own observable is returned;
     * otherwise the result is a SessionExpired error.
     */
    public <T> Observable<T> addAction(BaseAction<T> action,
                                       String departmentGuid,
                                       boolean hideErrors) {

        action.setDepartmentGuid(departmentGuid);
        if (mCurrentExecutor == null) {
            if (hideErrors || !SkipErrorOperatorUtil.showError()) {
                return action.asObservable(hideErrors);
            } else {
                return Observable.error(new SessionExpired());
            }
        } else {
            mCurrentExecutor.add(action);
            return action.asObservable(hideErrors);
        }
    }

    /**
     * Single-result counterpart of addAction, with the same rules for queueing and SessionExpired.
     */
    public <T> Maybe<T> addActionMaybe(BaseAction<T> action,
                                       String departmentGuid,
                                       boolean hideErrors) {

        action.setDepartmentGuid(departmentGuid);
        if (mCurrentExecutor == null) {
            if (hideErrors || !SkipErrorOperatorUtil.showError()) {
                return action.asSingle(hideErrors);
            } else {
                return Maybe.error(new SessionExpired());
            }
        } else {
            mCurrentExecutor.add(action);
            return action.asSingle(hideErrors);
        }
    }

    /**
     * Collects every connection in list order and changes the password on them one at a time; at
     * least one connection is needed.
     */
    public Single<ChangePasswordReceivedData> changePassword(ChangePasswordSentData changePasswordSentData) {
        List<Connection> connections = new ArrayList<>();
        for (Pair<Connection, Disposable> pair : mConnectionList) {
            connections.add(pair.first);
        }
        return changePassword(connections, changePasswordSentData);
    }

    /**
     * Builds a throwaway connection for the URL and pings it. An invalid URL becomes an error
     * Single instead of a thrown exception.
     */
    public Single checkConnection(String url, Connection.Transport transport, boolean hasCustomSSLSocketFactory) {
        Single single;
        try {
            ConnectionConfiguration connectionConfiguration = new ConnectionConfiguration(url, getUserAgent(), transport, hasCustomSSLSocketFactory);
            Connection newConnection = new Connection(connectionConfiguration, mContext);

            single = runPingAction(newConnection);

        } catch (Connection.BaseUrlInvalidException e) {
            single = Single.error(e);
        }

        return single;
    }

    /**
     * Uses the same pattern as checkConnection, asking whether the server is external.
     */
    public Single<IsExternalReceivedData> checkIsExternal(String url, Connection.Transport transport, boolean hasCustomSSLSocketFactory) {
        Single<IsExternalReceivedData> single;
        try {
            ConnectionConfiguration connectionConfiguration = new ConnectionConfiguration(url, getUserAgent(), transport, hasCustomSSLSocketFactory);
            Connection newConnection = new Connection(connectionConfiguration, mContext);


            single = runIsExternalAction(newConnection);

        } catch (Connection.BaseUrlInvalidException e) {
            single = Single.error(e);
        }

        return single;
    }

    /**
     * The failed connection is always cleaned up. The error is delivered only while the subject
     * has observers; an errored BehaviorSubject stays terminated, so both the pending login and
     * the registration combine end.
     */
    public void onLoginFailed(Connection connection, Throwable thrown) {
        connection.cleanup();
        if (mLoginSubject.hasObservers()) {
            mLoginSubject.onError(thrown);
        }
    }

    /**
     * Applies a transport directly, without checking the configured transports as switchNetwork
     * does; DEFAULT changes nothing.
     */
    public void enableWifi(Connection.Transport transport) {
        if (!transport.equals(Connection.Transport.DEFAULT)) {
            if (transport.equals(Connection.Transport.WIFI)) {
                setNetworkStateToMobileOnly(false);
            } else if (transport.equals(Connection.Transport.MOBILE)) {
                setNetworkStateToMobileOnly(true);
            }
        }
    }

    /**
     * Deferred, so startExecutor runs on each subscription rather than now; every subscription
     * creates a new executor, which startExecutor expects only when none exists.
     */
    public Flowable executor(
            PersisterFactory databaseFactory, AlarmConnectionMonitor.ConnectionListener listener) {
        Callable<Flowable> callable = ()
                -> this.startExecutor(databaseFactory, listener);
        return Flowable.defer((Callable) callable);
    }

    /**
     * Clears session state and cleans up connections without logging out on the server and without
     * disposing the state subscriptions.
     */
    public void finalCleanUp() {
        clearLocalFieldsOfServerhandler();
        cleanUpAllConnection();
    }

    /**
     * Handles the external login path the same way as onLoginFailed.
     */
    public void onExternalLoginFailed(Connection connection, Throwable thrown) {
        connection.cleanup();
        if (mLoginSubject.hasObservers()) {
            mLoginSubject.onError(thrown);
        }
    }

    /**
     * Blocks, and returns the states of logged-in connections whose DM80 uuid equals uuid, which
     * must be non-null. Throws NoConnectionsException when there are no connections.
     */
    public List<ConnectionState> getConnectionsWithUuid(String uuid) {
        return (List<ConnectionState>) getConnections()
                .map(pair -> pair.first)
                .flatMapSingle(connection -> Single.just(connection.getConnectionState()))
                .filter(state -> state instanceof LoggedIn)
                .filter(state -> uuid.equals(((LoggedIn) state).getDM80Uuid()))
                .toList()
                .toObservable()
                .blockingFirst();
    }

    /**
     * Blocks the calling thread until each connection's current state has been collected, in list
     * order; throws NoConnectionsException when there are none.
     */
    public List<ConnectionState> getDataForAllConnections() {
        return (List<ConnectionState>) getConnections()
                .map(pair -> pair.first)
                .flatMapSingle(connection -> Single.just(connection.getConnectionState()))
                .toList()
                .toObservable()
                .blockingFirst();
    }

    /**
     * Unlike the other probes, this one lets an invalid URL throw from the call instead of turning
     * it into an error value. The throwaway connection is cleaned up when the stream ends.
     */
    public Observable<Integer> getDm80ApiVersion(String url, Connection.Transport transport, boolean hasCustomSSLSocketFactory) {
        Observable<Integer> observable;
        ConnectionConfiguration connectionConfiguration = new ConnectionConfiguration(url, getUserAgent(), transport, hasCustomSSLSocketFactory);
        Connection newConnection = new Connection(connectionConfiguration, mContext);
        observable = runGetDm80Version(newConnection);

        return observable
                .doOnTerminate(newConnection::cleanup);
    }

    public int getKeepAliveInterval() {
        return mKeepAliveInterval;
    }

    public String getUserAgent() {
        return mUserAgent;
    }

    /**
     * Stores the credentials, rebuilds subjects and connections, then waits up to 60 s for the
     * first login result. Reading mLoginSubject after setupSubjectsForLogin is required, because
     * that call replaces the subject. The remember flag is passed on as isExternalLogin to each
     * connection's login. On success the network switch timers are cancelled; a timeout or an
     * invalid URL makes the Single fail.
     */
    public Single<LoginReceivedData> login(List<ConnectionConfiguration> configList, LoginSentData loginData, boolean remember) {
        mLoginData = loginData;

        Single<LoginReceivedData> singleLoginReceivedData;

        try {
            setupSubjectsForLogin(configList, null, remember);

            singleLoginReceivedData = mLoginSubject
                    .firstElement()
                    .timeout(LOGIN_UI_TIMEOUT, TimeUnit.SECONDS)
                    .doOnSuccess(loginReceivedData -> {
                        if (mLoginMobileSubscription != null) {
                            mLoginMobileSubscription.dispose();
                        }
                        if (mLoginWifiSubscription != null) {
                            mLoginWifiSubscription.dispose();
                        }
                    })
                    .toSingle();
        } catch (Connection.BaseUrlInvalidException e) {
            singleLoginReceivedData = Single.error(e);
        }

        return singleLoginReceivedData;
    }

    /**
     * The caller already holds a login result, so the connections are built to log in externally
     * with it. The result is published at once and the timers started by setupSubjectsForLogin are
     * cancelled immediately. The given data is returned without waiting for any server.
     */
    public Single<LoginReceivedData> loginExternally(List<ConnectionConfiguration> configList, LoginSentData loginData, LoginReceivedData loginReceivedData, boolean remember) {
        mLoginData = loginData;
        Single<LoginReceivedData> singleReceived;

        try {
            setupSubjectsForLogin(configList, loginReceivedData, remember);
            mPersonnelId = loginReceivedData.personnelID;

            setLoginReceivedData(loginReceivedData);
            disposeLoginNetworkTimers();

            singleReceived = Single.just(loginReceivedData);
        } catch (Connection.BaseUrlInvalidException e) {
            singleReceived = Single.error(e);
        }
        return singleReceived;
    }

    /**
     * Deferred and subscribed on the main thread, so doLogout runs there at subscription time, not
     * when logout() is called.
     */
    public Completable logout() {
        Callable callable = this::doLogout;
        return Completable.defer(callable).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Newest action in the ping chain: a 404 falls back to pingDm80v2 and then to pingDm80v1, and
     * non-404 errors count as connection failures. The returned Maybe still carries the original
     * error to the caller.
     */
    public Maybe<CheckConnectionReceivedData> pingFromPushDm80(String dm80Uuid) {
        return addActionMaybe(new PingPushedAction(dm80Uuid), null, false)
                .doOnSuccess(this::handleCheckConnection)
                .doOnError(error -> {
                    if (checkIf404OrHandleConnectionFail(error)) {
                        pingDm80v2(dm80Uuid);
                    }
                });
    }

    /**
     * Sends one scheduled ping for each logged-in connection. Each response goes to the listener
     * with its alarms and DM80 uuid, and its health part may switch the network.
     * mergeArrayDelayError lets all pings finish before any error is reported; with no logged-in
     * connection the Flowable completes at once.
     */
    public Flowable pingFromScheduleDm80() {

        List<Maybe<SchedulePingDto>> scheduledPingReceivedDataMaybes = new ArrayList<>();
        for (Pair<Connection, Disposable> pair : mConnectionList) {
            if (pair.first.getConnectionState() instanceof LoggedIn) {
                String dm80Uuid = ((LoggedIn) pair.first.getConnectionState()).getDM80Uuid();
                scheduledPingReceivedDataMaybes.add(
                        this.addActionMaybe(new PingScheduledAction(dm80Uuid), null, false)
                                .doOnSuccess(scheduledPingReceivedData -> {

                                    if (mSchedulePingListener != null) {
                                        mSchedulePingListener.gotResponse(
                                                scheduledPingReceivedData.getAlarmsList(), dm80Uuid);
                                    }

                                    handleCheckConnection(scheduledPingReceivedData.getHealthyInfo());
                                })
                                .doOnError(error -> {
                            if (checkIf404OrHandleConnectionFail(error)) {
                                ServerHandler.this.pingDm80v2(dm80Uuid);
                            }
                        })
                );

            }
        }

        return Maybe.mergeArrayDelayError((MaybeSource[]) scheduledPingReceivedDataMaybes.toArray(
                new Maybe[scheduledPingReceivedDataMaybes.size()]));
    }

    /**
     * Pings every logged-in connection with the v2 action, falling back to v1 on a 404. Unlike
     * pingFromScheduleDm80, mergeArray ends the whole Flowable on the first error.
     */
    public Flowable pingV2AllDm80s() {

        List<Maybe<CheckConnectionReceivedData>> checkConnectionReceivedDataMaybes = new ArrayList<>();
        for (Pair<Connection, Disposable> pair : mConnectionList) {
            if (pair.first.getConnectionState() instanceof LoggedIn) {
                String dm80Uuid = ((LoggedIn) pair.first.getConnectionState()).getDM80Uuid();
                checkConnectionReceivedDataMaybes.add(
                        this.addActionMaybe(new PingDm80v2Action(dm80Uuid), null, false)
                                .doOnSuccess(this::handleCheckConnection)
                                .doOnError(error -> {
                            if (checkIf404OrHandleConnectionFail(error)) {
                                ServerHandler.this.pingDm80v1(dm80Uuid);
                            }
                        })
                );

            }
        }
        return Maybe.mergeArray((MaybeSource[]) checkConnectionReceivedDataMaybes.toArray(
                new Maybe[checkConnectionReceivedDataMaybes.size()]));
    }

    /**
     * Switches to the pushed transport, then restarts the push timeout if a network checker
     * exists, which startExecutor creates only with more than one connection.
     */
    public void pushReceived(Connection.Transport transport) {
        Timber.d("Received push with transport: " + transport, new Object[0]);

        switchNetwork(transport);
        if (mNetworkChecker != null) {
            mNetworkChecker.restartPushTimeout();
        }
    }

    /**
     * Registers a phone number through a throwaway connection. The new connection's initial state
     * must be a HasService, because it is cast without a check. A previous registration still
     * running is disposed, and this connection is cleaned up on success, failure or dispose. An
     * invalid URL is only logged.
     */
    public void registerPhone(String url, Connection.Transport transport, String phoneNumber) {
        try {
            ConnectionConfiguration connectionConfiguration = new ConnectionConfiguration(url, getUserAgent(), transport, true);
            Connection newConnection = new Connection(connectionConfiguration, mContext);

            if (mRegisterPhoneSubscription != null) {
                mRegisterPhoneSubscription.dispose();
            }

            mRegisterPhoneSubscription = ((HasService) newConnection.getConnectionState()).getTesService()
                    .registerPhone(
                            new RegisterPhoneSentData(phoneNumber))
                    .subscribeOn(Schedulers.newThread())
                    .doOnDispose(newConnection::cleanup)
                    .subscribe(
                            response -> newConnection.cleanup(),
                            thrown -> newConnection.cleanup()
                    );


        } catch (Connection.BaseUrlInvalidException e) {
            Timber.w("Register phone to %s failed.", new Object[]{e});
        }
    }

    /**
     * Asks every connection to emit its current state again. An empty list makes this a no-op,
     * unlike getConnections, which throws.
     */
    public void resendConnectionState() {
        getConnectionsIfTheyExist()
                .map(pair -> pair.first)
                .subscribe(
                        Connection::resendConnectionState,
                        thrown -> {
                        }
                )
        ;
    }

    /**
     * Requires a running executor; actOnConnectionStateChange calls this only after checking for
     * one.
     */
    public void restoreFailed() {
        mCurrentExecutor.restoreFailed();
    }

    /**
     * Rebuilds a saved session without sending credentials. Token, login data and department go
     * into the existing subjects first; being BehaviorSubjects, they let the combine subscribed
     * next see all three and send registration at once. A null token leaves the combine waiting.
     * The connections get no external login data, and an executor is expected to start afterwards
     * through executor.
     */
    public synchronized Completable restoreSession(List<ConnectionState> states, boolean isExternalLogin, String personelId, String token, LoginReceivedData loginReceivedData, String selectedDepartmentGuid, String selectedDepartmentName) {
        Preconditions.isNull(mCurrentExecutor, "currentExecutor");
        mPersonnelId = personelId;

        setFcmToken(token);
        setLoginReceivedData(loginReceivedData);
        setSelectedDepartment(selectedDepartmentGuid, selectedDepartmentName);
        try {
            setupRegisterTokenAndRegisterDepartment();

            setConnectionsToLogin(states, null, isExternalLogin);

            return Completable.complete();
        } catch (Connection.BaseUrlInvalidException e) {
            return Completable.error(e);
        }
    }

    /**
     * Department registration is always sent. The token is sent only when non-empty; an empty
     * token logs an error instead.
     */
    public void sendFcmTokenAndDepartment(String token, String selectedDepartmentGuid, String selectedDepartmentName) {
        sendRegisterDepartment(selectedDepartmentGuid, selectedDepartmentName);
        if (!TextUtils.isEmpty(token)) {
            sendRegisterToken(token, selectedDepartmentGuid);
        } else {
            Timber.e("Could not send register token because token is empty", new Object[0]);
        }
    }

    /**
     * Set FCM token for departments. Send to server.
     */
    public void setFcmToken(String token) {
        // Null tokens are dropped, so the registration combine keeps waiting. Empty strings pass
        // and are caught in sendFcmTokenAndDepartment.
        if (token != null) {
            mTokenSubject.onNext(token);
        }
    }

    public void setKeepAliveInterval(int keepAliveInterval) {
        mKeepAliveInterval = keepAliveInterval;
    }

    /**
     * Sets the listener notified of scheduled ping responses.
     */
    public void setSchedulePingListener(SchedulePingListener listener) {
        mSchedulePingListener = listener;
    }

    /**
     * Set the selected department and return the stream of its registration response.
     *
     * @param departmentGuid department unique GUID.
     */
    public Observable<RegisterDepartmentDto> setSelectedDepartment(String departmentGuid,
                                                                   String departmentName) {
        // Each selection gets a new response subject, so streams returned for earlier selections
        // receive no later results. Publishing the pair drives the registration combine once login
        // and token are known.
        mDepartmentResponseSubject = BehaviorSubject.create();
        mDepartmentSubject.onNext(new Pair<>(departmentGuid, departmentName));
        return mDepartmentResponseSubject;
    }

    /**
     * Ignores DEFAULT, and also requests for a transport that no configuration uses; MOBILE with
     * only Wi-Fi configured, for example, changes nothing. With no connections, the
     * NoConnectionsException from getConfigurations is swallowed.
     */
    public void switchNetwork(Connection.Transport transport) {
        if (transport == Connection.Transport.DEFAULT) return;
        try {
            List<ConnectionConfiguration> configList = getConfigurations();

            boolean selectMobile = transport == Connection.Transport.MOBILE;

            if (selectMobile && hasMobileTransport(configList)) {
                setNetworkStateToMobileOnly(selectMobile);
            } else if (!selectMobile && hasWifiTransport(configList)) {
                setNetworkStateToMobileOnly(selectMobile);
            }
        } catch (NoConnectionsException ignored) {
        }
    }

    /**
     * Connections already in pairs are released and pairs is emptied first. If a URL
     * is invalid, the exception propagates and the list keeps only the connections built before
     * it.
     */
    public void subscribeConnectionStates(List newStates, LoginReceivedData loginReceivedData, boolean isExternalLogin, List<Pair<Connection, Disposable>> pairs) {
        // Disposing before cleanup keeps the old connection's final states from reaching
        // actOnConnectionStateChange.
        for (Pair<Connection, Disposable> pair : pairs) {
            pair.second.dispose();
            pair.first.cleanup();
        }
        pairs.clear();

        for (Object stateObj : newStates) {
            ConnectionState state = (ConnectionState) stateObj;
            Connection connection;
            try {
                connection = new Connection(state, mContext);
            } catch (Connection.BaseUrlInvalidException e) {
                throw e;
            }

            // Each emitted pair carries a state and its connection. Every state change goes to
            // actOnConnectionStateChange with the login data and flag fixed when the connection
            // was built.
            Disposable disposable = connection.getConnectionStateObservable()
                    .subscribe(
                            pair ->
                                    actOnConnectionStateChange(
                                            (ConnectionState) pair.first,
                                            (Connection) pair.second,
                                            loginReceivedData,
                                            isExternalLogin)
                    );

            // Entries are appended in the order of newStates, which changePassword and the ping
            // methods then follow.
            pairs.add(new Pair<>(connection, disposable));
        }
    }

    /**
     * Changes the password on the first connection, then recurses on the rest, so the calls run
     * one at a time and the first failure stops the chain. With three connections: c1, then c2
     * within subList(1,3), then c3 within subList(1,2); the result of c3 is returned. The first
     * connection's state must be a HasService.
     */
    public Single<ChangePasswordReceivedData> changePassword(List<Connection> connections, ChangePasswordSentData data) {
        Connection connectionToChangePasswordOn = connections.get(0);
        Single<ChangePasswordReceivedData> single
                = ((HasService) connectionToChangePasswordOn.getConnectionState()).getTesService()
                .changePassword(data)
                .subscribeOn(Schedulers.computation());

        // Continue with the remaining connections, if any.
        return single.flatMap(
                result -> connections.size() > 1
                        ? changePassword(connections.subList(1, connections.size()), data)
                        : Single.just(result))
                .doFinally(() -> {
                });
    }

    /**
     * The two-argument overloads hide errors, so without an executor they never fail with
     * SessionExpired.
     */
    public <T> Maybe<T> addActionMaybe(BaseAction<T> action, String departmentGuid) {
        return addActionMaybe(action, departmentGuid, true);
    }

    /**
     * Observable counterpart of the overload above, also with hideErrors set to true.
     */
    public <T> Observable<T> addAction(BaseAction<T> action, String departmentGuid) {
        return addAction(action, departmentGuid, true);
    }

}
