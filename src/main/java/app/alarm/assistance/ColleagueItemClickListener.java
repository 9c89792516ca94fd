/*
 * Handles a tap in a colleague list. The tapped position picks the ColleagueInfo to accept the
 * alarm with. The fragment then shows a success message, closes the dialog holding the list and
 * switches into its forwarded look.
 */
package app.alarm.assistance;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.dialog.DialogBuilder;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.ColleagueInfo;

public final class ColleagueItemClickListener implements AdapterView.OnItemClickListener {
    public final AlarmFragment fragment;
    public final List colleagues;
    public final DialogBuilder dialogBuilder;

    public ColleagueItemClickListener(AlarmFragment fragment, List colleagues, DialogBuilder dialogBuilder) {
        this.fragment = fragment;
        this.colleagues = colleagues;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        AlarmFragment alarmFragment = this.fragment;
        List list = this.colleagues;
        DialogBuilder dialogBuilder = this.dialogBuilder;
        // The list is indexed by the tapped position, so it has to follow the order of the shown
        // rows; a tap on the third row forwards to list.get(2).
        alarmFragment.alarmPresenter.acceptWithColleague((ColleagueInfo) list.get(position));
        alarmFragment.showSuccessRes(R.string.forward_alarm);
        dialogBuilder.dialog.dismiss();
        // Leaves the screen with the main button disabled and labelled forward_alarm, the menu
        // disabled, the busy and refreshing indicators off and the assistance button gone.
        alarmFragment.primaryButton.setEnabled(false);
        alarmFragment.primaryButton.setText(R.string.forward_alarm);
        alarmFragment.setMenuEnabled(false);
        alarmFragment.setBusy(false);
        alarmFragment.assistanceButton.setVisibility(View.GONE);
        alarmFragment.setRefreshing(false);
    }
}
