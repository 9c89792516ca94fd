package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.EndVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the end of a visit. It is kept until the server has it.
 */
public class EndVisitAction extends PersistableAction<ResponseBody, EndVisitSentData> {
    public void setEndVisitSentData(EndVisitSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.endVisit(token, getDepartmentGuid(), mRequest);
    }
}
