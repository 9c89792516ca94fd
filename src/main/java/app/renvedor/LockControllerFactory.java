package app.renvedor;

import app.activity.base.BaseActivity;
import app.lock.ble.LockManager;

/**
 * Each get() builds a new LockController from the values the providers give at that moment;
 * nothing is cached.
 */
public final class LockControllerFactory implements e.a.b_2 {
  public final g.a.a<BaseActivity> activityProvider;
  public final g.a.a<LockManager> lockManagerProvider;

  public LockControllerFactory(g.a.a<BaseActivity> activityProvider, g.a.a<LockManager> lockManagerProvider) {
    this.activityProvider = activityProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  @Override
  public Object get() {
    return new LockController(activityProvider.get(), lockManagerProvider.get());
  }
}
