package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CloseCameraSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Tells the server a camera stream was closed.
 */
public class CloseCameraAction extends BaseAction<ResponseBody> {
    private CloseCameraSentData mData;

    public void setData(CloseCameraSentData data) {
        mData = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.closeCamera(token, getDepartmentGuid(), mData);
    }
}
