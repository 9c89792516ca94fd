package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the start of a visit. It is kept until the server has it.
 */
public class StartVisitAction extends PersistableAction<ResponseBody, StartVisitSentData> {
    public void setStartVisitSentData(StartVisitSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.startVisit(token, getDepartmentGuid(), mRequest);
    }
}
