/*
 * Minimal presenter for the tab host. attach only stores the view as a MarkerListener, and detach,
 * onStart and onStop are empty. The stored reference therefore stays set after detach.
 */
package app.alarm.history;

import app.ui.callback.BaseListener;
import app.ui.callback.MarkerListener;
import app.ui.presenter.AlarmViewPagerMvpPresenter;

public class AlarmViewPagerPresenter implements AlarmViewPagerMvpPresenter {

    public MarkerListener view;

    @Override
    public void attach(BaseListener view) {
        this.view = (MarkerListener) view;
    }

    @Override
    public void detach() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
