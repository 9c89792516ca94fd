package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.StartActivitySentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the start of a personnel activity. It is kept until the server has it.
 */
public class StartActivityAction extends PersistableAction<ResponseBody, StartActivitySentData> {
    public void setStartActivitySentData(StartActivitySentData data) {
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.startActivity(token, getDepartmentGuid(), mRequest);
    }
}
