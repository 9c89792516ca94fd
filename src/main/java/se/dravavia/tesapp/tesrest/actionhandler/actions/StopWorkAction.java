package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StopWorkSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the end of a work shift (time stamping). It is kept until the server has it.
 */
public class StopWorkAction extends PersistableAction<ResponseBody, StopWorkSentData> {
    public void setStopWorkSentData(StopWorkSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.stopWork(token, getDepartmentGuid(), mRequest);
    }
}
