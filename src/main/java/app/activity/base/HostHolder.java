package app.activity.base;

import app.client.core.unsent.UnsentMessagesDialog;

/**
 * Holds the activity for the unsent messages dialog; declares no methods of its own.
 */
public final class HostHolder implements UnsentMessagesDialog.Host {
  public final BaseDrawerActivity activity;

  public HostHolder(BaseDrawerActivity activity) {
    this.activity = activity;
  }
}
