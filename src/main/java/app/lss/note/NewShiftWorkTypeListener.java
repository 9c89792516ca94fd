/*
 * Starts a new shift from a chosen work type: the parameter must be a work type list entry, its id
 * and text become the shift's type, and the editor opens with the shift marked as new.
 */
package app.lss.note;

import io.realm.Sort;
import io.realm.OrderedRealmCollection;

import java.util.Objects;

import app.alarm.WorkTypeLookup;
import app.ui.feedback.ParameterListener;
import app.util.AppUtils;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public final class NewShiftWorkTypeListener implements ParameterListener {
	public final WorkShiftPresenter fragment;

	public NewShiftWorkTypeListener(WorkShiftPresenter fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onParameterSelected(Parameter parameter) {
		WorkShiftPresenter presenter = this.fragment;
		WorkTypeLookup lookup = presenter.dataStore;
		LssWorkShift workShift = presenter.workShift;
		Objects.requireNonNull(lookup);
		AppUtils.requireTrue(parameter.getType().equals("WORKTYPELIST"), "most be work type");
		LssShift shift = new LssShift();
		shift.setTypeId(parameter.getId());
		shift.setType(parameter.getText());
		OrderedRealmCollection shiftList = workShift.getShifts().b().l("from", Sort.DESCENDING);

		// A new shift starts where the latest existing one ends
		if (shiftList.size() > 0) {
			// Both from and to take that shift's end, so the new shift starts with zero length;
			// with no shifts, neither is set here.
			LssShift lastShift = (LssShift) shiftList.get(0);
			shift.setFrom(lastShift.getTo());
			shift.setTo(lastShift.getTo());
		}

		presenter.openShiftEditor(shift, true);
	}
}
