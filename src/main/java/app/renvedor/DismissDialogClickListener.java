/*
 * OK-button handler for the battery warning dialog that runs the lock callback's onSuccess action
 * when clicked.
 */
package app.renvedor;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener
{
	public final LockController.LockCallback activity;

	public DismissDialogClickListener(LockController.LockCallback activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.onSuccess.run();
	}
}
