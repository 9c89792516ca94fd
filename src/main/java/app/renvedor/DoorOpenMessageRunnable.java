package app.renvedor;

import se.dravavia.accentsmart.R;

/**
 * Changes the progress message to tell that the door is open
 */

public final class DoorOpenMessageRunnable implements Runnable
{
	public final LockController.LockCallback activity;

	public DoorOpenMessageRunnable(LockController.LockCallback activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		LockController.LockCallback it = activity;
		// Only the text changes; the dialog stays open and the cancel button's visibility is
		// untouched.
		it.progress.updateMessage(it.activity.getString(R.string.door_open));
	}
}
