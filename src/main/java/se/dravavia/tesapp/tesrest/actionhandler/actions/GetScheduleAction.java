package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the user's schedule: work times, activities and planned visits.
 */
public class GetScheduleAction extends BaseAction<PersonnelSchedule> {
    @Override
    public Observable<PersonnelSchedule> createObservable(String token, TesService tesService) {
        return tesService.getSchedule(token, getDepartmentGuid());
    }
}
