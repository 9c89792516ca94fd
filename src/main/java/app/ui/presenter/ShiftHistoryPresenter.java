package app.ui.presenter;

import app.ui.callback.BaseListener;
import app.ui.callback.LssWorkShiftListener;

import se.dravavia.tesapp.data.realm.LssWorkShift;

/**
 * Presenter of the LSS shift history (LssShiftHistoryFragment): LssShiftHistoryPresenter
 * implements it.
 */
public interface ShiftHistoryPresenter extends PlanningPresenter<LssWorkShiftListener> {
    void attachView(BaseListener view);

    void detachView();

    void onStart();

    void onDestroy();

    /**
     * Opens the chosen shift.
     */
    void selectShift(LssWorkShift shift);
}
