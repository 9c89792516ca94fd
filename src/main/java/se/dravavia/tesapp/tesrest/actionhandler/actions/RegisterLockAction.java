package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Registers an installed lock for a person.
 */
public class RegisterLockAction extends BaseAction<ResponseBody> {
    private RegisterLockSentData mData;

    public void setRegisterLockSentData(RegisterLockSentData data) {
        mData = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.registerLock(token, getDepartmentGuid(), mData);
    }
}
