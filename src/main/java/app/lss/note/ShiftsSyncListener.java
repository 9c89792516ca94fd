package app.lss.note;

import android.view.View;

public final class ShiftsSyncListener implements View.OnClickListener {
	public final WorkShiftFragment fragment;

	public ShiftsSyncListener(WorkShiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// A title bar click opens the shift's person through the presenter's onResume.
		this.fragment.presenter.onResume();
	}
}
