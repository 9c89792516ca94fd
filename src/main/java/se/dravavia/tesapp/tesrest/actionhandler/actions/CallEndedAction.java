package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports that the call back to an alarm ended. It is kept until the server has it.
 */
public class CallEndedAction extends PersistableAction<ResponseBody, AlarmStatusSentData> {
    public void setCallEndedData(String alarmId, AlarmStatusSentData data) {
        data.alarmId = alarmId;
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.callEnded(token, getDepartmentGuid(), mRequest.alarmId, mRequest);
    }
}
