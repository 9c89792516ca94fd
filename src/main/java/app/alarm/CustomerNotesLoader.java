/*
 * Fetches the notes of one person from the server for the session's department, turns each
 * returned item into a Note tagged with that person id, gathers them into one list and saves it
 * through DataManager. loadCustomerNotes only builds this chain and returns it as a Completable,
 * so the mapping, the collecting and the save run only once that Completable is subscribed.
 */
package app.alarm;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.util.AppUtils;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetCustomerNotesAction;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * This class knows the sequence for loading customer notes.
 */

public class CustomerNotesLoader {

    public DataManager dataManager;

    public AlarmAndPresenceActions workTypeSettings;

    public ServerHandler serverHandler;

    public final SessionUserPrefs userSession;

    public CustomerNotesLoader(DataManager dataManager, AlarmAndPresenceActions workTypeSettings, ServerHandler serverHandler, SessionUserPrefs userSession) {
        this.dataManager = dataManager;
        this.workTypeSettings = workTypeSettings;
        this.serverHandler = serverHandler;
        this.userSession = userSession;
    }

    public Completable loadCustomerNotes(String personId) {
        GetCustomerNotesAction getCustomerNotesAction = new GetCustomerNotesAction();
        // AppUtils.requireNotEmpty checks the person id before the id is set on the action or any
        // request is made.
        AppUtils.requireNotEmpty(personId, "person id");
        getCustomerNotesAction.setPersonId(personId);

        Observable customerNotesObservable;

        // Each emission of the request is an iterable that flatMap splits into single items before
        // NoteMapper maps them. The chain is subscribed on the computation scheduler.
        customerNotesObservable = serverHandler.addAction(getCustomerNotesAction, userSession.getDepartmentGuid())
                .subscribeOn(Schedulers.computation())
                .flatMap(Observable::fromIterable, false)
                .map(new NoteMapper(personId));

        // Collect the notes into one list and store it
        Callable initialList = ArrayList::new;
        // collect emits its list when the stream completes, even with zero notes, so an empty list
        // is still handed on to the save.
        Single collectedNotes = customerNotesObservable.collect(initialList, NoOpHolder.INSTANCE);
        Flowable notesList = collectedNotes.toFlowable();
        Consumer saveNotes = (Consumer<ArrayList>) dataManager::backgroundCopyToRealmOrUpdate;
        Flowable savedNotes = notesList.doOnNext(saveNotes);

        // onErrorComplete asks NotesUpdateErrorHandler.INSTANCE about each error; when it answers
        // true the Completable completes normally, otherwise the error is passed on.
        return savedNotes.ignoreElements().onErrorComplete(NotesUpdateErrorHandler.INSTANCE);
    }


}
