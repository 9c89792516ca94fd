/*
 * Consumer for TimelinePresenter's combined timeline stream. It shows each emitted list in the
 * presenter's view, then sets the view's approval status: NO_APPROVE when the flag given at
 * construction is true, otherwise the status held by the presenter's ApprovalState.
 */
package app.timeline;

import java.util.List;

public final class ApprovalTimelineConsumer
    implements io.reactivex.functions.Consumer
{

    public ApprovalTimelineConsumer(TimelinePresenter timelinepresenter, boolean flag)
    {
        presenter = timelinepresenter;
        noApprove = flag;
    }

    @Override
    public final void accept(Object obj)
    {
        ApproveVisitPresenter approvevisitpresenter = presenter;
        // The flag is fixed when the consumer is built, so a changed setting takes effect only on
        // a new subscription.
        boolean flag = noApprove;
        obj = (List)obj;
        approvevisitpresenter.visit.showStatusList(((List) (obj)));
        if (flag)
        {
            approvevisitpresenter.visit.setStatus(ApprovalState.ApprovalStatus.NO_APPROVE);
            return;
        } else
        {
            approvevisitpresenter.visit.setStatus(approvevisitpresenter.approvalState.getStatus());
            return;
        }
    }

    public final boolean noApprove;
    public final TimelinePresenter presenter;
}
