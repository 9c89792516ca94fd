/*
 * Dependency-injection factory that builds a new LockController on every get() call, fetching the
 * activity and the lock manager from their providers each time.
 */
package app.renvedor;

import app.activity.base.BaseActivity;
import app.lock.ble.LockManager;

public final class LockControllerFactory implements dagger.internal.Factory {
  public final javax.inject.Provider<BaseActivity> activityProvider;
  public final javax.inject.Provider<LockManager> lockManagerProvider;

  public LockControllerFactory(javax.inject.Provider<BaseActivity> activityProvider, javax.inject.Provider<LockManager> lockManagerProvider) {
    this.activityProvider = activityProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  @Override
  public Object get() {
    return new LockController(activityProvider.get(), lockManagerProvider.get());
  }
}
