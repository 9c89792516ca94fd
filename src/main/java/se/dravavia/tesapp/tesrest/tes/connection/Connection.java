/*
 * Holds the current ConnectionState of a server connection and publishes every state change,
 * paired with this Connection, through a BehaviorSubject that replays the latest pair to new
 * subscribers. Construction sets the first state, builds a Retrofit used only to decode error
 * bodies, and then tracks reachability in one of two ways: a request for a network of the
 * configured transport for waiting-for-transport states, or a connectivity broadcast receiver
 * otherwise. Login and logout go through the TesService of states that implement HasService. A
 * successful login stores the dm80 uuid and moves the state forward. Logout drops the stored uuid.
 * cleanup releases both the receiver and the network callback.
 */
package se.dravavia.tesapp.tesrest.tes.connection;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeReader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

import app.tes.login.ConnectionStateUpdater;
import app.tes.login.LoginCallable;
import app.tes.login.LoginResponseMapper;
import app.core.network.service.connection.login.LoginRetryHandler;
import app.tes.login.RemoteConnectionStateUpdater;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.NetworkReceiver;
import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.error.ErrorResponse;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;
import se.dravavia.tesapp.tesrest.tes.TransportDependentSSLSocketFactory;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionStateHandler;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.DeadConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedOutConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWaitingForTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWaitingForTransportConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWithTransportConnectionState;

/**
 * Class that handles a connection to TES.
 * Handles login, logout, and connection state.
 * @see ConnectionState
 */
public class Connection {

    /**
     * Unchecked, so the throws clauses below only document it; init throws it when building the
     * error-response Retrofit rejects the configuration with an IllegalArgumentException.
     */
    public static class BaseUrlInvalidException extends RuntimeException {}

    /**
     * Selects which network getSSLSocketFactory requests; DEFAULT is treated the same as WIFI
     * there.
     */
    public enum Transport {
        DEFAULT, WIFI, MOBILE
    }

    /**
     * Reachability flag stored on the current state by setConnectionToRemoteState, which publishes
     * only real changes.
     */
    public enum ConnectionToRemoteState {
        UNCONNECTED, CONNECTED
    }

    /**
     * retryDelayOrError compares with a strict greater-than, so a pair whose count is 3 still gets
     * a delay and a count of 4 produces the error.
     */
    private static final int MAX_LOGIN_RETRY_COUNT = 3;
    /**
     * Length of the timer returned by retryDelayOrError before the next attempt.
     */
    private static final long LOGIN_RETRY_TIME_SECONDS = 5;
    /**
     * Each transport event from getSSLSocketFactory is held this long before
     * RemoteConnectionStateUpdater receives it.
     */
    private static final long SOCKET_SETUP_DELAY_IN_SECONDS = 3;
    /**
     * Seconds a single login request may take before timeout turns it into an error, which then
     * goes through the retry handler.
     */
    private static final long MAX_LOGIN_TIME = 10;

    /**
     * Captured once at construction; getInstance returns null until Dm80UuidPersister.init has
     * run, so init must be called before any Connection is created.
     */
    private Dm80UuidPersister mDm80UuidPersister = Dm80UuidPersister.getInstance();

    /**
     * Read and written only through the synchronized getConnectionState and setConnectionState.
     */
    private ConnectionState mConnectionState;
    private final ConnectivityManager mConnectivityManager;
    private NetworkReceiver mNetworkReceiver;
    /**
     * Built in init and used only by getErrorResponse to convert error bodies into ErrorResponse.
     */
    private Retrofit mErrorResponseRetrofit;
    /**
     * Every emission pairs the then-current state with this Connection, so observers can tell
     * which connection changed.
     */
    private final BehaviorSubject<Pair<ConnectionState, Connection>> mConnectionStateSubject;
    private final Context mContext;

    /**
     * The single active network callback; setNetworkCallback unregisters the previous one before
     * storing a replacement.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    /**
     * Retries the login after LOGIN_RETRY_TIME_SECONDS unless the error is handled or the
     * try count is above MAX_LOGIN_RETRY_COUNT, in which case the error is emitted.
     */
    public ObservableSource retryDelayOrError(Pair pair) {
        // The pair carries the failure first and an attempt count second; both are cast without
        // checks.
        Throwable throwable = (Throwable) pair.first;

        // Handled errors (for example an ApiError with status 401) and counts above
        // MAX_LOGIN_RETRY_COUNT end the retries at once; a 500 error on attempt 2 falls through to
        // the timer.
        if (isHandledError(throwable) || (Integer) pair.second > MAX_LOGIN_RETRY_COUNT) {
            return Observable.error(throwable);
        }
        // A single delayed emission instead of an error; in an RxJava retryWhen chain such an
        // emission resubscribes to the failed source.
        return Observable.timer(LOGIN_RETRY_TIME_SECONDS,TimeUnit.SECONDS);
    }

