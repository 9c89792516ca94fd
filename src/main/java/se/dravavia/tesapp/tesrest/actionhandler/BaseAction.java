package se.dravavia.tesapp.tesrest.actionhandler;

import android.util.Pair;

import f.a.c0.a;
import f.a.j_2;
import f.a.m_2;
import f.a.p_2;
import f.a.q;
import f.a.x.b_2;
import f.a.z.c.c_2;
import f.a.z.e.e.c0;
import f.a.z.e.e.f0;
import f.a.z.e.e.g0;
import f.a.z.e.e.o_2;
import f.a.z.e.e.s;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.tes.actionerrors.ActionErrorLogger;
import app.tes.actionerrors.ActionRetryFunction;

import retrofit2.adapter.rxjava2.HttpException;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.rxjavautils.SkipErrorOperatorUtil;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.LoggedIn;

/**
 * An action is ment to describe a single action to be done on the server.
 */

public abstract class BaseAction<T> {
    /**
     * Seconds of wait for each attempt number in retryWithBackoff.
     */
    private static final long RETRY_BACKOFF = 10L;

    public String mDepartmentGuid;
    /**
     * Each instance gets a new random id. PersistableAction.setId overwrites it for restored
     * actions.
     */
    public String mId = UUID.randomUUID().toString();

    private a<T> mAsyncSubject;
    private b_2 mSubscription;

    public BaseAction() {
        mAsyncSubject = new a<>();
    }

    /**
     * This method should return the Observable that should run asynchronous. It is not responsible for
     * executing the action.
     *
     * @param token      A String representation of a valid token to be used in the request.
     * @param tesService TesService
     * @return A Observable representing the asynchronous task.
     */
    public abstract m_2<T> createObservable(String token, TesService tesService);

    /**
     * This method will calculate the timeout used in
     * {@link #runActionWithRetryOnServer(String, TesService, int)}
     *
     * @param isMultiPart Whether this action runs on more than one connection
     * @return Number of seconds of which to wait until timeout
     */
    public long getActionTimeoutInSeconds(boolean isMultiPart) {
        // The default ignores isMultiPart. Subclasses may use a longer timeout when running over
        // several connections.
        return 30;
    }

    /**
     * @return Maximum retries this action is allowed to retry the request on
     */
    public int getMaxRetries() {
        // With 0, retryWithBackoff only waits for an attempt number of 0 or less.
        return 0;
    }

    private boolean isConnectedAndLoggedIn(ConnectionState connection) {
        return connection instanceof HasService && connection instanceof LoggedIn &&
                connection.getConnectionToRemoteState() == Connection.ConnectionToRemoteState.CONNECTED;
    }

