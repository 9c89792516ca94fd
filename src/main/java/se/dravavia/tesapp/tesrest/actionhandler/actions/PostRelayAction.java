package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelaySentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Sends a recorded relay (audio handover message). It is kept until the server has it.
 */
public class PostRelayAction extends PersistableAction<ResponseBody, RelaySentData> {
    public void setRelaySentData(RelaySentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.postRelay(token, getDepartmentGuid(), mRequest);
    }
}
