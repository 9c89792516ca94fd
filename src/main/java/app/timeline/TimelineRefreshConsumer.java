package app.timeline;

import java.util.List;

/**
 * Updates only the status list; the approval status on the view is left unchanged.
 */
public final class TimelineRefreshConsumer
    implements f.a.y.d_2
{

    public TimelineRefreshConsumer(PatientDetailPresenter patientdetailpresenter)
    {
        presenter = patientdetailpresenter;
    }

    @Override
    public final void a(Object obj)
    {
        ApproveVisitPresenter approvevisitpresenter = presenter;
        approvevisitpresenter.visit.showStatusList((List)obj);
    }

    public final PatientDetailPresenter presenter;
}
