/*
 * Dialog dismiss listener that finishes the given activity whenever the dialog closes, whatever
 * caused the dismissal.
 */
package app.renvedor;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener
{
	public final Activity activity;

	public FinishOnDismissListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface it)
	{
		Activity activity = this.activity;
		activity.finish();
	}
}
