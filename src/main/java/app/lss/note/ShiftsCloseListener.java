/*
 * Forwards a click on its view to the work shift presenter's chooseWorkType and does nothing else
 * itself.
 */
package app.lss.note;

import android.view.View;

public final class ShiftsCloseListener implements View.OnClickListener {
	public final WorkShiftFragment fragment;

	public ShiftsCloseListener(WorkShiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.presenter.chooseWorkType();
	}
}
