/*
 * Runs once per poll tick and asks the server for two data sets for the current session's
 * department: the admin colleague list and all alarms. Each request is queued through the loader's
 * serverHandler, and its result goes to a consumer bound to the same loader. Failures go to an
 * ErrorForwarder, and the tick value itself is ignored.
 */
package app.main;

import app.sync.ColleagueListConsumer;
import app.sync.ErrorForwarder;
import app.sync.ListResultConsumer;
import app.sync.ReferenceDataLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAdminColleaguesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAllAlarmsAction;

public final class DataLoadSubscriber implements Consumer<Long> {
    public final MainPresenterImpl presenter;

    public DataLoadSubscriber(MainPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Long it) {
        ReferenceDataLoader actionHandler = presenter.actionHandler;
        GetAdminColleaguesAction colleaguesAction = new GetAdminColleaguesAction();
        actionHandler.serverHandler.addAction(colleaguesAction, actionHandler.session.getDepartmentGuid())
                .subscribe(new ListResultConsumer(actionHandler, null), new ErrorForwarder(null));
        actionHandler = presenter.actionHandler;
        GetAllAlarmsAction alarmsAction = new GetAllAlarmsAction();
        // Only the alarm result is moved to the main thread before its consumer runs.
        actionHandler.serverHandler.addAction(alarmsAction, actionHandler.session.getDepartmentGuid())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ColleagueListConsumer(actionHandler, null), new ErrorForwarder(null));
    }
}
