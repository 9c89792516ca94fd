package se.dravavia.tesapp.tesrest.actionhandler;

import f.a.f_2;
import f.a.g_2;
import f.a.k_2;
import f.a.m_2;
import f.a.s;
import f.a.x.b_2;
import f.a.z.e.b.c_2;
import f.a.z.e.b.v;

import io.reactivex.exceptions.CompositeException;

import java.util.List;
import java.util.Objects;

import app.tes.actionerrors.HttpExceptionPredicate;
import app.tes.actionerrors.HttpErrorBodyMapper;

import p.a.a;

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
    private b_2 mExecutorSubscription;
    private g_2<Object> mFlowableEmitter;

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
    public class ExecutionSubscriber<T> implements k_2<T> {

        private BaseAction<T> mAction;

        @Override
        public void onSubscribe(b_2 disposable) {

        }

        @Override
        public void onSuccess(T response) {
            a.d_4.n("Success executing action: " + mAction);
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
                    .b(new ExecutionSubscriber<T>(action));
            a.d_4.n("Started execution of action: " + action);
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
                    // When i does not take the error, it goes to d.e.a.d.a.X rather than being
                    // lost.
                    if (!((c_2.a) mFlowableEmitter).i(sessionExpired)) {
                        d.e.a.d.a.X(sessionExpired);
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
        a.d_4.d("Failed executing action: %s, Reason: %s", action, throwable);

        // Errors that arrive after stop(), or once e() reports true, are ignored. The action is
        // then neither finished nor marked failed.
        if (mFlowableEmitter == null || ((c_2.a) mFlowableEmitter).e()) {
            return;
        }

        // A missing connection is passed to the subscriber instead of being counted against the
        // action. The action is not marked failed.
        if (throwable instanceof NoConnectionsException) {
            if (!((c_2.a) mFlowableEmitter).i(throwable)) {
                d.e.a.d.a.X(throwable);
            }
            return;
        } else if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            a.d_4.d("Got HttpException with code: %s", code);
            if (handleHttpException(action, code)) return;
        } else if (throwable instanceof CompositeException) {
            List<Integer> codes = m_2.o(((CompositeException) throwable).getExceptions())
                    // Filter that the exception is a HttpExcpetion
                    .l(new HttpExceptionPredicate())
                    // Extract the error code
                    .s(new HttpErrorBodyMapper())
                    .h()
                    .E()
                    .c();
            // Only a single extracted code is handled. An empty list (no HttpException in the
            // composite) or more than one code falls through to failed.
            if (codes.size() == 1) {
                a.d_4.d("All HttpExceptions have code: %s when executing: %s", codes.get(0), action);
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

    public f_2 asFlowable() {
        return new c_2<>(this::subscribe, 3);
    }

    /**
     * Allows only one subscriber: a second call without stop() in between fails the isNull check.
     */
    public void subscribe(g_2 e) {
        Preconditions.isNull(mFlowableEmitter, "Already started, Subscriber");
        mFlowableEmitter = e;
        f_2<BaseAction> actions = mActionQueue.asFlowable();
        s scheduler = f.a.b0.a.b;
        Objects.requireNonNull(actions);
        Objects.requireNonNull(scheduler, "scheduler is null");
        mExecutorSubscription = new v<>(actions, scheduler, !(actions instanceof c_2))
                .i()
                .h(scheduler)
                .j(this::executeAction);
    }

    /**
     * Must follow subscribe. Clearing the emitter lets subscribe run again. Being synchronized
     * with actionExecutionError keeps an error from seeing a half-stopped emitter.
     */
    public synchronized void stop() {
        Preconditions.notNull(mFlowableEmitter, "Already stopped; Subscriber");
        a.d_4.a("Stopping ActionExecutor!");
        mExecutorSubscription.b();
        mExecutorSubscription = null;
        mFlowableEmitter.onComplete();
        mFlowableEmitter = null;
    }

}
