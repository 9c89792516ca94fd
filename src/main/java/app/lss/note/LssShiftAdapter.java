/*
 * Binds LssShift items to list rows that show type and time range, hides the edit button on
 * request, and tints any row whose shift overlaps another shift in the same adapter. Each bind
 * scans the whole list, so drawing n rows costs n times n comparisons.
 */
package app.lss.note;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LssShift;

public class LssShiftAdapter extends ArrayViewAdapter {

	public boolean hideEditButton;
	public SimpleDateFormat timeFormat;

	public LssShiftAdapter(Context context) {
		super(context, R.layout.list_item_lss_shift);
		Locale locale = context.getResources().getConfiguration().locale;
		// Shows the weekday plus 24-hour time in the device locale, so a Monday start at 08:30
		// prints "Mon 08:30" in an English locale.
		timeFormat = new SimpleDateFormat("EEE HH:mm", locale);
	}

	@Override
	public Object createViewHolder(View rootView) {
		LssShiftAdapter.ViewHolder viewHolder = new ViewHolder(rootView);
		viewHolder.typeView = rootView.findViewById(R.id.lss_shift_type);
		viewHolder.timeView = rootView.findViewById(R.id.lss_shift_time);
		viewHolder.editButton = rootView.findViewById(R.id.lss_edit_shift);
		return viewHolder;
	}

	@Override
	public void bindViewHolder(Object object, Object holder, int position) {
		LssShift shift = (LssShift) object;
		LssShiftAdapter.ViewHolder viewHolder = (LssShiftAdapter.ViewHolder) holder;
		viewHolder.typeView.setText(shift.getType());
		// For a shift inside one day, AppUtils.formatTime prints the end without the weekday; a
		// shift that crosses into another day uses timeFormat for both ends.
		if (AppUtils.isSameDay(shift.getFrom(), shift.getTo())) {
			viewHolder.timeView.setText(String.format("%1$s - %2$s", timeFormat.format(shift.getFrom()), AppUtils.formatTime(shift.getTo())));
		} else {
			viewHolder.timeView.setText(String.format("%1$s - %2$s", timeFormat.format(shift.getFrom()), timeFormat.format(shift.getTo())));
		}

		if (hideEditButton) {
			viewHolder.editButton.setVisibility(View.GONE);
		}

		boolean conflictingTime = false;

		// Highlight shifts that overlap another shift in the list
		for(int i = 0; i < getCount(); i++) {
			LssShift outerShift = (LssShift) getItem(i);
			// The identity comparison skips only the row's own item. A conflict holds when
			// AppUtils.isBetweenExclusive places either end of one shift inside the other's range,
			// or when both ends match exactly.
			if (shift != outerShift &&
					(AppUtils.isBetweenExclusive(shift.getFrom(), outerShift.getFrom(), outerShift.getTo()) ||
							AppUtils.isBetweenExclusive(shift.getTo(), outerShift.getFrom(), outerShift.getTo()) ||
							AppUtils.isBetweenExclusive(outerShift.getFrom(), shift.getFrom(), shift.getTo()) ||
							AppUtils.isBetweenExclusive(outerShift.getTo(), shift.getFrom(), shift.getTo()) ||
							(Objects.equals(shift.getFrom(), outerShift.getFrom()) &&
									Objects.equals(shift.getTo(), outerShift.getTo())))) {
				conflictingTime = true;
				break;
			}
		}

		// Both branches set a background, so a recycled row view doesn't keep the red tint from an
		// earlier item.
		if (conflictingTime) {
			viewHolder.rootView.setBackgroundResource(R.color.transparent_red);
		} else {
			viewHolder.rootView.setBackgroundResource(org.pjsip.pjsua2.R.color.white);
		}

	}

	/**
	 * Holds the row views looked up once in createViewHolder, so binding doesn't search the layout
	 * again.
	 */
	public static class ViewHolder {
		public final View rootView;
		public TextView typeView;
		public TextView timeView;
		public ImageView editButton;

		public ViewHolder(View rootView) {
			this.rootView = rootView;
		}
	}
}
