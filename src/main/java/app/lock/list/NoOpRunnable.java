/*
 * Shared callback that does nothing, passed where a command needs no follow-up, as in
 * LockListPresenter.lockLock.
 */
package app.lock.list;

public final class NoOpRunnable implements Runnable {
 public static final NoOpRunnable INSTANCE = new NoOpRunnable();

 @Override
 public final void run() {
   // No-Op
 }
}
