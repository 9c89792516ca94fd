package se.dravavia.tesapp.tesrest.actionhandler.actions.beacon;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Asks colleagues for assistance, with the beacons nearby.
 */
public class ReportAssistanceAlarmAction extends BaseAction<ResponseBody> {
    private AssistanceAlarmWithBeaconDto mAssistance;

    public void setAssistance(AssistanceAlarmWithBeaconDto assistance) {
        mAssistance = assistance;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.reportAssistanceAlarm(token, getDepartmentGuid(), mAssistance);
    }
}
