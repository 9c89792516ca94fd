/*
 * Dialog button handler that opens the system Settings screen with the "android.settings.SETTINGS"
 * action, ignoring which button was pressed.
 */
package app.renvedor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener
{
	public final Activity activity;

	public OpenSettingsClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface it, int which)
	{
		Activity activity = this.activity;
		activity.startActivity(new Intent("android.settings.SETTINGS"));
	}
}