    /**
     * BaseAction should only retry if the http code wasn't specially handled (eg. 401, 404, 409), and
     * if it hasn't exceeded the total number of retries allowed.
     */
    private boolean isHandledError(Throwable throwable) {
        // 403 and 404 are not retried here, and ActionExecutor does not remove them either, so
        // they end up failed. 501 is absent from this list, so it is retried.
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            return (code == 401 ||
                    code == 404 ||
                    code == 403 ||
                    code == 409 ||
                    code == 410 ||
                    code == 400);
        }
        return false;
    }

    private m_2<T> runActionWithRetryOnServer(
            String token,
            TesService tesService,
            int connections) {
        // Multi-part means the action runs over more than one connection.
        boolean isMultiPart = connections > 1;
        m_2<T> observable = createObservable(token, tesService)
                .C(getActionTimeoutInSeconds(isMultiPart), TimeUnit.SECONDS);
        // The timeout sits inside the retry wrapper, so every retry starts its own timeout.
        return new c0<>(observable, new ActionRetryFunction(this));
    }

    /**
     * This method will run the observable produced by
     * {@link #createObservable(String, TesService)}, by taking the token and TesService of the
     * connection and passing them on to
     * {@link #runActionWithRetryOnServer(String, TesService, int)}
     */
    public p_2 runOnConnections(List<ConnectionState> connections, ConnectionState connectionState) {
        // A connection that is not connected or not logged in yields an error for that connection
        // instead of being skipped.
        if (isConnectedAndLoggedIn(connectionState)) {
            LoggedIn loggedIn = (LoggedIn) connectionState;
            HasService auth = (HasService) connectionState;
            String token = loggedIn.getToken();
            TesService tesService = auth.getTesService();
            m_2<T> observable = runActionWithRetryOnServer(token, tesService, connections.size());
            Objects.requireNonNull(observable);
            return new f0<>(observable);
        } else {
            return new o_2<>(new f.a.z.b.a.k_2<>(new NotConnectedOrNotLoggedInException()));
        }
    }

    /**
     * This method will take the subject, skip any error and cast the result into a Observable
     */
    public m_2<T> asObservable(boolean skipErrors) {
        if (skipErrors) {
            q composer = SkipErrorOperatorUtil.skipError();
            Objects.requireNonNull(composer, "composer is null");
            p_2 source = composer.a(mAsyncSubject);
            Objects.requireNonNull(source, "source is null");
            return source instanceof m_2 ? (m_2) source : new s<>(source);
        }
        return mAsyncSubject;
    }

    /**
     * Helper function to convert the observable into a single.
     *
     * @param skipErrors if this is true errors will be skipped
     */
    public j_2<T> asSingle(boolean skipErrors) {
        m_2<T> observable = asObservable(skipErrors);
        Objects.requireNonNull(observable);
        return new g0<>(observable);
    }

    /**
     * Waits the number of retries times the backoff before the next retry, or fails when the
     * error is handled or the retries are used up.
     */
    public p_2 retryWithBackoff(Pair<Throwable, Integer> result) {
        // Example with RETRY_BACKOFF 10 and getMaxRetries 2: attempt 1 waits 10 s, attempt 2 waits
        // 20 s, and attempt 3 errors. Handled HTTP codes fail at once whatever the count.
        if (!isHandledError(result.first) && result.second <= getMaxRetries()) {
            return m_2.D(result.second * RETRY_BACKOFF, TimeUnit.SECONDS);
        }
        return m_2.k(result.first);
    }

    /**
     * Executes this action and returns a Single representing the execution.
     */
    public j_2<T> execute(ServerHandler serverHandler) {
        List<ConnectionState> connections = getConnections(serverHandler);

        if (mSubscription != null) mSubscription.b();

        m_2 observable = m_2.o(connections)
                .e(item -> runOnConnections(connections, (ConnectionState) item))
                .i(f.a.z.b.a.d_4, new ActionErrorLogger(this), f.a.z.b.a.c, f.a.z.b.a.c)
                .B(f.a.b0.a.b);
        // Multi-connection actions feed every per-connection result into the subject. The other
        // branch feeds it through m().a().
        if (isMultiConnectionAction()) {
            observable.b(mAsyncSubject);
        } else {
            ((c_2) observable.m()).a().b(mAsyncSubject);
        }
        // The Single is built on the same subject that asObservable and asSingle use, so all of
        // them see one outcome.
        return new g0<>(mAsyncSubject);
    }

    public boolean isMultiConnectionAction() {
        return false;
    }

    /**
     * By default the action runs on every connection the server handler reports.
     */
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getDataForAllConnections();
    }

    public String getDepartmentGuid() {
        return mDepartmentGuid;
    }

    public String getId() {
        return mId;
    }

    public void setDepartmentGuid(String departmentId) {
        this.mDepartmentGuid = departmentId;
    }

    @Override
    public String toString() {
        // Only the class name is returned, so log lines do not show the id.
        return getClass().getSimpleName();
    }

    /**
     * This is the error when the action runs on a connection that is not connected or
     * not logged in.
     */
    public static class NotConnectedOrNotLoggedInException extends RuntimeException {
    }

}
