package app.work.callbacks;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Under the worker's lock, either lets the worker react to unmet constraints
 * or passes the given future on to the worker's own future.
 */
public class ConstraintWorkerRunnable implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final d.e.b.c.a.a future;

    public ConstraintWorkerRunnable(final ConstraintTrackingWorker constraintWorker, d.e.b.c.a.a future) {
        this.worker = constraintWorker;
        this.future = future;
    }

    @Override
    public void run() {
        // Holding the worker's lock keeps the check of m and the call it selects together, so m
        // cannot change in between.
        synchronized (worker.l) {
            if (worker.m) {
                worker.i();
            } else {
                worker.n.l(future);
            }
        }
    }
}
