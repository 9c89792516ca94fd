package app.ui.presenter;

import app.presenter.BasePresenter;
import app.ui.callback.DetailListener;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;

/**
 * Presenter of the visit screen (VisitFragment2): starting, stopping, undoing and rejecting the
 * visit, its actions, persons, notes and relay messages. VisitPresenter2 implements it.
 */
public interface DetailPresenter extends BasePresenter<DetailListener> {
    /**
     * Loads the visit. requiresStart starts or stops it at once, or with requiresConfirm first asks
     * the user; deviceAddress names the lock the visit was opened from, or is null.
     */
    void loadVisit(String visitId, boolean requiresStart, String deviceAddress, boolean requiresConfirm);

    void onResume();

    /**
     * Watches the person's notes while the screen is shown.
     */
    void subscribe();

    void unsubscribe();

    /**
     * Watches the person's relay messages and opens their playback.
     */
    void subscribeRelays();

    /**
     * The user declined the lock-verified start or stop.
     */
    void onDetach();

    void onAutoLock();

    void onOpenMap();

    void onStopClick();

    void onIdentifierScanned(String scannedId);

    void onRefresh();

    void onBackupClick();

    void onUndoOrDeleteClick();

    void onMissedExceptionClick();

    void onCancelExceptionClick();

    void onActionCountChanged(Action action, int count);

    void onEditVisitName();

    void onPersonSelected(Person person);

    void onAddPerson();

    void onSignatureClick();

    void onCloseClick();

    void onCallCoWorker();

    void onNotesClick();

    void onShowNotesDialog();

    void onAddNote();
}
