/*
 * Builds the dialog that edits one part of a work shift: a type plus a start and an end, each set
 * as a day from a spinner and a time of day. The constructor turns the part's from and to dates
 * into fromCalendar and toCalendar. These two objects are the state the dialog shares: the day
 * spinners write the chosen date into them through applyDate, and the time click listeners receive
 * the same objects. The delete and save listeners are given the dialog itself. The days offered
 * run from two days before the work shift starts to two days after it stops.
 */
package app.lss.note;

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
import java.util.List;
import java.util.Locale;

import app.dialog.DialogBuilder;
import app.dialog.ToastHelper;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public class ShiftEditDialog extends DialogBuilder {

    /**
     * Static, so every DateItem formats with the pattern set by whichever dialog was built most
     * recently, using that context's locale.
     */
    public static SimpleDateFormat dayFormat;

    public final TextView typeView;
    public final TextView toTimeView;
    public final TextView fromTimeView;
    public final Spinner fromDaySpinner;
    public final Spinner toDaySpinner;
    /**
     * Sets the range of days offered by both spinners. Its start and stop must be non-null when
     * the dialog is built, because setupDaySpinner passes them to Calendar.setTime.
     */
    public final LssWorkShift workShift;
    public final Context context2;
    public ShiftEditListener listener;
    public boolean changed;
    /**
     * Edited in place both by the day spinner and by the time listener, so a day and a time chosen
     * separately end up in one object.
     */
    public Calendar fromCalendar;
    public Calendar toCalendar;
    public Parameter selectedWorkType;


    public ShiftEditDialog(Context context, LssWorkShift workShift, final ToastHelper toastHelper, final LssShift shift, List<Parameter> workTypes, ShiftEditListener listener) {
        super(context);
        // context2 and workShift must be assigned before setupDaySpinner runs, since it builds its
        // adapter from context2 and its day range from workShift.
        this.context2 = context;
        this.listener = listener;
        this.workShift = workShift;
        Locale locale = context.getResources().getConfiguration().locale;
        dayFormat = new SimpleDateFormat("EEE (dd/MM)", locale);


        View content = LayoutInflater.from(context).inflate(R.layout.dialog_lss_shift, contentView, false);

        typeView = (TextView) content.findViewById(R.id.lss_shift_type);
        toTimeView = (TextView) content.findViewById(R.id.to_time);
        fromTimeView = (TextView) content.findViewById(R.id.from_time);
        fromCalendar = calendarFor(shift.getFrom());
        toCalendar = calendarFor(shift.getTo());
        fromDaySpinner = (Spinner) content.findViewById(R.id.from_day);
        toDaySpinner = (Spinner) content.findViewById(R.id.to_day);
        // The calendars exist by this point. Each call selects a day and writes it straight into
        // its calendar, so a date outside the range is moved to the nearest offered day.
        setupDaySpinner(fromDaySpinner, fromCalendar);
        setupDaySpinner(toDaySpinner, toCalendar);

        fromTimeView.setOnClickListener(new TimePickClickListener(this, fromCalendar, fromTimeView));
        setTimeText(fromTimeView, fromCalendar);

        toTimeView.setOnClickListener(new TimePickClickListener(this, toCalendar, toTimeView));
        setTimeText(toTimeView, toCalendar);

        typeView.setText(shift.getType());
        typeView.setOnClickListener(new WorkTypeClickListener(this, context, workTypes));

        setTitleRes(R.string.lss_edit_shift);

        contentView.addView(content);

        setDefaultCancel();
        setSecondaryButton(R.string.remove, new DeleteShiftListener(this, shift));
        SaveShiftListener saveListener = new SaveShiftListener(this, shift, toastHelper);
        setButton(primaryButton, R.string.save, saveListener, false);
    }

    /**
     * Starts from the current instant with seconds set to 0. A non-null date then replaces the
     * whole time. A null date keeps today's date with hour and minute set to 0, so the dialog
     * shows 00:00 today.
     */
    public final Calendar calendarFor(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);

        if (date != null) {
            cal.setTime(date);
        }
        else {
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
        }
        return cal;
    }

    /**
     * Copies only the day, month and year from the item and keeps the hour and minute of cal. For
     * example, an item for 14 March applied to 09:30 on 12 March gives 09:30 on 14 March.
     */
    public final void applyDate(DateItem dateItem, Calendar cal) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(dateItem.date);

        cal.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH ));
        cal.set(Calendar.MONTH, c1.get(Calendar.MONTH));
        cal.set(Calendar.YEAR, c1.get(Calendar.YEAR));
    }

    public final void setupDaySpinner(final Spinner spinner, final Calendar calendar) {
        final ArrayAdapter<DateItem> adapter = new ArrayAdapter<DateItem>(context2, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        List<DateItem> items = new ArrayList<DateItem>();

        // Offer the days from two days before the work shift start to two days after its stop
        Calendar c2 = Calendar.getInstance();
        c2.setTime(workShift.getStart());
        c2.add(Calendar.DAY_OF_MONTH, -2);

        Calendar c3 = Calendar.getInstance();
        c3.setTime(workShift.getStop());
        c3.add(Calendar.DAY_OF_MONTH, 2);


        // Adds one item per day while c2 is before c3. With a start on the 10th at 08:00 and a
        // stop on the 11th at 08:00, the items run from the 8th to the 12th; a stop at 10:00 would
        // also add the 13th.
        while (true) {
            if (c2.compareTo(c3) < 0) {
                items.add(new DateItem(c2.getTime()));
                c2.add(Calendar.DAY_OF_MONTH, 1);
            }
            else {
                break;
            }

        }

        adapter.addAll(items);

        spinner.setAdapter(adapter);

        DateItem selected = new DateItem(calendar.getTime());
        // ArrayAdapter finds the item through DateItem.equals, so any time on the same day
        // matches.
        int position = adapter.getPosition(selected);
        if (position < 0) {
            // The day is outside the offered range, so take the nearest end of it
            position = calendar.getTime().before(adapter.getItem(0).date) ? 0 : adapter.getCount() - 1;
        }
        spinner.setSelection(position);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DateItem dateItem = adapter.getItem(position);
                applyDate(dateItem, calendar);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Applies the selected day right away, so the calendar holds an offered day before the
        // user changes anything.
        DateItem dateItem = adapter.getItem(position);
        applyDate(dateItem, calendar);
    }

    public final void setTimeText(TextView label, Calendar calendar) {
        // Shows the 24-hour hour and the minute, each padded to two digits, so 7:05 appears as
        // 07:05.
        label.setText(String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));

    }

    public interface ShiftEditListener {

    }

    /**
     * Spinner entry for one day. Two entries are equal when AppUtils.isSameDay accepts their
     * dates, and the text shown is the date in dayFormat.
     */
    public class DateItem {

        public final Date date;

        public DateItem(Date date) {
            this.date = date;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof DateItem) {
                DateItem other = (DateItem) o;
                return AppUtils.isSameDay(date, other.date);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return date.hashCode() + 32;
        }

        @Override
        public String toString() {
            return dayFormat.format(date);
        }

    }
}
