/*
 * Counterpart of HideCancelButtonRunnable: it makes the progress dialog's cancel button visible
 * again and changes the message to say that the door needs a software upgrade.
 */
package app.renvedor;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import se.dravavia.accentsmart.R;

/**
 * Shows the cancel button and tells that the door needs a software upgrade
 */

public final class ShowCancelButtonRunnable implements Runnable
{
	public final LockController.LockCallback activity;

	public ShowCancelButtonRunnable(LockController.LockCallback activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		LockController.LockCallback it = activity;
		ProgressDialog dialog = it.progress.progressDialog;
		// The button change is skipped when the progress dialog has not been created, but the
		// message update below still runs.
		if (dialog != null)
		{
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
		}
		it.progress.updateMessage(it.activity.getString(R.string.door_open_sw_upgrade_needed));
	}
}
