package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UnregisterLockSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Removes a lock from a person. It is kept until the server has it.
 */
public class UnregisterLockAction extends PersistableAction<ResponseBody, UnregisterLockSentData> {
    public void setUnregisterLockSentData(UnregisterLockSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.unregisterLock(token, getDepartmentGuid(), mRequest);
    }
}
