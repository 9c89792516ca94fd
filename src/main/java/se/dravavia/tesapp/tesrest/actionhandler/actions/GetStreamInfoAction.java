package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.StreamInfo;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches where to stream a person's camera from.
 */
public class GetStreamInfoAction extends BaseAction<StreamInfo> {
    private String mPersonId;
    private String mMac;

    public void setData(String personId, String mac) {
        mPersonId = personId;
        mMac = mac;
    }

    @Override
    public Observable<StreamInfo> createObservable(String token, TesService tesService) {
        return tesService.getStreamInfo(token, getDepartmentGuid(), mPersonId, mMac);
    }
}
