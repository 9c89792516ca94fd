package app.externallogin;

import android.app.Activity;

import h.l.a.l_2;

import app.dialog.DialogBuilder;

import se.dravavia.tesapp.activities.externallogin.LoginExternallyActivity;

/**
 * Dialog callback that reports not proceeding and finishes the activity.
 */
public final class ExternalLoginCallback implements DialogBuilder.Callback {
  public final l_2 onProceed;
  public final LoginExternallyActivity activity;

  public ExternalLoginCallback(l_2 onProceed, LoginExternallyActivity activity) {
    this.onProceed = onProceed;
    this.activity = activity;
  }

  /**
   * Cancelling reports false to onProceed before finishing, so the result arrives while the
   * activity is still alive.
   */
  @Override
  public final void onCancelled() {
    l_2 onProceed = this.onProceed;
    Activity activity = this.activity;
    onProceed.i(Boolean.FALSE);
    activity.finish();
  }
}
