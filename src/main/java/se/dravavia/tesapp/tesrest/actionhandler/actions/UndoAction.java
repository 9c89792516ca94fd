package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.visit.StartVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Undoes a started visit. It is kept until the server has it.
 */
public class UndoAction extends PersistableAction<ResponseBody, StartVisitSentData> {
    public void setVisit(StartVisitSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.undoVisit(token, getDepartmentGuid(), mRequest);
    }
}
