/*
 * Click handler that creates a new visit for the stored patient through the navigator's data
 * manager and opens it by the new visit's id, passing the stored flag and note on to openVisit.
 */
package app.renvedor;

import android.view.View;

public final class CreateVisitClickListener implements View.OnClickListener
{
	public final VisitNavigator visitHolder;
	public final String patient;
	public final boolean flag;
	public final String note;

	public CreateVisitClickListener(VisitNavigator visitHolder, String patient, boolean flag, String note)
	{
		this.visitHolder = visitHolder;
		this.patient = patient;
		this.flag = flag;
		this.note = note;
	}

	@Override
	public final void onClick(View view)
	{
		VisitNavigator visitHolder = this.visitHolder;
		String patient = this.patient;
		boolean flag = this.flag;
		String note = this.note;
		visitHolder.openVisit(visitHolder.dataManager.createVisit(patient).getID(), flag, note);
	}
}
