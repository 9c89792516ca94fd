/*
 * Bridges a dialog's cancel event to a boolean proceed callback: cancelling invokes onProceed with
 * false and then finishes the owning activity.
 */
package app.externallogin;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

import app.dialog.DialogBuilder;

import se.dravavia.tesapp.activities.externallogin.LoginExternallyActivity;

/**
 * Dialog callback that reports not proceeding and finishes the activity.
 */
public final class ExternalLoginCallback implements DialogBuilder.Callback {
  public final Function1 onProceed;
  public final LoginExternallyActivity activity;

  public ExternalLoginCallback(Function1 onProceed, LoginExternallyActivity activity) {
    this.onProceed = onProceed;
    this.activity = activity;
  }

  @Override
  public final void onCancelled() {
    Function1 onProceed = this.onProceed;
    Activity activity = this.activity;
    // The false result is delivered before finish() is requested, so the receiver runs while the
    // activity is not yet finishing.
    onProceed.invoke(Boolean.FALSE);
    activity.finish();
  }
}
