package app.work.callbacks;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Under the worker's lock, either lets the worker react to unmet constraints
 * or passes the given future on to the worker's own future.
 */
public class ConstraintWorkerRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final com.google.common.util.concurrent.ListenableFuture future;

    public ConstraintWorkerRunnable(final ConstraintTrackingWorker constraintWorker, com.google.common.util.concurrent.ListenableFuture future) {
        this.worker = constraintWorker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding the worker's lock keeps the check of mAreConstraintsUnmet and the call it selects
        // together, so mAreConstraintsUnmet cannot change in between.
        synchronized (member("mLock")) {
            if ((Boolean) member("mAreConstraintsUnmet")) {
                call("setFutureRetry");
            } else {
                ((SettableFuture) member("mFuture")).setFuture(future);
            }
        }
    }

    /**
     * The worker's package-private fields and methods, which this runnable of the worker's own
     * uses, reached by reflection from outside the worker's package.
     */
    public final Object member(String name) {
        try {
            Field field = ConstraintTrackingWorker.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(worker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void call(String name) {
        try {
            Method method = ConstraintTrackingWorker.class.getDeclaredMethod(name);
            method.setAccessible(true);
            method.invoke(worker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
