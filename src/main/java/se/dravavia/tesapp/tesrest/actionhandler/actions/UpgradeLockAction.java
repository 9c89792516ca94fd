package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.UpgradeLockSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports a lock firmware upgrade. It is kept until the server has it.
 */
public class UpgradeLockAction extends PersistableAction<ResponseBody, UpgradeLockSentData> {
    public void setUpgradeLockSentData(UpgradeLockSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.upgradeLock(token, getDepartmentGuid(), mRequest);
    }
}
