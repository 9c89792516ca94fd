/*
 * Forwards a click to the work shift presenter's startWithoutRfid; the listener holds no state of
 * its own.
 */
package app.lss.note;

import android.view.View;

public final class ShiftsNewListener implements View.OnClickListener {
	public final WorkShiftFragment fragment;

	public ShiftsNewListener(WorkShiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.presenter.startWithoutRfid();
	}
}
