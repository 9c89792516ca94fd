package app.alarm;

import f.a.a;
import f.a.z.c.b_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.util.Utils;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetCustomerNotesAction;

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

    public a loadCustomerNotes(String personId) {
        GetCustomerNotesAction getCustomerNotesAction = new GetCustomerNotesAction();
        // Utils.requireNotEmpty checks the person id before the id is set on the action or any
        // request is made.
        Utils.requireNotEmpty(personId, "person id");
        getCustomerNotesAction.setPersonId(personId);

        f.a.m_2 customerNotesObservable;

        // Every NoteDto is mapped by NoteMapper, which tags each note with the same person id used
        // in the request.
        customerNotesObservable = serverHandler.addAction(getCustomerNotesAction, userSession.getDepartmentGuid())
                .B(f.a.b0.a.a_4)
                .n(f.a.m_2::o, false)
                .s(new NoteMapper(personId));

        // Collect the notes into one list and store it
        Callable initialList = ArrayList::new;
        // ArrayList::new returns a new list on each call, so separate runs never share collected
        // notes.
        f.a.z.e.e.c_2 collectedNotes = new f.a.z.e.e.c_2<>(customerNotesObservable, initialList, NoOpHolder.INSTANCE);
        f.a.f_2 notesList = (Object) collectedNotes instanceof b_2
                ? ((b_2) (Object) collectedNotes).c()
                : new f.a.z.e.f.j_2<>(collectedNotes);
        // The collected list is handed to dataManager.backgroundCopyToRealmOrUpdate as a single
        // call rather than one note at a time.
        f.a.y.d_2 saveNotes = (f.a.y.d_2<ArrayList>) dataManager::backgroundCopyToRealmOrUpdate;
        f.a.f_2 savedNotes = notesList.d(saveNotes, f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c);

        return new f.a.z.e.a.e_2(new f.a.z.e.b.m_2<>(savedNotes), AlarmListView.INSTANCE);
    }


}
