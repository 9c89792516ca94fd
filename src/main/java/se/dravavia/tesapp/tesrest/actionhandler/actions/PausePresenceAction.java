package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.presence.PausePresenceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Pauses or resumes staff presence. It is kept until the server has it.
 */
public class PausePresenceAction extends PersistableAction<ResponseBody, PausePresenceSentData> {
    public void setPausePresenceSentData(PausePresenceSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.pausePresence(token, getDepartmentGuid(), mRequest);
    }
}
