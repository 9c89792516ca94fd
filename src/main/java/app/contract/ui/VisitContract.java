package app.contract.ui;

import java.util.Date;

import app.presenter.BasePresenter;
import app.ui.callback.VisitListener;

import se.dravavia.tesapp.data.models.Action;

/**
 * Presenter of the screen that edits a finished visit and approves it (VisitFragment):
 * VisitPresenter implements it.
 */
public interface VisitContract extends BasePresenter<VisitListener> {
    void loadVisit(String id);

    void onVisitOpened();

    void onVisitTimeChanged(Date start, Date end);

    void editName();

    void chooseMissedException();

    void chooseCanceledException();

    void onActionClicked(Action action, int index);

    void showVisitAttachments();

    /**
     * Opens the signing dialog that approves the visit.
     */
    void onAddAttachment();

    void saveVisit();

    /**
     * True restores the visit from the copy taken before editing; false drops that copy.
     */
    void onRestoreChanged(boolean checked);

    boolean isCurrentDepartmentInactive();

    void onStart();

    void onPause();

    void onResume();
}
