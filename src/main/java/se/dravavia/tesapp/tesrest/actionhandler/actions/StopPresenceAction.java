package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StopPresenceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the end of staff presence at a resident. It is kept until the server has it.
 */
public class StopPresenceAction extends PersistableAction<ResponseBody, StopPresenceSentData> {
    public void setStopPresenceSentData(StopPresenceSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.stopPresence(token, getDepartmentGuid(), mRequest);
    }
}
