package app.ui.contract;

import app.presenter.CameraPresenterContract;
import app.schedule.RelativeItem;
import app.ui.callback.ReportViewListener;

/**
 * Presenter of a resident's info card: the person's details, calls to the resident and relatives,
 * directions and maps, important information, RFID registration, lock settings and the visit
 * schedule.
 */
public interface PersonInfoContract extends CameraPresenterContract<ReportViewListener> {

    void loadPerson(String personId);

    void showLockConfirmation();

    void showRoute();

    void showImportantInfo();

    void callRelatives();

    void callRelative(RelativeItem relativeItem);

    void openRfidRegistration();

    void openMaps();

    void openVisitSchedule();
}
