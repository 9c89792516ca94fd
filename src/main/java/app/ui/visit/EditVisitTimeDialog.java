/*
 * Lets the user change a visit's start and end. The constructor copies the visit's dates into
 * startCalendar and endCalendar, then binds each to a day spinner and a time field. Picking a day
 * rewrites only its year, month and day, while TimePickerClickListener and TimeSetListener rewrite
 * only its hour and minute and redraw the text through showTime. VisitTimeSaveListener, on the
 * primary button, later reads both calendars.
 */
package app.ui.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.dialog.DialogBuilder;
import app.dialog.ToastHelper;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Visit;

public class EditVisitTimeDialog extends DialogBuilder {
    public interface EditCallback
    {
    }

    /**
     * Static, so each new dialog overwrites it with its own locale, and every DayItem label
     * formats with the latest one.
     */
    public static SimpleDateFormat dateFormat;
    public final TextView toTimeView;
    public final TextView fromTimeView;

    public final Spinner fromDaySpinner;
    public final Spinner toDaySpinner;

    public final Visit visit;

    public final Context context;
    /**
     * Mutated in place by both the day spinner listener and the time picker, which share this same
     * object, so their edits combine.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;
    public EditCallback callback;

    public EditVisitTimeDialog(Context context,
                               ToastHelper errorTag,
                               Visit visit,
                               EditCallback callback)
    {
        super(context);

        this.context = context;
        this.callback = callback;
        this.visit = visit;

        Locale locale = context.getResources().getConfiguration().locale;
        dateFormat = new SimpleDateFormat("EEE (dd/MM)", locale);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_change_visit_time, contentView, false);
        toTimeView = view.findViewById(R.id.to_time);
        fromTimeView = view.findViewById(R.id.from_time);

        startCalendar = createCalendar(visit.getStartDate());
        endCalendar = createCalendar(visit.getEndDate());

        fromDaySpinner = view.findViewById(R.id.from_day);
        toDaySpinner = view.findViewById(R.id.to_day);

        // setupDaySpinner bounds its day range by startCalendar and endCalendar, so both must be
        // set here.
        setupDaySpinner(fromDaySpinner, startCalendar);
        setupDaySpinner(toDaySpinner, endCalendar);

        fromTimeView.setOnClickListener(
                new TimePickerClickListener(this, startCalendar, fromTimeView));
        showTime(fromTimeView, startCalendar);
        toTimeView.setOnClickListener(
                new TimePickerClickListener(this, endCalendar, toTimeView));
        showTime(toTimeView, endCalendar);

        setTitleRes(R.string.edit_visit_time);
        contentView.addView(view);


        setDefaultCancel();
        // A start after the end makes VisitTimeSaveListener show an error through errorTag and
        // keep the dialog open.
        VisitTimeSaveListener saveListener = new VisitTimeSaveListener(this, errorTag);
        setButton(primaryButton, R.string.save, saveListener, false);
    }

    /**
     * Starts from the current moment; with a null date it becomes today at 00:00:00 (milliseconds
     * untouched), while a non-null date's setTime replaces every field, seconds included.
     */
    public final Calendar createCalendar(Date date) {
        final Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.SECOND, 0);

        if (date != null) {
            calendar.setTime(date);
        } else {
            // Otherwise set the time to 00:00
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
        }
        return calendar;
    }

    /**
     * Copies only year, month and day from the chosen item, so the hour and minute already in
     * calendar survive a day change.
     */
    public final void applyDate(DayItem dayItem, Calendar calendar) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(dayItem.date);

        calendar.set(Calendar.DAY_OF_MONTH, selected.get(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.MONTH, selected.get(Calendar.MONTH));
        calendar.set(Calendar.YEAR, selected.get(Calendar.YEAR));
    }

    public final void setupDaySpinner(Spinner spinner, final Calendar calendar) {
        final ArrayAdapter<DayItem> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        final ArrayList<DayItem> dayItems = new ArrayList<>();

        // The range starts two days before the start, at the start's time of day, and stops before
        // two days after the end's exact time.
        Calendar day = Calendar.getInstance();
        day.setTime(startCalendar.getTime());
        day.add(Calendar.DAY_OF_MONTH, -2);

        Calendar end = Calendar.getInstance();
        end.setTime(endCalendar.getTime());
        end.add(Calendar.DAY_OF_MONTH, 2);

        // Example: start Mon 14:00 and end Wed 09:00 give the bound Fri 09:00, so items run Sat
        // through Thu; Fri 14:00 is not earlier than Fri 09:00 and is left out.
        while (day.compareTo(end) < 0) {
            dayItems.add(new DayItem(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }

        adapter.addAll(dayItems);

        spinner.setAdapter(adapter);

        // Find the selected item
        final int index = adapter.getPosition(new DayItem(calendar.getTime()));
        // getPosition matches through DayItem.equals, which compares calendar days, so the time of
        // day in calendar does not affect which item is selected.
        spinner.setSelection(index);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DayItem item = adapter.getItem(position);
                applyDate(item, calendar);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Make sure to apply the currently selected item
        applyDate(adapter.getItem(index), calendar);
    }

    /**
     * Shows 24-hour time padded to two digits, e.g. hour 9 and minute 5 give "09:05"; seconds are
     * not shown.
     */
    public final void showTime(TextView timeView, Calendar calendar) {
        timeView.setText(String.format("%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)));
    }

    /**
     * Non-static inner class wrapping one day; equality is by calendar day through
     * AppUtils.isSameDay, and the spinner label comes from toString.
     */
    public class DayItem {
        public final Date date;

        public DayItem(Date date) {
            this.date = date;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DayItem)
                return AppUtils.isSameDay(date, ((DayItem) obj).date);
            return false;
        }

        @Override
        public int hashCode() {
            return date.hashCode() + 32;
        }

        @Override
        public String toString() {
            return EditVisitTimeDialog.dateFormat.format(date);
        }
    }
}
