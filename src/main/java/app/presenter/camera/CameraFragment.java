/*
 * Camera screen base that titles itself with the bound person's name and an inactive marker, and
 * takes over the AlarmController action bar as an overlay once the presenter reports an update.
 * refresh asks for location settings first and refreshes the presenter only when the answer is
 * true.
 */
package app.presenter.camera;

import app.activity.base.AlarmController;
import app.alarm.LocationSettingsRequester;
import app.presenter.BasePresenter;
import app.ui.callback.CommonListener;

import se.dravavia.accentsmart.R;

public abstract class CameraFragment<T extends BasePresenter<V>, V extends CommonListener> extends BaseMvpFragment<T, V> implements CommonListener, RefreshListener {
    public LocationSettingsRequester locationRequester;
    public boolean isFirstVisit = true;

    public abstract void setTitle(String str);

    @Override
    public final void refresh() {
        this.locationRequester.requestLocationSettings(1, new ToggleRefreshListener(this));
    }

    @Override
    public final void setCommonState(String str, boolean z) {
        if (z) {
            // PersonPresenter.bindPerson calls this; for a name N the title becomes N followed by
            // the person_inactive string in parentheses.
            setTitle(String.format("%s (%s)", str, getString(R.string.person_inactive)));
        } else {
            setTitle(str);
        }
    }

    @Override
    public boolean isOptionsMenuEnabled() {
        // True until the first onCommonUpdate, after which the options menu stays off.
        return this.isFirstVisit;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AlarmController alarmController = (AlarmController) getActivity();
        // Only the current overlay owner hands the action bar back to the activity.
        if (alarmController.overlayFragment == this) {
            alarmController.inOverlay = false;
            alarmController.updateActionBar();
            alarmController.overlayFragment = alarmController;
        }
    }

    @Override
    public void onCommonUpdate() {
        this.isFirstVisit = false;
        AlarmController alarmController = (AlarmController) getActivity();
        alarmController.menuEnabled = false;
        alarmController.overlayFragment = this;
        alarmController.inOverlay = true;
        alarmController.updateActionBar();
    }
}
