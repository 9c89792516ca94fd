package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.department.RegisterDepartmentSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.RegisterDepartmentDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Registers the department the device works in and gets its alarm settings.
 */
public class RegisterDepartmentActionV2 extends BaseAction<RegisterDepartmentDto> {
    private String mName;
    private RegisterDepartmentSentData mData;

    public void setRegisterDepartmentName(String name) {
        mName = name;
    }

    public void setRegisterDepartmentSentData(RegisterDepartmentSentData data) {
        mData = data;
    }

    @Override
    public Observable<RegisterDepartmentDto> createObservable(String token, TesService tesService) {
        return tesService.registerDepartmentV2(token, mName, mData);
    }
}
