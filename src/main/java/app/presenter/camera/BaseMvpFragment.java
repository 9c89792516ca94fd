/*
 * Ties the presenter's subscription to the fragment lifecycle. onResume subscribes only when the
 * hosting BaseActivity reports itself resumed, and records that in wasActive so that onPause
 * unsubscribes only a presenter it subscribed.
 */
package app.presenter.camera;

import app.activity.base.BaseActivity;
import app.ui.presenter.PlanningPresenter;
import app.ui.callback.BaseListener;

public abstract class BaseMvpFragment<T extends PlanningPresenter<V>, V extends BaseListener> extends BaseFragment<T,V> {

    public boolean wasActive;

    @Override
    public void onPause() {
        super.onPause();

        if (wasActive) {
            presenter2.unsubscribe();
        }
    }

    @Override
    public boolean shouldManagePresenter() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (wasActive = ((BaseActivity) getActivity()).resumed) {
            presenter2.subscribe();
        }
    }

}
