/*
 * Writes a picked time into a shared Calendar and refreshes its text view through the dialog's
 * setTimeText.
 */
package app.lss.note;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Objects;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	public final ShiftEditDialog fragment;
	public final Calendar calendar;
	public final TextView timeView;

	public TimeSetListener(ShiftEditDialog fragment, Calendar calendar, TextView timeView) {
		this.fragment = fragment;
		this.calendar = calendar;
		this.timeView = timeView;
	}

	@Override
	public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
		ShiftEditDialog editDialog = this.fragment;
		Calendar calendar = this.calendar;
		TextView timeView = this.timeView;
		Objects.requireNonNull(editDialog);
		// Only hour and minute change; date and seconds stay as they were, so picking 07:15 on a
		// calendar at Tuesday 22:40:30 gives Tuesday 07:15:30.
		calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
		calendar.set(Calendar.MINUTE, minute);
		editDialog.setTimeText(timeView, calendar);
	}
}
