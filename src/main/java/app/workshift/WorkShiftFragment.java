/*
 * Screen for work shifts: a list of past shifts, start and stop buttons, and texts for the running
 * shift. The presenter drives it only through the listener callbacks. refreshShifts and
 * clearShifts disable and enable the start button. onShiftEmpty and showShifts enable and disable
 * the stop button. showShiftDate and hideShifts show and hide the running-shift texts. Button
 * clicks go to presenter2 through the two click listeners.
 */
package app.workshift;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.WorkShiftContract;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.WorkShiftListener;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.WorkShift;

public class WorkShiftFragment extends BaseMvpFragment<WorkShiftContract, WorkShiftListener> implements WorkShiftListener{

    public WorkShiftAdapter adapter;
    public TextView startButton;
    public TextView stopButton;

    public TextView startTimeText;
    public TextView ongoingTimeText;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_workshift;
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        startButton = view.findViewById(R.id.start);
        stopButton = view.findViewById(R.id.stop);

        startTimeText = view.findViewById(R.id.start_time_text);
        ongoingTimeText = view.findViewById(R.id.ongoing_time_text);

        ListView listView = view.findViewById(R.id.timestamping_list);
        // The adapter gets the application context rather than the activity.
        adapter = new WorkShiftAdapter(getActivity().getApplicationContext());
        listView.setAdapter(adapter);

        startButton.setOnClickListener(new StartClickListener(this));
        stopButton.setOnClickListener(new StopClickListener(this));
    }


    @Override
    public void refreshShifts() {
        // Disables start and swaps in the disabled timer icon. The presenter calls this while a
        // shift is running.
        startButton.setClickable(false);
        startButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override
    public void hideShifts() {
        // INVISIBLE keeps the texts' layout space, so the screen does not shift when they
        // reappear.
        startTimeText.setVisibility(View.INVISIBLE);
        ongoingTimeText.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getTitleText() {
        return "Work Shift";
    }

    @Override
    public void injectComponent(Marker appComponent) {
        // The cast fails with ClassCastException for any other component type. presenter2 is taken
        // from this component's work-shift provider.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl component =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) appComponent;
        dataManager = component.this$1.this$0.dataManagerProvider.get();
        navigator = component.this$1.this$0.navigatorProvider.get();
        session = component.this$1.this$0.sessionProvider.get();
        preferences = component.this$1.this$0.preferencesProvider.get();
        presenter2 = (WorkShiftContract) component.workShiftPresenterProvider.get();
    }

    @Override
    public void clearShifts() {
        startButton.setClickable(true);
        startButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_start_timer, 0, 0);
    }

    @Override
    public void setShifts(List<WorkShift> shifts) {
        // Clearing first makes the list mirror exactly the latest emitted shifts instead of
        // accumulating them.
        adapter.clear();
        adapter.addAll(shifts);
    }

    @Override
    public void onShiftEmpty() {
        // Enables stop and restores its selector icon, which lets a running shift be stopped.
        stopButton.setClickable(true);
        stopButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_stop_timer, 0, 0);
    }

    @Override
    public void showShiftDate(Date date, int hours, int minutes) {
        startTimeText.setVisibility(View.VISIBLE);
        ongoingTimeText.setVisibility(View.VISIBLE);

        this.startTimeText.setText(getString(R.string.started, AppUtils.formatDateTime(date)));
        // The h_min string must take two integers, for example 2 and 30 for 150 elapsed minutes.
        this.ongoingTimeText.setText(getString(R.string.h_min, hours, minutes));
    }

    @Override
    public void showShifts() {
        // Disables stop and shows the disabled timer icon, which is used when no shift is running.
        stopButton.setClickable(false);
        stopButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }
}
