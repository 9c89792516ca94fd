/*
 * Feeds the history screen. attachView stores the view and at once pushes the data manager's shift
 * history to it. selectShift hands a chosen shift's id to the SettingsView. detachView clears the
 * view reference, and onStart and onDestroy do nothing.
 */
package app.lss.history;

import app.navigation.SettingsView;
import app.ui.callback.BaseListener;
import app.ui.callback.LssWorkShiftListener;
import app.ui.presenter.ShiftHistoryPresenter;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public class LssShiftHistoryPresenter implements ShiftHistoryPresenter {
    public final SettingsView repository;
    public DataManager dataManager;
    public LssWorkShiftListener view;

    public LssShiftHistoryPresenter(DataManager dataManager, SettingsView repository) {
        this.dataManager = dataManager;
        this.repository = repository;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void selectShift(LssWorkShift shift) {
        // False is passed here, whereas the start presenter passes true for shifts reached by an
        // RFID scan.
        this.repository.setEnabledOption(shift.getId(), false);
    }

    @Override
    public void attachView(BaseListener listener) {
        this.view = (LssWorkShiftListener)listener;
        this.view.showLssShifts(this.dataManager.getLssShiftHistory());
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
