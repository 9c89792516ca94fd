package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Approves reported visits; the answer tells which were approved.
 */
public class ApproveVisitsAction extends BaseAction<ApproveVisitReceivedData> {
    private ApproveVisitSentData mData;

    public void setApproveVisitSentData(ApproveVisitSentData data) {
        mData = data;
    }

    @Override
    public Observable<ApproveVisitReceivedData> createObservable(String token, TesService tesService) {
        return tesService.approveVisits(token, getDepartmentGuid(), mData);
    }
}
