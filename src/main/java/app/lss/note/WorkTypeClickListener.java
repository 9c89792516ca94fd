/*
 * On click, opens the parameter dialog titled by the choose_work_type string over the given work
 * types; the choice goes to a new WorkTypeChosenListener bound to the same dialog.
 */
package app.lss.note;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Objects;

import app.util.AppUtils;
import se.dravavia.accentsmart.R;

public final class WorkTypeClickListener implements View.OnClickListener {
	public final ShiftEditDialog fragment;
	public final Context context;
	public final List workTypes;

	public WorkTypeClickListener(ShiftEditDialog fragment, Context context, List workTypes) {
		this.fragment = fragment;
		this.context = context;
		this.workTypes = workTypes;
	}

	@Override
	public final void onClick(View view) {
		ShiftEditDialog editDialog = this.fragment;
		Context context = this.context;
		List workTypes = this.workTypes;
		Objects.requireNonNull(editDialog);
		// Each click makes a new chooser listener, and every pick updates the same
		// ShiftEditDialog.
		AppUtils.showParameterDialog(context, R.string.choose_work_type, workTypes, new WorkTypeChosenListener(editDialog));
	}
}