    private static boolean apiAllowsNetworkRequest() {
        return true;
    }

    /**
     * Create a {@link Connection}.
     * Throws BaseUrlInvalidException if initialState's base url is invalid.
     */
    public Connection(ConnectionState initialState, Context context) throws BaseUrlInvalidException {
        Preconditions.notNull(initialState, "state");
        Preconditions.notNull(context, "context");

        // mConnectionState is still null here, so the default pair holds a null state until
        // setConnectionState below replaces it.
        Pair<ConnectionState, Connection> defaultValue = new Pair<>(getConnectionState(), this);
        mConnectionStateSubject = BehaviorSubject.createDefault(defaultValue);

        // Has to follow the subject's creation because setConnectionState calls onNext on it.
        setConnectionState(initialState);

        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Runs last because it reads mConnectionState and mConnectivityManager.
        init();
    }

    /**
     * Create a {@link Connection}.
     * Throws BaseUrlInvalidException if the base url is invalid.
     */
    public Connection(ConnectionConfiguration configuration, Context context)
            throws BaseUrlInvalidException {
        Preconditions.notNull(configuration, "configuration");
        Preconditions.notNull(context, "context");

        // Context and ConnectivityManager are set before the state here, but init still runs only
        // after both are ready.
        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        Pair<ConnectionState, Connection> defaultValue = new Pair<>(getConnectionState(), this);
        mConnectionStateSubject = BehaviorSubject.createDefault(defaultValue);

        // The first state is derived from the configuration rather than passed in.
        setConnectionState(ConnectionStateHandler.INSTANCE.nextState(configuration));
        init();
    }

    /**
     * This method creates the retrofit object that is used to convert error responses.
     * After that, either create a network receiver that listens for connection state changes, or
     * (if the state is waiting for a transport) request to connect to a network of the configured transport.
     *
     * @throws BaseUrlInvalidException If the base url supplied was invalid in some way.
     */
    private void init() throws BaseUrlInvalidException {
        // The configuration comes from the state just set, so both constructors share this path.
        ConnectionConfiguration configuration = mConnectionState.getConfiguration();
        try {
            // Any IllegalArgumentException from building the Retrofit is rethrown below as
            // BaseUrlInvalidException, which aborts construction.
            mErrorResponseRetrofit = TesServiceHandler.getRetrofit(
                    configuration.getUrl(),
                    mConnectionState.isDm80Only(),
                    configuration.getUserAgent(),
                    null,
                    configuration.isForceDm80Only());
        } catch (IllegalArgumentException ex) {
            throw new BaseUrlInvalidException();
        }

        // States waiting for a transport request a network of the configured type; every other
        // state follows the system's active network.
        if (getConnectionState() instanceof LoggedOutWaitingForTransportConnectionState
                || getConnectionState() instanceof LoggedInWaitingForTransportConnectionState) {
            Observable<Pair<ConnectionToRemoteState, SSLSocketFactory>> start =
                    getSSLSocketFactory(configuration.getTransport());
            // Subscribing runs the Observable.create body, which registers the network request;
            // events then reach RemoteConnectionStateUpdater three seconds late.
            start.delay(SOCKET_SETUP_DELAY_IN_SECONDS, TimeUnit.SECONDS)
                    .subscribe(new RemoteConnectionStateUpdater(this));
        } else {
            // Seeds reachability from the active network before the receiver starts sending
            // updates.
            setConnectionToRemoteState(getConnectionToRemoteStateOnActiveNetwork());
            setupReceiver();
        }
    }

