package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the start of an LSS shift. It is kept until the server has it.
 */
public class StartAssistanceAction extends PersistableAction<ResponseBody, StartAssistanceSentData> {
    public void setStartAssistancSentData(StartAssistanceSentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.startAssistance(token, getDepartmentGuid(), mRequest);
    }
}
