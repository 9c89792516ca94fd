/*
 * Reports a successful lock operation. It dismisses progress and shows the success banner, then
 * either runs onSuccess at once or, for a battery warning, shows a dialog whose OK button runs
 * onSuccess through DismissDialogClickListener.
 */
package app.renvedor;

import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;

/**
 * Shows a battery warning dialog if needed and runs the success callback when the user clicks "Ok".
 */

public final class BatteryWarningRunnable implements Runnable
{
	public final LockController.LockCallback activity;

	public final short batteryStatus;

	public BatteryWarningRunnable(LockController.LockCallback activity, short batteryStatus)
	{
		this.activity = activity;
		this.batteryStatus = batteryStatus;
	}

	@Override
	public final void run()
	{
		LockController.LockCallback it = activity;
		short batteryStatus = this.batteryStatus;

		try
		{
			it.progress.dismiss();
			it.activity.showSuccessBanner(it.getSuccessMessage());

			// -1 means no warning: statuses 1, 2 and 3 map to a message, while any other value,
			// for example 0, skips the dialog and runs onSuccess directly.
			int messageId = -1;
			switch (batteryStatus)
			{
				case 2:
					messageId = R.string.battery_critical;
					break;
				case 1:
					messageId = R.string.battery_low_level;
					break;
				case 3:
					messageId = R.string.battery_dead_failed;
					break;
			}
			if (messageId == -1)
			{
				it.onSuccess.run();
			}
			else
			{
				DialogBuilder dialog = new DialogBuilder(it.activity);
				dialog.setTitleRes(R.string.item_battery_warning);
				dialog.setMessageRes(messageId);
				dialog.setPrimaryButton(R.string.ok, new DismissDialogClickListener(it));
				dialog.show();
			}
		}
		catch (IllegalArgumentException ignored)
		{
		}
	}
}
