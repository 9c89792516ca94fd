/*
 * Callback contract for a visit view; it extends CommonListener. It shows a Visit, its actions,
 * notes and title, sets the start and end dates and the enabled and busy flags, and opens action
 * and note dialogs. The dialogs report back through the listener object handed to the view.
 */
package app.ui.callback;

import java.util.Date;
import java.util.List;

import app.lss.note.AddNoteDialog;
import app.teltalor.EditActionDialog;
import app.teltalor.EditActionTimeDialog;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Visit;

public interface VisitListener extends CommonListener {
    void showVisit(Visit visit);

    void onVisitStart();

    void setVisitEnabled(boolean enabled);

    void onVisitEnd();

    /**
     * Takes EditActionTimeDialog's ActionValueListener, whereas showVisitDetail takes
     * EditActionDialog's ActionListener.
     */
    void showVisitAction(Action action, EditActionTimeDialog.ActionValueListener listener);

    void clearVisit();

    void showVisitNote(String message);

    void setVisitBusy(boolean busy);

    /**
     * NoteListener comes from app.lss.note.AddNoteDialog, a different class from the app.ui.visit
     * AddNoteDialog that DetailListener uses.
     */
    void showVisitInfo(AddNoteDialog.NoteListener listener);

    void setVisitStart(Date startTime);

    void setVisitEnd(Date startTime);

    void onVisitUpdate();

    void showVisitActions(List<Action> actions, boolean enabled);

    void showVisitTitle(String title);

    void onVisitCancel();

    /**
     * The booleans detail and start are matched by position only, detail first.
     */
    void showVisitDetail(Action action, EditActionDialog.ActionListener listener, boolean detail, boolean start);

    void selectVisitAction(Action action);
}
