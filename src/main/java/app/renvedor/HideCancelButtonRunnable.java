/*
 * Switches the lock progress dialog to its loading phase: it hides the cancel button when the
 * dialog exists and replaces the message with the callback's loading text.
 */
package app.renvedor;

import android.app.ProgressDialog;
import android.view.View;

/**
 * Hides the cancel button and shows the loading message
 */

public final class HideCancelButtonRunnable implements Runnable
{
	public final LockController.LockCallback activity;

	public HideCancelButtonRunnable(LockController.LockCallback activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		LockController.LockCallback it = activity;
		ProgressDialog dialog = it.progress.progressDialog;
		if (dialog != null)
		{
			// -2 is DialogInterface.BUTTON_NEGATIVE, the same button that ShowCancelButtonRunnable
			// makes visible again.
			dialog.getButton(-2).setVisibility(View.GONE);
		}
		it.progress.updateMessage(it.activity.getString(it.getLoadingMessage()));
	}
}
