package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Registers the department the device works in (older servers: the GUID only).
 */
public class RegisterDepartmentActionV1 extends BaseAction<ResponseBody> {
    private RegisterDepartmentSentData mData;

    public void setRegisterDepartmentSentData(RegisterDepartmentSentData data) {
        mData = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.registerDepartment(token, mData);
    }
}
