package app.sync;

import java.util.ArrayList;
import java.util.List;

import app.alarm.MessageFetcher;
import app.alarm.ModuleAccessChecker;
import app.alarm3.AlarmHandler;
import app.firmware.callback.FirmwareCallback;
import app.session.SessionUserPrefs;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetActivityTypesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAllColleaguesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetCancelledReasonsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetChatMessageAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetColleaguesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetRejectedReasonsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetScheduleAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetServicesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetVisitNamesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.VisitHistoryAction;

/**
 * Loads colleagues, chat messages and reference data from the server.
 */
public class ReferenceDataLoader {
    /**
     * Shared with the consumers built here: ServicesSaver and PersonnelScheduleSaver receive it
     * directly.
     */
    public final RealmDataWriter writer;
    public final ServerHandler serverHandler;
    public final ModuleAccessChecker loginInfo;

    public MessageFetcher settings;
    public final SessionUserPrefs session;
    public final AlarmHandler colleagueCache;

    public ReferenceDataLoader(
            RealmDataWriter writer, ServerHandler serverHandler, ModuleAccessChecker loginInfo,
            MessageFetcher settings, SessionUserPrefs session, AlarmHandler colleagueCache) {
        this.writer = writer;
        this.serverHandler = serverHandler;
        this.loginInfo = loginInfo;
        this.settings = settings;
        this.session = session;
        this.colleagueCache = colleagueCache;
    }

    /**
     * Requests every colleague for the session's department. Results go to ListResultConsumer and
     * failures to ErrorForwarder, both using the same callback. The caller holds the returned
     * Disposable.
     */
    public f.a.x.Disposable getAllColleagues(FirmwareCallback callback) {
        GetAllColleaguesAction getAllColleagues = new GetAllColleaguesAction();
        f.a.m_2 observable =
                serverHandler.addAction(getAllColleagues, session.getDepartmentGuid(), false);
        return observable.z(new ListResultConsumer(this, callback), new ErrorForwarder(callback),
                f.a.z.b.a.c, f.a.z.b.a.d_4);
    }
    /**
     * Nothing is returned, so the caller cannot cancel this request. Results go to
     * NonEmptyListTransactionConsumer and failures only to ChatHistoryErrorLogger. seq and
     * onlyUnseen are passed through unchanged.
     */
    public void requestChatMessages(String userid, String colleaguid, int seq, boolean onlyUnseen) {
        GetChatMessageAction getChatMessageAction = new GetChatMessageAction();
        getChatMessageAction.setUserId(userid);
        getChatMessageAction.setColleagueId(colleaguid);
        getChatMessageAction.setSeq(seq);
        getChatMessageAction.setOnlyUnseen(onlyUnseen);
        serverHandler.addAction(getChatMessageAction, session.getDepartmentGuid(), false).z(new NonEmptyListTransactionConsumer(this),
                ChatHistoryErrorLogger.INSTANCE, f.a.z.b.a.c, f.a.z.b.a.d_4);
    }


    /**
     * Wired the same way as getAllColleagues, but sends GetColleaguesAction.
     */
    public f.a.x.Disposable getColleagues(FirmwareCallback callback) {
        GetColleaguesAction getColleagues = new GetColleaguesAction();
        f.a.m_2 observable =
                serverHandler.addAction(getColleagues, session.getDepartmentGuid(), false);
        return observable.z(new ListResultConsumer(this, callback), new ErrorForwarder(callback),
                f.a.z.b.a.c, f.a.z.b.a.d_4);
    }

    /**
     * Which requests are built depends on the login's modules and role. With neither gate met,
     * requests stays empty.
     */
    public f.a.m_2 loadReferenceData() {
        List requests = new ArrayList<>();

        // This gate uses isModuleInAllModules. The visit gate below uses hasModule plus the
        // Performer role. The two are evaluated independently.
        if (loginInfo.isModuleInAllModules(Module.ActionReg) || loginInfo.isModuleInAllModules(Module.Planning)) {
            f.a.m_2 getServices =
                    serverHandler.addAction(new GetServicesAction(), session.getDepartmentGuid(), false);
            // Each request is paired with the consumer that stores its result before it is added
            // to requests.
            requests.add(getServices.i(new ServicesSaver(writer), f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c));

            f.a.m_2 getVisitNames =
                    serverHandler.addAction(new GetVisitNamesAction(), session.getDepartmentGuid(), false);
            requests.add(getVisitNames.i(new VisitNameListConsumer(this), f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c));

            f.a.m_2 getCancelledReasons =
                    serverHandler.addAction(new GetCancelledReasonsAction(), session.getDepartmentGuid(), false);
            requests.add(getCancelledReasons.i(new VisitCancelListConsumer(this), f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c));

            f.a.m_2 getRejectedReasons =
                    serverHandler.addAction(new GetRejectedReasonsAction(), session.getDepartmentGuid(), false);
            requests.add(getRejectedReasons.i(new VisitMissedListConsumer(this), f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c));

            f.a.m_2 getActivityTypes =
                    serverHandler.addAction(new GetActivityTypesAction(), session.getDepartmentGuid(), false);
            requests.add(getActivityTypes.i(new ActivityTypeListConsumer(this), f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c));

            // Nested, so the schedule also needs the outer gate. Unlike the lookups above, it uses
            // the two-argument addAction.
            if (loginInfo.isModuleInAllModules(Module.Planning)) {
                f.a.m_2 getSchedule =
                        serverHandler.addAction(new GetScheduleAction(), session.getDepartmentGuid());
                requests.add(getSchedule.i(new PersonnelScheduleSaver(writer), f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c));
            }
        }
        // Visit history and messages are loaded only for a Performer who has Planning or
        // ActionReg.
        if ((loginInfo.hasModule(Module.Planning) || loginInfo.hasModule(Module.ActionReg))
                && loginInfo.hasRole(Role.Performer)) {
            f.a.m_2 getVisits =
                    serverHandler.addAction(new VisitHistoryAction(), session.getDepartmentGuid());
            requests.add(getVisits.i(new VisitSaver(writer), f.a.z.b.a.d_4, f.a.z.b.a.c, f.a.z.b.a.c));
            requests.add(settings.fetchMessages().k());
        }
        // Only requests added to the list above become part of the returned value.
        return f.a.m_2.t(requests).B(f.a.b0.a.a_4);
    }
}
