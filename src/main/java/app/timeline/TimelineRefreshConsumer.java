/*
 * Consumer that hands each emitted list to the view of the PatientDetailPresenter it was built
 * with. Unlike the other timeline consumers here, it sets no approval status.
 */
package app.timeline;

import java.util.List;

public final class TimelineRefreshConsumer
    implements io.reactivex.functions.Consumer
{

    public TimelineRefreshConsumer(PatientDetailPresenter patientdetailpresenter)
    {
        presenter = patientdetailpresenter;
    }

    @Override
    public final void accept(Object obj)
    {
        ApproveVisitPresenter approvevisitpresenter = presenter;
        // The cast to List throws if the stream emits anything else.
        approvevisitpresenter.visit.showStatusList((List)obj);
    }

    public final PatientDetailPresenter presenter;
}
