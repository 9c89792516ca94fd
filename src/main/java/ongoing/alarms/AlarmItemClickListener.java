/*
 * Handles a tap in the ongoing-alarms dialog built by OngoingFragment.showPastAlarm. It reads the
 * tapped Alarm from the same adapter the dialog shows and passes it to the fragment's presenter.
 * In OngoingPresenter, onAlarmSelected marks that alarm's ID as checked. The listener then
 * dismisses the dialog through the builder it was given.
 */
package ongoing.alarms;

import android.view.View;
import android.widget.AdapterView;

import app.client.main.contract.presenter.AlarmPresenter;
import app.alarm.list.adapter.OngoingAlarmArrayAdapter;
import app.dialog.DialogBuilder;
import se.dravavia.tesapp.data.models.Alarm;

public final class AlarmItemClickListener implements AdapterView.OnItemClickListener {
    public final OngoingFragment fragment;
    public final OngoingAlarmArrayAdapter adapter;
    public final DialogBuilder dialogBuilder;

    public AlarmItemClickListener(OngoingFragment ongoingFragment, OngoingAlarmArrayAdapter ongoingAlarmArrayAdapter, DialogBuilder dialogBuilder) {
        this.fragment = ongoingFragment;
        this.adapter = ongoingAlarmArrayAdapter;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        Alarm alarm = (Alarm) this.adapter.getItem(i);
        ((AlarmPresenter) this.fragment.presenter).onAlarmSelected(alarm);
        this.dialogBuilder.dialog.dismiss();
    }
}
