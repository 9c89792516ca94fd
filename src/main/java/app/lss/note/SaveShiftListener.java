/*
 * Saves the edited shift when clicked, after checking the chosen times, and closes the dialog only
 * when the save goes ahead; the presenter behind the dialog's listener does the actual save, using
 * the listener's isNew flag.
 */
package app.lss.note;

import android.view.View;

import java.util.Date;
import java.util.Objects;

import app.dialog.ToastHelper;
import app.ui.contract.WorkShiftContract;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LssShift;

public final class SaveShiftListener implements View.OnClickListener {
	public final ShiftEditDialog fragment;
	public final LssShift shift;
	public final ToastHelper feedback;

	public SaveShiftListener(ShiftEditDialog fragment, LssShift shift, ToastHelper feedback) {
		this.fragment = fragment;
		this.shift = shift;
		this.feedback = feedback;
	}

	@Override
	public final void onClick(View view) {
		ShiftEditDialog editDialog = this.fragment;
		LssShift shift = this.shift;
		ToastHelper feedback = this.feedback;
		Objects.requireNonNull(editDialog);
		String typeId = shift.getTypeId();
		String type = shift.getType();
		// WorkTypeChosenListener sets changed, so the type picked in the dialog replaces the
		// shift's own type only after a pick.
		if (editDialog.changed) {
			typeId = editDialog.selectedWorkType.getId();
			type = editDialog.selectedWorkType.getText();
		}

		// Equal start and end pass; only an end before the start, such as 14:00 to 13:00, shows
		// the error and leaves the dialog open.
		if (editDialog.fromCalendar.compareTo(editDialog.toCalendar) > 0) {
			feedback.showError(R.string.lss_end_must_be_after_start);
		} else {
			ShiftEditDialog.ShiftEditListener listener = editDialog.listener;
			Date from = editDialog.fromCalendar.getTime();
			Date to = editDialog.toCalendar.getTime();
			WorkShiftFragment.AlarmHandlerImpl handler = (WorkShiftFragment.AlarmHandlerImpl) listener;
			((WorkShiftContract) handler.dialog.presenter).saveShift(shift, typeId, type, from, to, handler.isNew);
			editDialog.dialog.dismiss();
		}
	}
}
