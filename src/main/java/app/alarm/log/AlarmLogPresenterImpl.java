/*
 * Drives the alarm log screen. subscribeToAlarmLog listens to the stored log from DataManager and
 * pushes each emitted result to the view through AlarmLogConsumer. loadAlarmLog queues a
 * GetAlarmLogAction and hands its outcome a ReloadRequest that carries this presenter and the
 * feedback flag. attachView and detachView set the view that the consumer and the runnables read,
 * and the runnables skip any result that arrives after detachView has cleared it.
 */
package app.alarm.log;

import android.os.Handler;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.realm.RealmResults;

import app.firmware.callback.UpdateListener;
import app.sync.ListUpdateConsumer;
import app.sync.PostFailureConsumer;
import app.sync.ReferenceDataLoader;
import app.ui.callback.AlarmLogListener;
import app.ui.callback.BaseListener;
import app.ui.feedback.MainThreadHandler;
import app.ui.presenter.AlarmLogPresenter;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAlarmLogAction;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class AlarmLogPresenterImpl implements AlarmLogPresenter {

    public final DataManager dataManager;
    public final Handler handler;

    public AlarmLogListener view;
    public Disposable subscription;

    public ReferenceDataLoader actionHandler;

    public AlarmLogPresenterImpl(ReferenceDataLoader actionHandler, DataManager dataManager, MainThreadHandler handler) {
        this.actionHandler = actionHandler;
        this.dataManager = dataManager;
        this.handler = handler;
    }

    @Override
    public void attachView(BaseListener view) {
        this.view = (AlarmLogListener) view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void unsubscribe() {
        // subscribeToAlarmLog must run first, since subscription is assigned only there.
        subscription.dispose();
    }

    @Override
    public void subscribeToAlarmLog() {
        subscription = dataManager.getAlarmLogList()
                .f()
                .filter(RealmResults::i)
                .subscribe(new AlarmLogConsumer(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        RequestMax.INSTANCE);
    }

    @Override
    public void loadAlarmLog(boolean showFeedback) {
        ReferenceDataLoader loader = actionHandler;
        ReloadRequest request = new ReloadRequest(this, showFeedback);
        GetAlarmLogAction action = new GetAlarmLogAction();
        // The action is queued with the current session id. ListUpdateConsumer and
        // PostFailureConsumer both receive the same request.
        loader.actionHandler.addAction(action, loader.session.getId(), false)
                .subscribe(new ListUpdateConsumer(loader, request), new PostFailureConsumer(request),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public class ReloadRequest implements UpdateListener {

        // Presenter whose view receives the outcome of the reload
        public final AlarmLogPresenterImpl presenter;
        /**
         * When true, LoadDoneRunnable also shows the list-updated message after stopping the
         * spinners.
         */
        public final boolean refresh;

        public ReloadRequest(AlarmLogPresenterImpl presenter, boolean showFeedback) {
            this.presenter = presenter;
            this.refresh = showFeedback;
        }
    }
}
