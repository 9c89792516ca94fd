/*
 * Confirmation callback for logout: "yes" logs out through AppUtils with an intent for
 * LoginActivity, and "no" does nothing, leaving the user where they are.
 */
package app.activity.base;

import android.content.Intent;

import app.ui.feedback.YesNoListener;
import app.util.AppUtils;

import se.dravavia.tesapp.activities.LoginActivity;

public class LogoutCallback implements YesNoListener
{
	public final BaseDrawerActivity activity;

	public LogoutCallback(BaseDrawerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onYes()
	{
		AppUtils.logoutViaActivity(activity, new Intent(activity, LoginActivity.class));
	}

	@Override
	public void onNo() {

	}
}
