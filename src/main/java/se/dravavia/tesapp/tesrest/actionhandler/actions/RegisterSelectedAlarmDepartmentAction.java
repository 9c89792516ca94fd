package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Registers the departments the user receives alarms from.
 */
public class RegisterSelectedAlarmDepartmentAction extends BaseAction<ResponseBody> {
    private List<String> mDepartmentIds;
    private String mPersonnelId;

    public void setRegisterAlarmDepartmentSentDataAndPersonnelId(ArrayList<String> departmentIds, String personnelId) {
        mDepartmentIds = departmentIds;
        mPersonnelId = personnelId;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.registerAlarmDepartments(token, getDepartmentGuid(), mPersonnelId, mDepartmentIds);
    }
}
