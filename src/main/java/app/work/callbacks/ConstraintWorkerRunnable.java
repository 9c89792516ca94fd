package app.work.callbacks;

import androidx.work.impl.workers.ConstraintTrackingWorker;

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
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                worker.mFuture.setFuture(future);
            }
        }
    }
}
