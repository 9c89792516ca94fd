/*
 * Treats the text entered in a note dialog as a password check before a visit is finished. Empty
 * input calls onVisitUpdate, and a wrong password calls onVisitCancel. A correct password calls
 * onVisitEnd, then approves the visit at once if the data manager reports it unchanged. Otherwise
 * it sends a built UpdateVisitAction through the server handler for the session's department, and
 * VisitUpdateListener receives the results on the Android main thread.
 */
package app.ui.visit;

import android.text.TextUtils;

import se.dravavia.tesapp.tesrest.actionhandler.actions.UpdateVisitAction;

import app.lss.note.AddNoteDialog.NoteListener;

public final class VisitNameConfirmListener implements NoteListener {
    public final VisitPresenter presenter;

    public VisitNameConfirmListener(VisitPresenter visitPresenter) {


        this.presenter = visitPresenter;
    }

    @Override
    public final void onNoteEntered(String note) {
        VisitPresenter visitPresenter = this.presenter;
        if (TextUtils.isEmpty(note)) {
            visitPresenter.view.onVisitUpdate();
        } else if (visitPresenter.session.checkPassword(note, visitPresenter.applicationSettings.isExternalLogin())) {
            visitPresenter.view.onVisitEnd();
            if (visitPresenter.dataManager.isVisitUnchanged(visitPresenter.visit)) {
                visitPresenter.approveVisit();
                return;
            }

            UpdateVisitAction updateVisitAction = visitPresenter.buildUpdateVisitAction();
            visitPresenter.serverHandler.addAction(updateVisitAction, visitPresenter.session.getDepartmentGuid()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new VisitUpdateListener(visitPresenter), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        } else {
            visitPresenter.view.onVisitCancel();
        }
    }
}
