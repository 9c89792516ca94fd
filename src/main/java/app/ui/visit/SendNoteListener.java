/*
 * Send button of AddNoteDialog: an empty message only shows an error banner; otherwise the text
 * and the current time go into a PostNoteAction queued through the action handler for the
 * session's department, and VisitLoadAction runs when that completes. The dialog's callback must
 * be a VisitPresenter2.EmptyCallback.
 */
package app.ui.visit;

import android.text.TextUtils;
import android.view.View;

import java.util.Date;

import app.sync.AlarmAndPresenceActions;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PostNoteAction;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;

public final class SendNoteListener implements View.OnClickListener {
    public final AddNoteDialog dialog;

    public SendNoteListener(AddNoteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AddNoteDialog dialog = this.dialog;
        // TextUtils.isEmpty is true only for zero length here, so a message of just spaces is
        // sent.
        if (TextUtils.isEmpty(dialog.messageField.getText().toString()))
            dialog.activity.showErrorBanner(R.string.note_nothing_to_send);
        else {
            final AddNoteDialog.NoteSendCallback callback = dialog.callback;
            final String message = dialog.messageField.getText().toString();
            VisitPresenter2.EmptyCallback call = (VisitPresenter2.EmptyCallback) callback;
            // The id used is that of the visit's first person; the same id goes to
            // VisitLoadAction.
            final String visitId = call.presenter.visit.getFirstPerson().getID();
            AlarmAndPresenceActions actions = call.presenter.notesRepository.workTypeSettings;
            PostNoteAction action = new PostNoteAction();
            action.setPostNoteData(visitId, new PostNoteSentData(message, new Date()));
            io.reactivex.Observable result = actions.actionHandler.addAction(action, actions.session.getDepartmentId());
            VisitLoadAction onComplete = new VisitLoadAction(call, visitId);
            io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
            io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
            // subscribe takes onNext, onError, onComplete and onSubscribe in that order;
            // doOnComplete runs VisitLoadAction before the empty completion action.
            result.doOnComplete(onComplete)
                    .subscribe(IgnoreResponseConsumer.INSTANCE, ErrorIgnorer.INSTANCE, emptyAction, emptyConsumer);
        }
    }
}
