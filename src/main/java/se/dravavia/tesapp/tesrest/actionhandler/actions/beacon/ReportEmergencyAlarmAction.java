package se.dravavia.tesapp.tesrest.actionhandler.actions.beacon;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Sends the user's personal emergency alarm with the beacons nearby.
 */
public class ReportEmergencyAlarmAction extends BaseAction<ResponseBody> {
    private PersonalAlarmWithBeaconDto mEmergency;

    public void setEmergency(PersonalAlarmWithBeaconDto emergency) {
        mEmergency = emergency;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.reportEmergencyAlarm(token, getDepartmentGuid(), mEmergency);
    }
}
