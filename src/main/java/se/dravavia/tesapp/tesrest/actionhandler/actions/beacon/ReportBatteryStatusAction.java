package se.dravavia.tesapp.tesrest.actionhandler.actions.beacon;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Reports the battery levels of the beacons nearby.
 */
public class ReportBatteryStatusAction extends BaseAction<ResponseBody> {
    private List<BatteryStatusDto> mStatus;

    public void setStatus(ArrayList<BatteryStatusDto> status) {
        mStatus = status;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.reportBatteryStatus(token, getDepartmentGuid(), mStatus);
    }
}
