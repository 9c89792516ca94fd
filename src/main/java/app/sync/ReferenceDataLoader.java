/*
 * Requests colleagues, chat messages and reference lists from the server through
 * ServerHandler.addAction, under the session's department guid. loadReferenceData picks requests
 * by the user's modules and role and attaches a handler to each. The handler writes results
 * through RealmDataWriter or a list consumer, and the requests are merged into one observable. The
 * colleague methods subscribe at once and report to a FirmwareCallback. Handlers receive this
 * loader or its writer, and reach colleagueCache, writer and session through these public fields.
 */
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
    public final RealmDataWriter writer;
    public final ServerHandler serverHandler;
    public final ModuleAccessChecker loginInfo;

    /**
     * Not final, unlike the other fields, so it can be reassigned after construction;
     * loadReferenceData calls fetchMessages on whatever it holds at that moment.
     */
    public MessageFetcher settings;
    public final SessionUserPrefs session;
    public final AlarmHandler colleagueCache;
    /**
     * The same handler as serverHandler, under the name most callers use.
     */
    public final ServerHandler actionHandler;

    public ReferenceDataLoader(
            RealmDataWriter writer, ServerHandler serverHandler, ModuleAccessChecker loginInfo,
            MessageFetcher settings, SessionUserPrefs session, AlarmHandler colleagueCache) {
        this.writer = writer;
        this.serverHandler = serverHandler;
        this.loginInfo = loginInfo;
        this.settings = settings;
        this.session = session;
        this.colleagueCache = colleagueCache;
        this.actionHandler = serverHandler;
    }

    /**
     * Sends the request and subscribes right away. A result goes to ListResultConsumer with this
     * loader and the callback, and an error goes to ErrorForwarder with the callback. The returned
     * Disposable lets the caller cancel the request.
     */
    public io.reactivex.disposables.Disposable getAllColleagues(FirmwareCallback callback) {
        GetAllColleaguesAction getAllColleagues = new GetAllColleaguesAction();
        io.reactivex.Observable observable =
                serverHandler.addAction(getAllColleagues, session.getDepartmentGuid(), false);
        return observable.subscribe(new ListResultConsumer(this, callback), new ErrorForwarder(callback),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }
    /**
     * Sets the user and colleague ids, seq and the onlyUnseen flag on the action as given, then
     * subscribes. Results go to NonEmptyListTransactionConsumer with this loader, and errors go to
     * the shared ChatHistoryErrorLogger. The Disposable is not kept, so the request cannot be
     * cancelled.
     */
    public void requestChatMessages(String userid, String colleaguid, int seq, boolean onlyUnseen) {
        GetChatMessageAction getChatMessageAction = new GetChatMessageAction();
        getChatMessageAction.setUserId(userid);
        getChatMessageAction.setColleagueId(colleaguid);
        getChatMessageAction.setSeq(seq);
        getChatMessageAction.setOnlyUnseen(onlyUnseen);
        serverHandler.addAction(getChatMessageAction, session.getDepartmentGuid(), false).subscribe(new NonEmptyListTransactionConsumer(this),
                ChatHistoryErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }


    /**
     * Same flow as getAllColleagues but with GetColleaguesAction, so the callback sees the same
     * two outcomes.
     */
    public io.reactivex.disposables.Disposable getColleagues(FirmwareCallback callback) {
        GetColleaguesAction getColleagues = new GetColleaguesAction();
        io.reactivex.Observable observable =
                serverHandler.addAction(getColleagues, session.getDepartmentGuid(), false);
        return observable.subscribe(new ListResultConsumer(this, callback), new ErrorForwarder(callback),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Collects the chosen requests into a list and merges them, with the subscription made on the
     * computation scheduler.
     */
    public io.reactivex.Observable loadReferenceData() {
        List requests = new ArrayList<>();

        // This group needs ActionReg or Planning in isModuleInAllModules and adds five requests. A
        // schedule request is added only when Planning is in isModuleInAllModules.
        if (loginInfo.isModuleInAllModules(Module.ActionReg) || loginInfo.isModuleInAllModules(Module.Planning)) {
            io.reactivex.Observable getServices =
                    serverHandler.addAction(new GetServicesAction(), session.getDepartmentGuid(), false);
            // doOnNext saves each result as it passes, before the merged stream emits it, and only
            // while the stream is subscribed.
            requests.add(getServices.doOnNext(new ServicesSaver(writer)));

            io.reactivex.Observable getVisitNames =
                    serverHandler.addAction(new GetVisitNamesAction(), session.getDepartmentGuid(), false);
            requests.add(getVisitNames.doOnNext(new VisitNameListConsumer(this)));

            io.reactivex.Observable getCancelledReasons =
                    serverHandler.addAction(new GetCancelledReasonsAction(), session.getDepartmentGuid(), false);
            requests.add(getCancelledReasons.doOnNext(new VisitCancelListConsumer(this)));

            io.reactivex.Observable getRejectedReasons =
                    serverHandler.addAction(new GetRejectedReasonsAction(), session.getDepartmentGuid(), false);
            requests.add(getRejectedReasons.doOnNext(new VisitMissedListConsumer(this)));

            io.reactivex.Observable getActivityTypes =
                    serverHandler.addAction(new GetActivityTypesAction(), session.getDepartmentGuid(), false);
            requests.add(getActivityTypes.doOnNext(new ActivityTypeListConsumer(this)));

            if (loginInfo.isModuleInAllModules(Module.Planning)) {
                io.reactivex.Observable getSchedule =
                        serverHandler.addAction(new GetScheduleAction(), session.getDepartmentGuid());
                requests.add(getSchedule.doOnNext(new PersonnelScheduleSaver(writer)));
            }
        }
        // Visit history and messages depend on hasModule plus the Performer role, a check separate
        // from the one above. Planning in both checks with the Performer role gives 6 + 2 = 8
        // merged requests. ActionReg alone without Performer gives 5. With no module the list is
        // empty, and mergeDelayError then completes without items.
        if ((loginInfo.hasModule(Module.Planning) || loginInfo.hasModule(Module.ActionReg))
                && loginInfo.hasRole(Role.Performer)) {
            io.reactivex.Observable getVisits =
                    serverHandler.addAction(new VisitHistoryAction(), session.getDepartmentGuid());
            requests.add(getVisits.doOnNext(new VisitSaver(writer)));
            // The fetchMessages() result is converted with toObservable so it can join the merge
            // alongside the action observables.
            requests.add(settings.fetchMessages().toObservable());
        }
        // Only requests added to the list above become part of the returned value. Their errors
        // are delayed: loads that fail together (a 401 on each) are all delivered.
        return io.reactivex.Observable.mergeDelayError(requests).subscribeOn(io.reactivex.schedulers.Schedulers.computation());
    }
}
