package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.EndActivitySentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the end of a personnel activity. It is kept until the server has it.
 */
public class EndActivityAction extends PersistableAction<ResponseBody, EndActivitySentData> {
    public void setEndActivitySentData(EndActivitySentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.endActivity(token, getDepartmentGuid(), mRequest);
    }
}
