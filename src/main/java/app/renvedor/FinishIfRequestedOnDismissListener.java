/*
 * Dismiss listener that finishes the activity only when it was built with dismissAction true; with
 * false, closing the dialog leaves the activity open and does nothing else.
 */
package app.renvedor;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishIfRequestedOnDismissListener implements DialogInterface.OnDismissListener
{
	public final boolean dismissAction;
	public final Activity activity;

	public FinishIfRequestedOnDismissListener(boolean dismissAction, Activity activity)
	{
		this.dismissAction = dismissAction;
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface it)
	{
		boolean dismissAction = this.dismissAction;
		Activity activity = this.activity;
		if (dismissAction)
		{
			activity.finish();
		}
	}
}