    /**
     * Logs in using the TesService of the current state. The request times out after
     * MAX_LOGIN_TIME seconds and is retried on errors that are not handled.
     *
     * If the login returns an OK status, it also sets the connection state to logged in.
     */
    private synchronized Observable<LoginReceivedData> doLogin(LoginSentData loginData, boolean isAdminLogin) throws Exception {
        Preconditions.checkNotNull(loginData, "loginData");

        // Returned as an error Observable rather than thrown, so the failure reaches the
        // subscriber like any other login error.
        if (!(getConnectionState() instanceof HasService)) {
            IllegalStateException error =
                    new IllegalStateException("Cannot login when not in a state ready for login");
            return Observable.error(error);
        }

        TesService tesService = ((HasService) getConnectionState()).getTesService();
        Observable login;
        if (isAdminLogin) {
            login = tesService.adminLogin(loginData);
        } else {
            login = tesService.login(loginData);
        }
        // The request runs on the io scheduler, fails after MAX_LOGIN_TIME seconds, and each
        // response is mapped by LoginResponseMapper with errors not delayed.
        login = login
                .subscribeOn(Schedulers.io())
                .timeout(MAX_LOGIN_TIME, TimeUnit.SECONDS)
                .flatMap(new LoginResponseMapper(this), false);
        // Errors from the request, the timeout or the mapper all pass to LoginRetryHandler, which
        // is given this connection.
        login = login.retryWhen(new LoginRetryHandler(this));

        // Each item that survives mapping and retries is handed to handleLoginReceivedData to
        // store the uuid and advance the state.
        io.reactivex.functions.Consumer<LoginReceivedData> onLoggedIn = receivedData ->
                deliverLoginData(this, receivedData);
        return login.doOnNext(onLoggedIn);
    }

    /**
     * Creates a connection state based on your current active network.
     */
    private ConnectionToRemoteState getConnectionToRemoteStateOnActiveNetwork() {
        // getActiveNetworkInfo returns null when there is no default network; that case and a
        // disconnected network both give UNCONNECTED.
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnectedOrConnecting();
        return isConnected
                ? ConnectionToRemoteState.CONNECTED
                : ConnectionToRemoteState.UNCONNECTED;
    }

