/*
 * On click, deletes the edited shift through the work shift presenter, but only when the dialog's
 * listener marks it as an existing shift; for a new shift the click does nothing.
 */
package app.lss.note;

import android.view.View;

import app.ui.contract.WorkShiftContract;
import se.dravavia.tesapp.data.models.LssShift;

public final class DeleteShiftListener implements View.OnClickListener {
	public final ShiftEditDialog fragment;
	public final LssShift shift;

	public DeleteShiftListener(ShiftEditDialog fragment, LssShift shift) {
		this.fragment = fragment;
		this.shift = shift;
	}

	@Override
	public final void onClick(View view) {
		ShiftEditDialog editDialog = this.fragment;
		LssShift shift = this.shift;
		ShiftEditDialog.ShiftEditListener listener = editDialog.listener;
		// The listener must be a WorkShiftFragment.AlarmHandlerImpl, or the cast throws
		// ClassCastException.
		if (!((WorkShiftFragment.AlarmHandlerImpl) listener).isNew) {
			((WorkShiftContract) ((WorkShiftFragment.AlarmHandlerImpl) listener).dialog.presenter).deleteShift(shift);
		}
	}
}
