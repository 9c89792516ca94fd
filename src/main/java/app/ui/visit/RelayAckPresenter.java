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

/**
 * Presenter for acknowledging one relay. loadRelay must run first, since acknowledgeRelay reads
 * the guid it stores.
 */
public class RelayAckPresenter
        extends AttachmentPresenter<SyncListener>
        implements RelayAckContract {
    public RelayRepository relayRepository;
    public String relayGuid;
    public f.a.x.b_2 subscription2;
    
    public RelayAckPresenter(ContextHolder navigator, RelayRepository repository, DataBundle storage) {
        super(navigator, storage);
        relayRepository = repository;
    }
    
    @Override
    public void onStop() {
    }
    
    @Override
    public void release() {
        super.release();
        // Stays null until loadRelay runs, so release() before any load only calls super.
        f.a.x.b_2 subscription = subscription2;
        if (subscription != null) {
            subscription.b();
        }
    }

    @Override
    public void loadRelay(String guid) {
        // Kept for acknowledgeRelay, which looks the relay up again by this guid.
        relayGuid = guid;
        f.a.j_2 relay = relayRepository.getRelay(guid);
        RelayAttachmentConsumer consumer = new RelayAttachmentConsumer(this);
        f.a.y.d_2 onError = f.a.z.b.a.e;
        f.a.y.a onComplete = f.a.z.b.a.c;
        f.a.z.e.c.b_2 observer = new f.a.z.e.c.b_2<>(consumer, onError, onComplete);
        relay.b(observer);
        subscription2 = observer;
    }
    
    @Override
    public void acknowledgeRelay() {
        String guid = relayGuid;
        PerformerRelay relay = relayRepository.dataManager.getPerformerRelay(guid);
        AlarmAndPresenceActions actions = relayRepository.actions;
        // The id is read before removeRelay below, because the local relay is gone after that
        // call.
        long id = relay.getId();
        RelayAckAction action = new RelayAckAction();
        action.setSentData(id, new Date());
        actions.actionHandler.addAction(action, actions.session.getDepartment());
        // Removed only after the acknowledge action is queued with the relay's id.
        relayRepository.dataManager.removeRelay(guid);
        view.onSyncFinished();
	    view.onSyncStarted();
    }
}
