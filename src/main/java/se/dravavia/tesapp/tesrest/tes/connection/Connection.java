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

import d.e.d.b0.a0.e_2;
import d.e.d.k_2;
import d.e.d.q;

import f.a.c0.b_2;
import f.a.m_2;
import f.a.p_2;
import f.a.z.e.e.c0;
import f.a.z.e.e.f_2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import n.o_2;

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

    public static class BaseUrlInvalidException extends RuntimeException {}

    public enum Transport {
        DEFAULT, WIFI, MOBILE
    }

    public enum ConnectionToRemoteState {
        UNCONNECTED, CONNECTED
    }

    private static final int MAX_LOGIN_RETRY_COUNT = 3;
    private static final long LOGIN_RETRY_TIME_SECONDS = 5;
    private static final long SOCKET_SETUP_DELAY_IN_SECONDS = 3;
    private static final long MAX_LOGIN_TIME = 10;

    private Dm80UuidPersister mDm80UuidPersister = Dm80UuidPersister.getInstance();

    private ConnectionState mConnectionState;
    private final ConnectivityManager mConnectivityManager;
    private NetworkReceiver mNetworkReceiver;
    private o_2 mErrorResponseRetrofit;
    private final b_2<Pair<ConnectionState, Connection>> mConnectionStateSubject;
    private final Context mContext;

    private ConnectivityManager.NetworkCallback mNetworkCallback;

    /**
     * Retries the login after LOGIN_RETRY_TIME_SECONDS unless the error is handled or the
     * try count is above MAX_LOGIN_RETRY_COUNT, in which case the error is emitted.
     */
    public p_2 retryDelayOrError(Pair pair) {
        Throwable throwable = (Throwable) pair.first;

        if (isHandledError(throwable) || (Integer) pair.second > MAX_LOGIN_RETRY_COUNT) {
            return m_2.k(throwable);
        }
        return m_2.D(LOGIN_RETRY_TIME_SECONDS,TimeUnit.SECONDS);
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

        Pair<ConnectionState, Connection> defaultValue = new Pair<>(getConnectionState(), this);
        mConnectionStateSubject = new b_2<>();
        mConnectionStateSubject.h.lazySet(defaultValue);

        setConnectionState(initialState);

        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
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

        mContext = context;
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        Pair<ConnectionState, Connection> defaultValue = new Pair<>(getConnectionState(), this);
        mConnectionStateSubject = new b_2<>();
        mConnectionStateSubject.h.lazySet(defaultValue);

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
        ConnectionConfiguration configuration = mConnectionState.getConfiguration();
        try {
            mErrorResponseRetrofit = TesServiceHandler.getRetrofit(
                    configuration.getUrl(),
                    mConnectionState.isDm80Only(),
                    configuration.getUserAgent(),
                    null,
                    configuration.isForceDm80Only());
        } catch (IllegalArgumentException ex) {
            throw new BaseUrlInvalidException();
        }

        if (getConnectionState() instanceof LoggedOutWaitingForTransportConnectionState
                || getConnectionState() instanceof LoggedInWaitingForTransportConnectionState) {
            m_2<Pair<ConnectionToRemoteState, SSLSocketFactory>> start =
                    getSSLSocketFactory(configuration.getTransport());
            start.f(SOCKET_SETUP_DELAY_IN_SECONDS, TimeUnit.SECONDS)
                    .z(new RemoteConnectionStateUpdater(this), f.a.z.b.a.e, f.a.z.b.a.c, f.a.z.b.a.d_4);
        } else {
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
    private synchronized m_2<LoginReceivedData> doLogin(LoginSentData loginData, boolean isAdminLogin) throws Exception {
        Preconditions.checkNotNull(loginData, "loginData");

        if (!(getConnectionState() instanceof HasService)) {
            IllegalStateException error =
                    new IllegalStateException("Cannot login when not in a state ready for login");
            return new f.a.z.e.e.o_2<>(new f.a.z.b.a.k_2<>(error));
        }

        TesService tesService = ((HasService) getConnectionState()).getTesService();
        m_2 login;
        if (isAdminLogin) {
            login = tesService.adminLogin(loginData);
        } else {
            login = tesService.login(loginData);
        }
        login = login
                .B(f.a.b0.a.b)
                .C(MAX_LOGIN_TIME, TimeUnit.SECONDS)
                .n(new LoginResponseMapper(this), false);
        login = new c0<>(login, new LoginRetryHandler(this));

        f.a.y.d_2<LoginReceivedData> onLoggedIn = receivedData ->
                deliverLoginData(this, receivedData);
        return login.i(onLoggedIn,
                f.a.z.b.a.d_4,
                f.a.z.b.a.c,
                f.a.z.b.a.c);
    }

    /**
     * Creates a connection state based on your current active network.
     */
    private ConnectionToRemoteState getConnectionToRemoteStateOnActiveNetwork() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        boolean isConnected = info != null && info.isConnectedOrConnecting();
        return isConnected
                ? ConnectionToRemoteState.CONNECTED
                : ConnectionToRemoteState.UNCONNECTED;
    }

    private ErrorResponse getErrorResponse(n.m_2<?> response) throws IOException {
        ErrorResponse errorResponse = null;

        if (response != null && response.c != null) {
            o_2 retrofit = mErrorResponseRetrofit;
            errorResponse = (ErrorResponse) retrofit.d(ErrorResponse.class, new Annotation[0])
                    .a(response.c);
        }

        return errorResponse;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private m_2<Pair<ConnectionToRemoteState, SSLSocketFactory>> getSSLSocketFactory(final Transport transport) {
        final int requestedTransport;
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

        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(requestedTransport)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        m_2<Pair<ConnectionToRemoteState, SSLSocketFactory>> factory
                = new f_2<Pair<ConnectionToRemoteState, SSLSocketFactory>>(emitter -> {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    p.a.a.d_4.a("Got %s network: %s", transport, network);
                    Pair<ConnectionToRemoteState, SSLSocketFactory> factoryResult =
                            new Pair<>(
                                    ConnectionToRemoteState.CONNECTED,
                                    new TransportDependentSSLSocketFactory(network));

                    emitter.a(factoryResult);
                }

                @Override
                public void onLost(Network network) {
                    p.a.a.d_4.a("Lost %s network: %s", transport, network);
                    Pair<ConnectionToRemoteState, SSLSocketFactory> factoryResult =
                            new Pair<>(ConnectionToRemoteState.UNCONNECTED, null);

                    emitter.a(factoryResult);
                }
            };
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
            if ("OK".equals(receivedData.status)) {
                p.a.a.d_4.n("Login success");

                String authToken = createTokenWithPrefix(receivedData.authorization);
                String userId = receivedData.personnelID;
                boolean isDm80Only = receivedData.dm80Only;

                setDm80Uuid(receivedData.dm80uuid);

                if (getConnectionState() instanceof LoggedOutConnectionState) {
                    setConnectionState(
                            ConnectionStateHandler.INSTANCE.nextState(
                                    (LoggedOutConnectionState) getConnectionState(),
                                    authToken,
                                    userId,
                                    isDm80Only,
                                    receivedData.dm80uuid));
                } else {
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
        if (remoteState != getConnectionState().getConnectionToRemoteState()) {
            getConnectionState().setConnectionToRemoteState(remoteState);
            mConnectionStateSubject.a(new Pair<>(getConnectionState(), this));
        }
    }

    /**
     * Stores the Dm80Uuid for the url of the current configuration.
     */
    private void setDm80Uuid(String dm80Uuid) {
        if (dm80Uuid != null) {
            try {
                mDm80UuidPersister.add(dm80Uuid, mConnectionState.getConfiguration().getUrl());
            } catch (IOException e) {
                p.a.a.d_4.d("Could not save dm80 uuid!");
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setNetworkCallback(ConnectivityManager.NetworkCallback callback) {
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
        try { mContext.unregisterReceiver(mNetworkReceiver); } catch(IllegalArgumentException ignored){}
        mNetworkReceiver = null;
        setNetworkCallback(null);
    }

    /**
     * Gives you an ApiError that contains the message from the server and optionally the exact
     * details from the server of what went wrong.
     */
    public ApiError getApiError(n.m_2<?> response, Type type) throws IOException {
        ApiError error;

        ErrorResponse errorResponse = getErrorResponse(response);
        error = new ApiError(errorResponse);

        k_2 gson = TesServiceHandler.getGson();
        q details = errorResponse.details;
        Object o = null;
        if (details != null) {
            e_2 reader = new e_2(details);
            o = gson.b(reader, type);
        }

        error.details = o;

        return error;
    }

    public synchronized ConnectionState getConnectionState() {
        return mConnectionState;
    }

    public m_2<Pair<ConnectionState, Connection>> getConnectionStateObservable() {
        return mConnectionStateSubject;
    }

    /**
     * Sends a login request to the TES.
     * Will return a login object if the login was successful.
     * Handles the "Retry" logic if an error has occurred.
     */
    public m_2<LoginReceivedData> login(LoginSentData loginData, boolean isAdminLogin) {
        Callable<m_2<LoginReceivedData>> callable =
                () -> doLogin(loginData, isAdminLogin);

        return new f.a.z.e.e.g_2<>(callable);
    }

    /**
     * @param receivedData The data that you have gotten from an external source.
     * @return A login result with a specified LoginReceivedData.
     */
    public m_2<LoginReceivedData> loginExternally(LoginReceivedData receivedData) {
        return new f.a.z.e.e.g_2<>(new LoginCallable(this, receivedData));
    }

    public m_2<ResponseBody> logout() {
        ConnectionState state = getConnectionState();
        if (!(state instanceof LoggedIn)) {
            throw new IllegalStateException("Already logged out");
        }

        try {
            mDm80UuidPersister.remove(mConnectionState.getConfiguration().getUrl());
        } catch (IOException e) {
            p.a.a.d_4.d("Could not remove DM80 Uuid " + ((LoggedIn) mConnectionState).getDM80Uuid());
        }

        if (!(state instanceof HasService)) {
            throw new IllegalStateException("Not in a state ready to logout");
        }

        String token = ((LoggedIn) state).getToken();
        return ((HasService) state)
                .getTesService()
                .logout( "Bearer " + token)
                .i(new ConnectionStateUpdater(this, state), f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c);
    }

    /**
     * If for whatever reason you want to tell the interested parties of the current connection
     * state again, call this function.
     */
    public void resendConnectionState() {
        setConnectionState(getConnectionState());
    }

    /**
     * Used to set the Connection's connection state.
     * Notifies observers of the new state.
     */
    public synchronized void setConnectionState(ConnectionState connectionState) {
        Preconditions.notNull(connectionState, "connectionState");

        p.a.a.d_4.a("Changing connection state (%s) %s -> %s",
                this,
                mConnectionState != null
                        ? mConnectionState.getClass().getSimpleName()
                        : "null",
                connectionState.getClass().getSimpleName());

        mConnectionState = connectionState;
        mConnectionStateSubject.a(new Pair<>(mConnectionState, this));
    }

    /**
     * Registers the receiver to listen to network state changes. Calls setConnectionToRemoteState
     * when it receives a connection state changes.
     */
    public synchronized void setupReceiver() {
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
        networkIntent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        mContext.registerReceiver(mNetworkReceiver, networkIntent);
    }

    private String createTokenWithPrefix(String token) {
        return "Bearer " + token;
    }

    public static void deliverLoginData(Connection connection, LoginReceivedData data) {
        connection.handleLoginReceivedData(data);
    }
}
