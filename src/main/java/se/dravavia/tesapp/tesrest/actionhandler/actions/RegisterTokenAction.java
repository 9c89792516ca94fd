package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.token.RegisterTokenSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Registers the device's push token.
 */
public class RegisterTokenAction extends BaseAction<ResponseBody> {
    private RegisterTokenSentData mData;

    public void setRegisterTokenSentData(RegisterTokenSentData data) {
        mData = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.registerToken(token, getDepartmentGuid(), mData);
    }
}
