package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.updatevisit.UpdateVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the changes made to a finished visit. It is kept until the server has it.
 */
public class UpdateVisitAction extends PersistableAction<ResponseBody, UpdateVisitSentData> {
    public void setUpdateVisitData(UpdateVisitSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.updateVisit(token, getDepartmentGuid(), mRequest);
    }
}
