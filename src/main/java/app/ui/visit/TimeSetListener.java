/*
 * Writes a picked hour and minute into the Calendar shared with the day spinner, leaving its date
 * as the spinner set it, then redraws the field through the dialog's showTime.
 */
package app.ui.visit;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    public final EditVisitTimeDialog dialog;
    public final Calendar calendar;
    public final TextView timeView;

    public TimeSetListener(
            EditVisitTimeDialog dialog,
            Calendar calendar,
            TextView timeView)
    {
        this.dialog = dialog;
        this.calendar = calendar;
        this.timeView = timeView;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        EditVisitTimeDialog dialog = this.dialog;
        Calendar calendar = this.calendar;
        TextView timeView = this.timeView;
        // Seconds and milliseconds are not touched here; they keep whatever createCalendar left.
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        dialog.showTime(timeView, calendar);
    }
}
