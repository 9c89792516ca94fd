package se.dravavia.tesapp.tesrest.actionhandler;

import android.util.Pair;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.AsyncSubject;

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

    private AsyncSubject<T> mAsyncSubject;
    private Disposable mSubscription;

    public BaseAction() {
        mAsyncSubject = AsyncSubject.create();
    }

    /**
     * This method should return the Observable that should run asynchronous. It is not responsible for
     * executing the action.
     *
     * @param token      A String representation of a valid token to be used in the request.
     * @param tesService TesService
     * @return A Observable representing the asynchronous task.
     */
    public abstract Observable<T> createObservable(String token, TesService tesService);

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

    private Observable<T> runActionWithRetryOnServer(
            String token,
            TesService tesService,
            int connections) {
        // Multi-part means the action runs over more than one connection.
        boolean isMultiPart = connections > 1;
        Observable<T> observable = createObservable(token, tesService)
                .timeout(getActionTimeoutInSeconds(isMultiPart), TimeUnit.SECONDS);
        // The timeout sits inside the retry wrapper, so every retry starts its own timeout.
        return observable.retryWhen(new ActionRetryFunction(this));
    }

    /**
     * This method will run the observable produced by
     * {@link #createObservable(String, TesService)}, by taking the token and TesService of the
     * connection and passing them on to
     * {@link #runActionWithRetryOnServer(String, TesService, int)}
     */
    public ObservableSource runOnConnections(List<ConnectionState> connections, ConnectionState connectionState) {
        // A connection that is not connected or not logged in yields an error for that connection
        // instead of being skipped.
        if (isConnectedAndLoggedIn(connectionState)) {
            LoggedIn loggedIn = (LoggedIn) connectionState;
            HasService auth = (HasService) connectionState;
            String token = loggedIn.getToken();
            TesService tesService = auth.getTesService();
            Observable<T> observable = runActionWithRetryOnServer(token, tesService, connections.size());
            Objects.requireNonNull(observable);
            return observable.serialize();
        } else {
            return Observable.error(new NotConnectedOrNotLoggedInException());
        }
    }

    /**
     * This method will take the subject, skip any error and cast the result into a Observable
     */
    public Observable<T> asObservable(boolean skipErrors) {
        if (skipErrors) {
            ObservableTransformer composer = SkipErrorOperatorUtil.skipError();
            Objects.requireNonNull(composer, "composer is null");
            ObservableSource source = composer.apply(mAsyncSubject);
            Objects.requireNonNull(source, "source is null");
            return source instanceof Observable ? (Observable) source : Observable.wrap(source);
        }
        return mAsyncSubject;
    }

    /**
     * Helper function to convert the observable into a single.
     *
     * @param skipErrors if this is true errors will be skipped
     */
    public Maybe<T> asSingle(boolean skipErrors) {
        Observable<T> observable = asObservable(skipErrors);
        Objects.requireNonNull(observable);
        return observable.singleElement();
    }

    /**
     * Waits the number of retries times the backoff before the next retry, or fails when the
     * error is handled or the retries are used up.
     */
    public ObservableSource retryWithBackoff(Pair<Throwable, Integer> result) {
        // Example with RETRY_BACKOFF 10 and getMaxRetries 2: attempt 1 waits 10 s, attempt 2 waits
        // 20 s, and attempt 3 errors. Handled HTTP codes fail at once whatever the count.
        if (!isHandledError(result.first) && result.second <= getMaxRetries()) {
            return Observable.timer(result.second * RETRY_BACKOFF, TimeUnit.SECONDS);
        }
        return Observable.error(result.first);
    }

    /**
     * Executes this action and returns a Single representing the execution.
     */
    public Maybe<T> execute(ServerHandler serverHandler) {
        List<ConnectionState> connections = getConnections(serverHandler);

        if (mSubscription != null) mSubscription.dispose();

        Observable observable = Observable.fromIterable(connections)
                .concatMap(item -> runOnConnections(connections, (ConnectionState) item))
                .doOnError(new ActionErrorLogger(this))
                .subscribeOn(Schedulers.io());
        // Multi-connection actions feed every per-connection result into the subject. The other
        // branch feeds it through firstElement().toObservable().
        if (isMultiConnectionAction()) {
            observable.subscribe(mAsyncSubject);
        } else {
            observable.firstElement().toObservable().subscribe(mAsyncSubject);
        }
        // The Single is built on the same subject that asObservable and asSingle use, so all of
        // them see one outcome.
        return mAsyncSubject.singleElement();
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
