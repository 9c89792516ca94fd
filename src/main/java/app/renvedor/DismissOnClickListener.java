/*
 * Stateless dialog button handler that only dismisses the dialog; the shared INSTANCE can be
 * reused for any dialog.
 */
package app.renvedor;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener
{
	public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

	@Override
	public final void onClick(DialogInterface it, int id)
	{
		it.dismiss();
	}
}
