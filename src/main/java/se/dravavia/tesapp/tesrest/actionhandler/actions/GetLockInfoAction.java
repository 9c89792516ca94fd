package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the locks of the department and the recommended firmware versions.
 */
public class GetLockInfoAction extends BaseAction<LockInfoReceivedData> {
    @Override
    public Observable<LockInfoReceivedData> createObservable(String token, TesService tesService) {
        return tesService.getLockInfo(token, getDepartmentGuid());
    }
}
