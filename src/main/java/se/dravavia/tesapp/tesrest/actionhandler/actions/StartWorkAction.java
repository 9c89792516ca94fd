package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.work.StartWorkSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the start of a work shift (time stamping). It is kept until the server has it.
 */
public class StartWorkAction extends PersistableAction<ResponseBody, StartWorkSentData> {
    public void setStartWorkSentData(StartWorkSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.startWork(token, getDepartmentGuid(), mRequest);
    }
}
