package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.StartPresenceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the start of staff presence at a resident. It is kept until the server has it.
 */
public class StartPresenceAction extends PersistableAction<ResponseBody, StartPresenceSentData> {
    public void setStartPresenceSentData(StartPresenceSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.startPresence(token, getDepartmentGuid(), mRequest);
    }
}
