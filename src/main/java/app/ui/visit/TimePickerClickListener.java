/*
 * Opens a 24-hour TimePickerDialog preset from the bound calendar, with a TimeSetListener that
 * writes the picked time into that same Calendar object and redraws the TextView.
 */
package app.ui.visit;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener
{
    public final TextView timeView;
    public final Calendar calendar;

    public final EditVisitTimeDialog dialog;

    public TimePickerClickListener(
            EditVisitTimeDialog dialog,
            Calendar calendar,
            TextView timeView) {
        this.dialog = dialog;
        this.calendar = calendar;
        this.timeView = timeView;
    }

    @Override
    public final void onClick(View view) {
        // A fresh picker per click means it always opens on the calendar's current hour and
        // minute, including earlier picks.
        new TimePickerDialog(dialog.context,
                new TimeSetListener(dialog, calendar, timeView),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true).show();
    }
}