    /**
     * Returns null when there is no response or no error body.
     */
    private ErrorResponse getErrorResponse(Response<?> response) throws IOException {
        ErrorResponse errorResponse = null;

        if (response != null && response.errorBody() != null) {
            Retrofit retrofit = mErrorResponseRetrofit;
            // Uses the converter registered on mErrorResponseRetrofit for ErrorResponse, so the
            // body is parsed the same way as regular service responses.
            errorResponse = (ErrorResponse) retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0])
                    .convert(response.errorBody());
        }

        return errorResponse;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Observable<Pair<ConnectionToRemoteState, SSLSocketFactory>> getSSLSocketFactory(final Transport transport) {
        final int requestedTransport;
        // WIFI, DEFAULT and any value without its own case map to TRANSPORT_WIFI; only MOBILE asks
        // for cellular.
        switch (transport) {
            case WIFI:
            case DEFAULT:
            default:
                requestedTransport = NetworkCapabilities.TRANSPORT_WIFI;
                break;
            case MOBILE:
                requestedTransport = NetworkCapabilities.TRANSPORT_CELLULAR;
                break;
        }

        // The request asks for the chosen transport plus internet capability.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(requestedTransport)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        // The body runs once per subscription and never completes the emitter; each run registers
        // a new callback that replaces the previous one.
        Observable<Pair<ConnectionToRemoteState, SSLSocketFactory>> factory
                = Observable.create(emitter -> {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    Timber.d("Got %s network: %s", transport, network);
                    // The socket factory is bound to the granted network, so connections made with
                    // it use that transport.
                    Pair<ConnectionToRemoteState, SSLSocketFactory> factoryResult =
                            new Pair<>(
                                    ConnectionToRemoteState.CONNECTED,
                                    new TransportDependentSSLSocketFactory(network));

                    emitter.onNext(factoryResult);
                }

                @Override
                public void onLost(Network network) {
                    Timber.d("Lost %s network: %s", transport, network);
                    // On loss the state goes to UNCONNECTED and the factory is null.
                    Pair<ConnectionToRemoteState, SSLSocketFactory> factoryResult =
                            new Pair<>(ConnectionToRemoteState.UNCONNECTED, null);

                    emitter.onNext(factoryResult);
                }
            };
            // Stored before requestNetwork so that the old callback is unregistered before the new
            // one is registered.
            setNetworkCallback(callback);
            mConnectivityManager.requestNetwork(request, callback);
        });

        return factory;
    }
    /**
     * If the login returned an OK status, this function does the following things:
     * * Save the dm80 uuid for the configured url.
     * * Move to the logged in connection state and notify observers of it.
     */
    private void handleLoginReceivedData(LoginReceivedData receivedData) {
        synchronized (this) {
            // Any status other than "OK" leaves both the stored uuid and the state unchanged.
            if ("OK".equals(receivedData.status)) {
                Timber.v("Login success");

                // Prefixes the token with "Bearer " before it goes into the next state.
                String authToken = createTokenWithPrefix(receivedData.authorization);
                String userId = receivedData.personnelID;
                boolean isDm80Only = receivedData.dm80Only;

                // Stored before the state check, so it is saved even when the state below is not
                // moved; a null uuid is skipped.
                setDm80Uuid(receivedData.dm80uuid);

                // Only the two logged-out state types advance; any other current state is kept as
                // it is.
                if (getConnectionState() instanceof LoggedOutConnectionState) {
                    setConnectionState(
                            ConnectionStateHandler.INSTANCE.nextState(
                                    (LoggedOutConnectionState) getConnectionState(),
                                    authToken,
                                    userId,
                                    isDm80Only,
                                    receivedData.dm80uuid));
                } else if (getConnectionState() instanceof LoggedOutWithTransportConnectionState) {
                    setConnectionState(
                            ConnectionStateHandler.INSTANCE.nextState(
                                    (LoggedOutWithTransportConnectionState) getConnectionState(),
                                    authToken,
                                    userId,
                                    isDm80Only,
                                    receivedData.dm80uuid));
                }
            }
        }
    }

    /**
     * Decides which failures retryDelayOrError stops retrying at once: unknown hosts and ApiErrors
     * with 400, 401, 403, 404, 409 or 410; for example 408 or 503 return false and are retried.
     */
    private boolean isHandledError(Throwable throwable) {
        if (throwable instanceof UnknownHostException) return true;

        if (throwable instanceof ApiError) {
            int status = ((ApiError) throwable).statusCode;
            switch (status) {
                case 400:
                case 401:
                case 403:
                case 404:
                case 409:
                case 410:
                    return true;
            }
        }

        return false;
    }

    /**
     * Notify observers of the change if the connection state is different to the current one.
     */
    private void setConnectionToRemoteState(ConnectionToRemoteState remoteState) {
        // Changes the current state object in place and re-emits that same instance; an unchanged
        // value emits nothing.
        if (remoteState != getConnectionState().getConnectionToRemoteState()) {
            getConnectionState().setConnectionToRemoteState(remoteState);
            mConnectionStateSubject.onNext(new Pair<>(getConnectionState(), this));
        }
    }

    /**
     * Stores the Dm80Uuid for the url of the current configuration.
     */
    private void setDm80Uuid(String dm80Uuid) {
        // A null uuid is ignored, and a failed save is only logged, so login continues.
        if (dm80Uuid != null) {
            try {
                mDm80UuidPersister.add(dm80Uuid, mConnectionState.getConfiguration().getUrl());
            } catch (IOException e) {
                Timber.e("Could not save dm80 uuid!");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setNetworkCallback(ConnectivityManager.NetworkCallback callback) {
        // Passing null, as cleanup does, just unregisters the current callback.
        if (mNetworkCallback != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
        }
        mNetworkCallback = callback;
    }

    /**
     * Cleans up "Resources" from the connection, such as BroadcastReceivers. Should be called
     * if the Connection should be terminated.
     */
    public synchronized void cleanup() {
        // The receiver is unregistered; the IllegalArgumentException that unregisterReceiver
        // throws for a receiver that was never registered, as on the transport path, is ignored.
        try { mContext.unregisterReceiver(mNetworkReceiver); } catch(IllegalArgumentException ignored){}
        mNetworkReceiver = null;
        // Also releases any network request registered through getSSLSocketFactory.
        setNetworkCallback(null);
    }

    /**
     * Gives you an ApiError that contains the message from the server and optionally the exact
     * details from the server of what went wrong.
     */
    public ApiError getApiError(Response<?> response, Type type) throws IOException {
        ApiError error;

        // The ApiError wraps the parsed body; details are filled in below.
        ErrorResponse errorResponse = getErrorResponse(response);
        error = new ApiError(errorResponse);

        Gson gson = TesServiceHandler.getGson();
        JsonElement details = errorResponse.details;
        Object o = null;
        // The details tree is read straight into the caller's type with a JsonTreeReader, without
        // writing it back to text; absent details leave the field null.
        if (details != null) {
            JsonTreeReader reader = new JsonTreeReader(details);
            o = gson.fromJson(reader, type);
        }

        error.details = o;

        return error;
    }

    public synchronized ConnectionState getConnectionState() {
        return mConnectionState;
    }

    public Observable<Pair<ConnectionState, Connection>> getConnectionStateObservable() {
        // Exposed only as an Observable so callers cannot push values; a new subscriber first gets
        // the latest pair.
        return mConnectionStateSubject;
    }

    /**
     * Sends a login request to the TES.
     * Will return a login object if the login was successful.
     * Handles the "Retry" logic if an error has occurred.
     */
    public Observable<LoginReceivedData> login(LoginSentData loginData, boolean isAdminLogin) {
        // Deferred so the state check and the request happen when a subscriber subscribes, and any
        // exception doLogin throws reaches that subscriber as an error.
        Callable<Observable<LoginReceivedData>> callable =
                () -> doLogin(loginData, isAdminLogin);

        return Observable.defer(callable);
    }

    /**
     * @param receivedData The data that you have gotten from an external source.
     * @return A login result with a specified LoginReceivedData.
     */
    public Observable<LoginReceivedData> loginExternally(LoginReceivedData receivedData) {
        // Also deferred, so the given data is processed only when subscribed.
        return Observable.defer(new LoginCallable(this, receivedData));
    }

    public Observable<ResponseBody> logout() {
        // Unlike doLogin, these state checks throw at once instead of returning an error
        // Observable.
        ConnectionState state = getConnectionState();
        if (!(state instanceof LoggedIn)) {
            throw new IllegalStateException("Already logged out");
        }

        try {
            // The uuid stored for the configured url is dropped; an IOException is only logged.
            mDm80UuidPersister.remove(mConnectionState.getConfiguration().getUrl());
        } catch (IOException e) {
            Timber.e("Could not remove DM80 Uuid " + ((LoggedIn) mConnectionState).getDM80Uuid());
        }

        if (!(state instanceof HasService)) {
            throw new IllegalStateException("Not in a state ready to logout");
        }

        String token = ((LoggedIn) state).getToken();
        // ConnectionStateUpdater gets the state captured at call time and handles each emitted
        // response body.
        return ((HasService) state)
                .getTesService()
                .logout(token)
                .doOnNext(new ConnectionStateUpdater(this, state));
    }

    /**
     * If for whatever reason you want to tell the interested parties of the current connection
     * state again, call this function.
     */
    public void resendConnectionState() {
        // Emits the current state again to all observers even though nothing changed.
        setConnectionState(getConnectionState());
    }

    /**
     * Used to set the Connection's connection state.
     * Notifies observers of the new state.
     */
    public synchronized void setConnectionState(ConnectionState connectionState) {
        Preconditions.notNull(connectionState, "connectionState");

        Timber.d("Changing connection state (%s) %s -> %s",
                this,
                mConnectionState != null
                        ? mConnectionState.getClass().getSimpleName()
                        : "null",
                connectionState.getClass().getSimpleName());

        // Assignment and emission happen under the same lock, so observers see states in the order
        // they were set.
        mConnectionState = connectionState;
        mConnectionStateSubject.onNext(new Pair<>(mConnectionState, this));
    }

    /**
     * Registers the receiver to listen to network state changes. Calls setConnectionToRemoteState
     * when it receives a connection state changes.
     */
    public synchronized void setupReceiver() {
        // On each broadcast a DeadConnectionState is first replaced by its next state, then
        // reachability is updated from the flag.
        mNetworkReceiver = new NetworkReceiver(connected -> {

            ConnectionState state = getConnectionState();
            if (state instanceof DeadConnectionState) {
                state = ConnectionStateHandler.INSTANCE.nextState((DeadConnectionState) state);
                setConnectionState(state);
            }

            if (connected) {
                setConnectionToRemoteState(ConnectionToRemoteState.CONNECTED);
            } else {
                setConnectionToRemoteState(ConnectionToRemoteState.UNCONNECTED);
            }
        });

        IntentFilter networkIntent = new IntentFilter();
        // Legacy connectivity broadcasts drive this receiver; the transport path uses a
        // NetworkCallback instead.
        networkIntent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        mContext.registerReceiver(mNetworkReceiver, networkIntent);
    }

    private String createTokenWithPrefix(String token) {
        // Produces the header value used as the token in logged-in states, for example "Bearer
        // abc" for token "abc".
        return "Bearer " + token;
    }

    /**
     * Static entry point used by doLogin's success consumer; it only forwards to
     * handleLoginReceivedData.
     */
    public static void deliverLoginData(Connection connection, LoginReceivedData data) {
        connection.handleLoginReceivedData(data);
    }
}
