/*
 * Opens the shift editor for an existing shift when a list row is tapped.
 */
package app.lss.note;

import android.view.View;
import android.widget.AdapterView;

import java.util.Objects;

import se.dravavia.tesapp.data.models.LssShift;

public final class ShiftItemClickListener implements AdapterView.OnItemClickListener {
	public final WorkShiftFragment fragment;

	public ShiftItemClickListener(WorkShiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		WorkShiftFragment fragment = this.fragment;
		Objects.requireNonNull(fragment);

		// Position 0 is the list header
		if (position > 0) {
			// The list position is one ahead of the adapter index, so row 1 shows adapter item 0;
			// false tells the editor the shift is not new.
			LssShift shift = (LssShift) fragment.adapter.getItem(position - 1);
			fragment.presenter.openShiftEditor(shift, false);
		}

	}
}
