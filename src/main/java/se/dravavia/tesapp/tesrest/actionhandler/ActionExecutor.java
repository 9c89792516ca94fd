package se.dravavia.tesapp.tesrest.actionhandler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.MaybeObserver;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.exceptions.CompositeException;

import java.util.List;
import java.util.Objects;

import app.tes.actionerrors.HttpExceptionPredicate;
import app.tes.actionerrors.HttpErrorBodyMapper;

import timber.log.Timber;

import retrofit2.adapter.rxjava2.HttpException;

import se.dravavia.tesapp.tesrest.AlarmConnectionMonitor;
import se.dravavia.tesapp.tesrest.NoConnectionsException;
import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;

/**
 * The Executor is responsible for executing actions as they arrive through the input pipe.
 * Its also responsible to determine what to do when and if the action fails according to the rules
 * defined in {@link #actionExecutionError}
 */
public class ActionExecutor {

    private final ActionQueue mActionQueue;
    private final ServerHandler mServerHandler;
    private final AlarmConnectionMonitor mAlarmConnectionMonitor;
    private Disposable mExecutorSubscription;
    private FlowableEmitter<Object> mFlowableEmitter;

    /**
     * The queue is created here and belongs only to this executor.
     */
    public ActionExecutor(ServerHandler serverHandler,
                          ActionPersister actionPersister,
                          AlarmConnectionMonitor alarmConnectionMonitor) {
        Preconditions.notNull(serverHandler, "serverHandler");
        Preconditions.notNull(actionPersister, "actionPersister");
        Preconditions.notNull(alarmConnectionMonitor, "alarmConnectionMonitor");
        this.mActionQueue = new ActionQueue(actionPersister);
        this.mServerHandler = serverHandler;
        this.mAlarmConnectionMonitor = alarmConnectionMonitor;

    }

    /**
     * One subscriber per action. Success removes the action from the queue and its persistence and
     * reports the connection as working.
     */
    public class ExecutionSubscriber<T> implements MaybeObserver<T> {

        private BaseAction<T> mAction;

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onSuccess(T response) {
            Timber.v("Success executing action: " + mAction);
            mActionQueue.finished(mAction);
            mAlarmConnectionMonitor.connectionSuccess();
        }

        @Override
        public void onError(Throwable e) {
            actionExecutionError(mAction, e);
        }
        private ExecutionSubscriber(BaseAction<T> action) {
            mAction = action;
        }

        @Override public void onComplete() {}

    }

    /**
     * Exceptions thrown while building the request take the same path as asynchronous errors.
     */
    private <T> void executeAction(BaseAction<T> action) {
        try {
            action.execute(mServerHandler)
                    .subscribe(new ExecutionSubscriber<T>(action));
            Timber.v("Started execution of action: " + action);
        } catch (Exception e) {
            actionExecutionError(action, e);
        }

    }

    private boolean handleHttpException(BaseAction action, int code) {
        switch (code) {
            // 409, 410, 400 and 501 fall through to one branch: the action is removed for good and
            // the connection counts as working, since the server did answer. Returning true keeps
            // actionExecutionError from marking it failed.
            case 409:
                // Conflict: we call finished so that we remove this action from the queue
            case 410:
                // Gone means that the resource is not there anymore
                // so we remove the action from the queue
            case 400:
                // 400 means bad request, the action is not retried
            case 501:
                // 501 means Not Implemented, the action is not supported
                // by this server, so we remove it from our queue.
                mActionQueue.finished(action);
                mAlarmConnectionMonitor.connectionSuccess();

                return true;
            // 401 sends SessionExpired to the subscriber but returns false, so the action is still
            // marked failed afterwards.
            case 401:
                // Unauthorized: tell the subscriber that the session has expired
                if (mFlowableEmitter != null) {
                    SessionExpired sessionExpired = new SessionExpired();
                    // When tryOnError does not take the error, it goes to RxJavaPlugins.onError
                    // rather than being lost.
                    if (!mFlowableEmitter.tryOnError(sessionExpired)) {
                        RxJavaPlugins.onError(sessionExpired);
                    }
                }
                return false;
        }
        return false;
    }

    /**
     * This the method that will be called when an error occurs during the execution
     * started in {@link #executeAction}.
     */
    private synchronized void actionExecutionError (BaseAction action, Throwable throwable) {
        Timber.e("Failed executing action: %s, Reason: %s", action, throwable);

        // Errors that arrive after stop(), or once isCancelled() reports true, are ignored. The action is
        // then neither finished nor marked failed.
        if (mFlowableEmitter == null || mFlowableEmitter.isCancelled()) {
            return;
        }

        // A missing connection is passed to the subscriber instead of being counted against the
        // action. The action is not marked failed.
        if (throwable instanceof NoConnectionsException) {
            if (!mFlowableEmitter.tryOnError(throwable)) {
                RxJavaPlugins.onError(throwable);
            }
            return;
        } else if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            Timber.e("Got HttpException with code: %s", code);
            if (handleHttpException(action, code)) return;
        } else if (throwable instanceof CompositeException) {
            List<Integer> codes = (List) Observable.fromIterable(((CompositeException) throwable).getExceptions())
                    // Filter that the exception is a HttpExcpetion
                    .filter(new HttpExceptionPredicate())
                    // Extract the error code
                    .map(new HttpErrorBodyMapper())
                    .distinct()
                    .toList()
                    .blockingGet();
            // Only a single extracted code is handled. An empty list (no HttpException in the
            // composite) or more than one code falls through to failed.
            if (codes.size() == 1) {
                Timber.e("All HttpExceptions have code: %s when executing: %s", codes.get(0), action);
                if (handleHttpException(action, codes.get(0))) {
                    return;
                }
            }

        }

        // Anything not handled above, such as a 500 or a timeout, is kept as failed so that
        // restoreFailed can bring it back.
        mActionQueue.failed(action);
    }

    // Public API
    public void add(BaseAction action) {
        mActionQueue.add(action);
    }

    public void restoreFailed() {
        mActionQueue.restoreFailed();
    }

    public Flowable asFlowable() {
        return Flowable.create(this::subscribe, BackpressureStrategy.BUFFER);
    }

    /**
     * Allows only one subscriber: a second call without stop() in between fails the isNull check.
     */
    public void subscribe(FlowableEmitter e) {
        Preconditions.isNull(mFlowableEmitter, "Already started, Subscriber");
        mFlowableEmitter = e;
        Flowable<BaseAction> actions = mActionQueue.asFlowable();
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(actions);
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The queue is subscribed at once, so an action added right after the start finds its
        // emitter; the actions run on the io scheduler.
        mExecutorSubscription = actions
                .onBackpressureBuffer()
                .observeOn(scheduler)
                .subscribe(this::executeAction);
        e.setCancellable(() -> stopIfSubscribed(e));
    }

    private synchronized void stopIfSubscribed(FlowableEmitter e) {
        if (mFlowableEmitter == e && mExecutorSubscription != null) {
            stop();
        }
    }

    /**
     * Does nothing once stopped, for example after the subscriber cancelled. Clearing the emitter
     * lets subscribe run again. Being synchronized with actionExecutionError keeps an error from
     * seeing a half-stopped emitter.
     */
    public synchronized void stop() {
        if (mFlowableEmitter == null) {
            return;
        }
        Timber.d("Stopping ActionExecutor!");
        mExecutorSubscription.dispose();
        mExecutorSubscription = null;
        mFlowableEmitter.onComplete();
        mFlowableEmitter = null;
    }

}
