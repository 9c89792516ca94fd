/*
 * List item handler for a scheduled-visit chooser dialog. On a tap it closes the dialog, takes the
 * ScheduleVisit at the tapped position from the adapter, and opens that visit's id through the
 * navigator with the stored flag and note.
 */
package app.renvedor;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.dialog.DialogBuilder;
import app.ui.adapter.ScheduleVisitAdapter;

import se.dravavia.tesapp.data.models.ScheduleVisit;

public final class ScheduleVisitItemClickListener implements AdapterView.OnItemClickListener
{
	public final VisitNavigator visitHolder;
	public final DialogBuilder dialog;
	public final ScheduleVisitAdapter adapter;
	public final boolean flag;
	public final String note;

	public ScheduleVisitItemClickListener(VisitNavigator visitHolder,
										  DialogBuilder dialog,
										  ScheduleVisitAdapter adapter,
										  boolean flag,
										  String note)
	{
		this.visitHolder = visitHolder;
		this.dialog = dialog;
		this.adapter = adapter;
		this.flag = flag;
		this.note = note;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		VisitNavigator visitHolder = this.visitHolder;
		DialogBuilder dialog = this.dialog;
		ArrayAdapter adapter = this.adapter;
		boolean flag = this.flag;
		String note = this.note;
		// The dialog is dismissed before openVisit, so it does not stay over the opened visit; the
		// tapped position is used as the adapter index unchanged, which matches only while the
		// list has no header rows.
		dialog.dialog.dismiss();
		visitHolder.openVisit(((ScheduleVisit) adapter.getItem(position)).getVisitID(), flag, note);
	}
}
