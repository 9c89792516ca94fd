package app.activity.base;

import app.presenter.Delegate;

/**
 * Holds the activity for Delegate callbacks; declares no methods of its own.
 */
public final class HostHolder implements Delegate.DelegateListener {
  public final AppActivity activity;

  public HostHolder(AppActivity activity) {
    this.activity = activity;
  }
}
