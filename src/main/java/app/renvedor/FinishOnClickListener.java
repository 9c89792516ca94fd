/*
 * View click handler that finishes the given activity on every click, whatever view was clicked.
 */
package app.renvedor;

import android.app.Activity;
import android.view.View;

public final class FinishOnClickListener implements View.OnClickListener
{
	public final Activity activity;

	public FinishOnClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View it)
	{
		Activity activity = this.activity;
		activity.finish();
	}
}
