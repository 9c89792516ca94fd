/*
 * Opens the detail dialog for a tapped row of the alarm history. The position is resolved against
 * the fragment's completedAdapter, so this listener matches only the list that adapter backs. The
 * host activity is cast to BaseActivity because the dialog constructor requires one.
 */
package app.alarm.history;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.activity.base.BaseActivity;

import se.dravavia.tesapp.data.models.Alarm;

public final class AlarmItemClickListener implements AdapterView.OnItemClickListener {
    public final AlarmHistoryFragment fragment;

    public AlarmItemClickListener(AlarmHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Activity activity = fragment.getActivity();
        Alarm alarm = (Alarm) fragment.completedAdapter.getItem(i);
        new AlarmHistoryDialog((BaseActivity) activity, alarm).show();
    }
}
