/*
 * Presenter for acknowledging one relay. loadRelay stores the GUID and subscribes to the
 * repository's Maybe, which passes a found relay to a RelayAttachmentConsumer. acknowledgeRelay
 * then uses that stored GUID to queue an acknowledgement and remove the relay locally, so
 * loadRelay has to run first. The subscription is kept so that release() can dispose it together
 * with the base presenter's disposables.
 */
package app.ui.visit;

import java.util.Date;

import app.alarm.DataBundle;
import app.alarm.RelayRepository;
import app.messages.ContextHolder;
import app.presenter.camera.AttachmentPresenter;
import app.sync.AlarmAndPresenceActions;
import app.ui.callback.SyncListener;
import app.ui.contract.RelayAckContract;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RelayAckAction;

public class RelayAckPresenter
        extends AttachmentPresenter<SyncListener>
        implements RelayAckContract {
    public RelayRepository relayRepository;
    /**
     * GUID from the last loadRelay call, read by acknowledgeRelay; it stays null until a relay has
     * been loaded.
     */
    public String relayGuid;
    public io.reactivex.disposables.Disposable subscription2;
    
    public RelayAckPresenter(ContextHolder navigator, RelayRepository repository, DataBundle storage) {
        super(navigator, storage);
        relayRepository = repository;
    }
    
    @Override
    public void onStop() {
    }
    
    @Override
    public void release() {
        super.dispose();
        io.reactivex.disposables.Disposable subscription = subscription2;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void loadRelay(String guid) {
        relayGuid = guid;
        io.reactivex.Maybe relay = relayRepository.loadRelay(guid);
        RelayAttachmentConsumer consumer = new RelayAttachmentConsumer(this);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The observer is built with RxJava's default error handler, which reports errors to
        // RxJavaPlugins, and an empty completion action, so an empty Maybe does nothing. The
        // observer also serves as the Disposable stored for release().
        io.reactivex.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver<>(consumer, onError, onComplete);
        relay.subscribe(observer);
        subscription2 = observer;
    }
    
    @Override
    public void acknowledgeRelay() {
        String guid = relayGuid;
        PerformerRelay relay = relayRepository.dataManager.getPerformerRelay(guid);
        AlarmAndPresenceActions actions = relayRepository.actions;
        long id = relay.getId();
        RelayAckAction action = new RelayAckAction();
        // The acknowledgement carries the relay's numeric id and the current time. It is queued
        // under the session's department, and only then is the local relay removed.
        action.setSentData(id, new Date());
        actions.actionHandler.addAction(action, actions.session.getDepartmentGuid());
        relayRepository.dataManager.removeRelay(guid);
        view.onSyncFinished();
	    view.onSyncStarted();
    }
}
