/*
 * Consumer for VisitHistoryPresenter's merged done-items stream. For each list it sets the view's
 * status from the presenter's ApprovalState, then shows the list.
 */
package app.timeline;

import java.util.List;

public final class TimelineUpdateConsumer
    implements io.reactivex.functions.Consumer
{

    public TimelineUpdateConsumer(VisitHistoryPresenter visithistorypresenter)
    {
        presenter = visithistorypresenter;
    }

    @Override
    public final void accept(Object obj)
    {
        ApproveVisitPresenter approvevisitpresenter = presenter;
        obj = (List)obj;
        // Here the status is set before the list is shown, the reverse of
        // ApprovalTimelineConsumer's order.
        approvevisitpresenter.visit.setStatus(approvevisitpresenter.approvalState.getStatus());
        approvevisitpresenter.visit.showStatusList(((List) (obj)));
    }

    public final VisitHistoryPresenter presenter;
}
