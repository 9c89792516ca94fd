/*
 * Turns a PersonnelSchedule into one sorted list of VisitItem rows. Each visit DTO becomes a
 * schedule visit wrapped with the presenter's context and data manager, and each activity DTO
 * becomes a personnel activity. The combined list is then sorted in VisitItem's natural order.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.Collections;

import app.schedule.VisitItem;
import app.util.AppUtils;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.generaldata.ActivityDto;
import se.dravavia.tesapp.tesrest.model.generaldata.VisitDto;

public final class ScheduleTimelineMapper
    implements io.reactivex.functions.Function<Object, Object>
{

    public ScheduleTimelineMapper(ColleagueDetailPresenter colleaguedetailpresenter)
    {
        presenter = colleaguedetailpresenter;
    }

    @Override
    public final Object apply(Object obj)
    {
        ApproveVisitPresenter approvevisitpresenter = presenter;
        PersonnelSchedule schedule = (PersonnelSchedule)obj;
        ArrayList arraylist = new ArrayList();
        // Visits are added before activities; after the stable Collections.sort, this order only
        // decides how items that compare equal are placed.
        for (VisitDto visitdto : schedule.visits)
        {
            // The context and data manager are read from the presenter on every call, not when the
            // mapper is constructed.
            arraylist.add(new VisitItem(AppUtils.toScheduleVisit(visitdto), approvevisitpresenter.viewMapper.context, approvevisitpresenter.viewMapper.dataManager));
        }
        for (ActivityDto activitydto : schedule.activities)
        {
            arraylist.add(new VisitItem(AppUtils.toPersonnelActivity(activitydto)));
        }
        // Sorting needs VisitItem to be Comparable; an empty schedule gives an empty list.
        Collections.sort(arraylist);
        return arraylist;
    }

    public final ColleagueDetailPresenter presenter;
}
