package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmForwardDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Forwards an alarm to a colleague.
 */
public class ReportForwardAlarmAction extends BaseAction<ResponseBody> {
    private String mAlarmId;
    private AlarmForwardDto mForwardData;

    public void setAlarmId(String alarmId) {
        mAlarmId = alarmId;
    }

    public void setForwardData(AlarmForwardDto forwardData) {
        mForwardData = forwardData;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.forwardAlarm(token, getDepartmentGuid(), mAlarmId, mForwardData);
    }
}
