/*
 * Wide callback contract for a detail view; it extends CommonListener. It covers notes, address
 * and phone, save and close buttons, a time range, lists of actions and notes, and persons. Dialog
 * listeners and callbacks from several packages pass through it, so the caller can get results
 * back from dialogs the view opens.
 */
package app.ui.callback;

import io.realm.RealmResults;

import java.util.Date;
import java.util.List;

import app.renvedor.PermissionCallback;
import app.teltalor.EditActionDialog;
import app.teltalor.EditActionTimeDialog;
import app.ui.visit.AddNoteDialog;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Person;

public interface DetailListener extends CommonListener {
    void clearDetail();

    void showNotes();

    void hideNotes();

    void setDetailField(String field, boolean editable);

    void onDetailLoaded();

    void onDetailError();

    void showAddress();

    void showPhone();

    void hideAddress();

    void hidePhone();

    /**
     * The listener that comes with the Action is EditActionTimeDialog's ActionValueListener;
     * showDetailOptions takes EditActionDialog's ActionListener instead.
     */
    void showActionDetail(Action action, EditActionTimeDialog.ActionValueListener listener);

    void showCloseButton();

    void hideCloseButton();

    void showSaveButton();

    void hideSaveButton();

    void setNoteText(String message, boolean editable);

    void setTitleText(String headerText);

    void showEmptyDetail();

    void setDetailEnabled(boolean enabled);

    void showNoteDialog();

    void dismissNoteDialog();

    void onNoteSaved();

    void showLoadingDetail();

    void onDetailShown();

    void setDetailIndex(int index);

    void showDetailMessage(String text);

    /**
     * Takes a Date followed by two strings, message and then error, matched by position.
     */
    void showDetailRange(Date date, String message, String error);

    void showNoteList(List<Note> notes);

    void hideLoadingDetail();

    void setDetailStart(Date startTime);

    void onDetailClosed();

    void setDetailEnd(Date startTime);

    void onDetailRefresh();

    void onDetailDismiss();

    void showDetailTitle(String title);

    void setDetailRange(Date date, Date date1);

    void hideDetailTitle();

    void onDetailBack();

    void showDetailActions(List<Action> actions, boolean closed);

    void onDetailSave();

    void onDetailCancel();

    /**
     * RealmResults is a live Realm query result tied to the thread that produced it, so an
     * implementation should read it on that thread. The Person list and the includeAll flag arrive
     * beside it.
     */
    void showPersons(RealmResults<Person> results, boolean includeAll, List<Person> lock);

    void onDetailSelect();

    void onDetailConfirm();

    void onDetailNext();

    /**
     * The callback is AddNoteDialog.NoteSendCallback from app.ui.visit, a different class from the
     * app.lss.note AddNoteDialog that VisitListener uses.
     */
    void showDetailInfo(AddNoteDialog.NoteSendCallback callback);

    void onDetailDelete();

    void onDetailUndo();

    void onDetailRedo();

    /**
     * The two trailing booleans are matched by position only, so restart must come before has.
     */
    void showDetailOptions(Action action, EditActionDialog.ActionListener listener, boolean restart, boolean has);

    void onDetailReset();

    void onDetailEdit();

    void onDetailPrev();

    void selectDetailAction(Action action);

    /**
     * Receives a PermissionCallback from app.renvedor and nothing else.
     */
    void showDetailSummary(PermissionCallback callback);
}
