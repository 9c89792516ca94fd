package app.lss.note;

import android.view.View;

public final class ShiftsSyncListener implements View.OnClickListener {
	public final WorkShiftFragment fragment;

	public ShiftsSyncListener(WorkShiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Forwards the click to the presenter's syncShifts. It holds no state.
		this.fragment.presenter.syncShifts();
	}
}
