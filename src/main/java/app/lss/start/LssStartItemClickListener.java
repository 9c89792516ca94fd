/*
 * Passes the person at the tapped list position to the presenter's onPersonSelected, which decides
 * whether a shift may start for that person.
 */
package app.lss.start;

import android.view.View;
import android.widget.AdapterView;

import se.dravavia.tesapp.data.models.Person;

public final class LssStartItemClickListener implements AdapterView.OnItemClickListener {
	public final LssStartFragment fragment;

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
		Person item = fragment.adapter.getItem(i);
		fragment.presenter2.onPersonSelected(item);
	}

	public LssStartItemClickListener(LssStartFragment fragment) {
		this.fragment = fragment;
	}
}
