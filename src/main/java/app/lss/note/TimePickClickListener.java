/*
 * Opens a 24-hour time picker preset to the given calendar's hour and minute, and hands the same
 * Calendar and text view to TimeSetListener, so the picked time is written back into that calendar
 * and shown.
 */
package app.lss.note;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Objects;

public final class TimePickClickListener implements View.OnClickListener {
	public final ShiftEditDialog fragment;
	public final Calendar calendar;
	public final TextView timeView;

	public TimePickClickListener(ShiftEditDialog fragment, Calendar calendar, TextView timeView) {
		this.fragment = fragment;
		this.calendar = calendar;
		this.timeView = timeView;
	}

	@Override
	public final void onClick(View view) {
		ShiftEditDialog editDialog = this.fragment;
		Calendar calendar = this.calendar;
		TextView timeView = this.timeView;
		Objects.requireNonNull(editDialog);
		// The picker is built on the dialog's context2, which must be set before the click.
		new TimePickerDialog(editDialog.context2, new TimeSetListener(editDialog, calendar, timeView), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
	}
}
