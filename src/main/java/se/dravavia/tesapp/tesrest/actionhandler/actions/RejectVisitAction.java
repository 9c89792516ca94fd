package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.NonFinishedVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports a missed (rejected) visit with its reason. It is kept until the server has it.
 */
public class RejectVisitAction extends PersistableAction<ResponseBody, NonFinishedVisitSentData> {
    public void setNonFinishedVisitSentData(NonFinishedVisitSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.rejectVisit(token, getDepartmentGuid(), mRequest);
    }
}
