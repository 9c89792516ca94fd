package app.main.core.mvp.presenter;

import app.ui.callback.ClockListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the lock firmware upgrade dialog.
 */
public interface UpgradePresenterContract extends PlanningPresenter<ClockListener> {

    /**
     * Reads the lock with the given address; must run before startUpgrade.
     */
    void loadLock(String address);

    /**
     * Finds the lock nearby and sends it its recommended firmware.
     */
    void startUpgrade();

    void cancel();
}
