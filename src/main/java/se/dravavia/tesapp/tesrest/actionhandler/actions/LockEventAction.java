package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.LockEventSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports an event of a door lock. It is kept until the server has it.
 */
public class LockEventAction extends PersistableAction<ResponseBody, LockEventSentData> {
    public void setLockEventSentData(LockEventSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.lockEvent(token, getDepartmentGuid(), mRequest);
    }
}
