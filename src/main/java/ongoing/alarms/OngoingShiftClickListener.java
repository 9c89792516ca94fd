/*
 * Click listener for the shift button. It calls the presenter's onLssShiftClicked, which in
 * OngoingPresenter calls the repository's navigateBack.
 */
package ongoing.alarms;

import android.view.View;

import app.client.main.contract.presenter.AlarmPresenter;

public final class OngoingShiftClickListener implements View.OnClickListener {
    public final OngoingFragment fragment;

    public OngoingShiftClickListener(OngoingFragment ongoingFragment) {
        this.fragment = ongoingFragment;
    }

    @Override
    public final void onClick(View view) {
        ((AlarmPresenter) this.fragment.presenter).onLssShiftClicked();
    }
}
