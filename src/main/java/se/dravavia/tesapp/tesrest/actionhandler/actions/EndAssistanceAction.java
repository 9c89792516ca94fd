package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the end of an LSS shift with its work times. It is kept until the server has it.
 */
public class EndAssistanceAction extends PersistableAction<ResponseBody, EndAssistanceSentData> {
    public void setEndAssistanceSentData(EndAssistanceSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.endAssistance(token, getDepartmentGuid(), mRequest);
    }
}
