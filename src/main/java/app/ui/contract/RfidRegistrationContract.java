package app.ui.contract;

import app.ui.callback.ReportListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the RFID registration dialog: a scanned tag is checked against the person's tags
 * and those of others, then registered as the person's primary or secondary tag.
 */
public interface RfidRegistrationContract extends PlanningPresenter<ReportListener> {

    void loadPerson(String personId);

    void onTagScanned(String tagId);

    void registerPrimaryTag();

    void registerSecondaryTag();
}
