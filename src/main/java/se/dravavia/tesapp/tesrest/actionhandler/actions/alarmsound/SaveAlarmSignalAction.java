package se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Stores on the server whether the user's alarm signal is on (false mutes the alarms).
 */
public class SaveAlarmSignalAction extends BaseAction<ResponseBody> {
    private String mUserUuid;
    private boolean mAlarmSignal;

    public void setUserUuid(String userUuid) {
        mUserUuid = userUuid;
    }

    public void setAlarmSignal(boolean alarmSignal) {
        mAlarmSignal = alarmSignal;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.saveAlarmSignal(token, getDepartmentGuid(), mUserUuid, mAlarmSignal);
    }
}
