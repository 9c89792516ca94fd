/*
 * Records a work type picked in the shift editor and shows its text; the changed flag it sets
 * makes SaveShiftListener save this type instead of the shift's original one.
 */
package app.lss.note;

import app.ui.feedback.ParameterListener;
import se.dravavia.tesapp.data.models.Parameter;

public final class WorkTypeChosenListener implements ParameterListener {
	public final ShiftEditDialog fragment;

	public WorkTypeChosenListener(ShiftEditDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onParameterSelected(Parameter parameter) {
		ShiftEditDialog editDialog = this.fragment;
		editDialog.changed = true;
		editDialog.selectedWorkType = parameter;
		editDialog.typeView.setText(parameter.getText());
	}
}
