/*
 * Click listener for the ongoing-alarms banner. It asks the fragment's presenter to
 * showOngoingAlarms, which in OngoingPresenter opens a dialog listing the last loaded alarms.
 */
package ongoing.alarms;

import android.view.View;

import app.client.main.contract.presenter.AlarmPresenter;

public final class OngoingAlarmsClickListener implements View.OnClickListener {
    public final OngoingFragment fragment;

    public OngoingAlarmsClickListener(OngoingFragment ongoingFragment) {
        this.fragment = ongoingFragment;
    }

    @Override
    public final void onClick(View view) {
        ((AlarmPresenter) this.fragment.presenter).showOngoingAlarms();
    }
}
