/*
 * Forwards a click to the work shift presenter's stopWithoutRfid; the listener holds no state of
 * its own.
 */
package app.lss.note;

import android.view.View;

public final class ShiftsRefreshListener implements View.OnClickListener {
	public final WorkShiftFragment fragment;

	public ShiftsRefreshListener(WorkShiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.presenter.stopWithoutRfid();
	}
}
