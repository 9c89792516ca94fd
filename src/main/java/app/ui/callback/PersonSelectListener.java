/*
 * Callback contract for a person selection view: Realm person results, LockFilter items, and
 * notices for load outcomes and for confirming, changing, cancelling, resetting or finishing a
 * selection.
 */
package app.ui.callback;

import io.realm.RealmResults;

import java.util.List;

import app.schedule.LockFilter;

import se.dravavia.tesapp.data.models.Person;

public interface PersonSelectListener extends BaseListener {

    /**
     * The signature matches DateRangeListener.clearSelection, so a class implementing both
     * interfaces answers both with one method.
     */
    void clearSelection();

    void showSelectionEmpty();

    void onSelectionLoaded();

    void onSelectionEmpty();

    void onSelectionError();

    void showSelectionList(RealmResults<Person> persons, List<Person> lockPersons, boolean active);

    void onSelectionConfirm();

    void onSelectionChange();

    void onSelectionCancel();

    void onSelectionReset();

    void onSelectionDone();

    /**
     * Takes LockFilter objects from app.schedule rather than persons.
     */
    void showSelectionItems(List<LockFilter> filters);
}
