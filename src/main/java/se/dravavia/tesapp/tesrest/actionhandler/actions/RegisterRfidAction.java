package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.registerrfid.RegisterRfidSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Registers a resident's RFID tag. It is kept until the server has it.
 */
public class RegisterRfidAction extends PersistableAction<ResponseBody, RegisterRfidSentData> {
    public void setRegisterRfidSentData(RegisterRfidSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.registerRfid(token, getDepartmentGuid(), mRequest);
    }
}
