package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CameraInfoList;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the cameras of a person.
 */
public class GetCameraInfoListAction extends BaseAction<CameraInfoList> {
    private String mPersonId;

    public void setData(String personId) {
        mPersonId = personId;
    }

    @Override
    public Observable<CameraInfoList> createObservable(String token, TesService tesService) {
        return tesService.getCameraInfoList(token, getDepartmentGuid(), mPersonId);
    }
}
