/*
 * Forwards a tap on a history row to the fragment's presenter2 as selectShift, casting the adapter
 * item at the tapped position to LssWorkShift. The field named presenter holds the fragment.
 */
package app.lss.history;

import android.view.View;
import android.widget.AdapterView;

import se.dravavia.tesapp.data.realm.LssWorkShift;

public final class LssShiftItemClickListener implements AdapterView.OnItemClickListener {
  public final LssShiftHistoryFragment presenter;

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
    presenter.presenter2.selectShift((LssWorkShift) presenter.adapter.getItem(i));
  }

  public LssShiftItemClickListener(LssShiftHistoryFragment presenter) {
    this.presenter = presenter;
  }
}
