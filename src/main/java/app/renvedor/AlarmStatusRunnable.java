/*
 * Reports a failed lock operation. It dismisses the callback's progress dialog, then maps the
 * LockError to either an error banner or a warning dialog on the callback's activity. An
 * IllegalArgumentException thrown on the way is swallowed, so the runnable just ends.
 */
package app.renvedor;

import app.lock.ble.LockError;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;

/**
 * Display a warning dialog or banner depending on what alarmStatus the door returned.
 */

public final class AlarmStatusRunnable implements Runnable
{
	public final LockController.LockCallback activity;
	public final LockError alarmStatus;

	public AlarmStatusRunnable(LockController.LockCallback activity, LockError alarmStatus)
	{
		this.activity = activity;
		this.alarmStatus = alarmStatus;
	}

	@Override
	public final void run()
	{
		LockController.LockCallback it = activity;
		LockError alarmStatus = this.alarmStatus;
		try
		{
			it.progress.dismiss();

			// Cases use the enum ordinal, so they depend on the declaration order of LockError
			// constants; ordinals without a case, such as 0, 1, 5 or 6, fall through to the
			// unknown-failure banner.
			switch (alarmStatus.ordinal())
			{
				case 2:
				{
					it.activity.showErrorBanner(it.getInvalidMessage());
					break;
				}
				case 3:
				{
					it.activity.showErrorBanner(it.getExpiredMessage());
					break;
				}
				case 4:
				{
					it.activity.showErrorBanner(it.getTimeoutMessage());
					break;
				}
				case 8:
				{
					AppUtils.showAlertDialog(it.activity,
							R.string.warning,
							R.string.security_door_notification,
							null);
					break;
				}
				case 9:
				{
					AppUtils.showAlertDialog(it.activity,
							R.string.warning,
							R.string.door_open_notification,
							null);
					break;
				}
				case 7:
				{
					AppUtils.showAlertDialog(it.activity,
							R.string.item_battery_warning,
							R.string.battery_dead_failed,
							null);
					break;
				}
				case 10:
				{
					AppUtils.showAlertDialog(it.activity,
							R.string.warning,
							R.string.hardware_error,
							null);
					break;
				}
				case 11:
				{
					it.activity.showErrorBanner(R.string.tbdn_missing);
					break;
				}
				default:
				{
					it.activity.showErrorBanner(it.getUnknownFailureMessage());
				}
			}
		}
		catch (IllegalArgumentException ignored)
		{
		}
	}
}
