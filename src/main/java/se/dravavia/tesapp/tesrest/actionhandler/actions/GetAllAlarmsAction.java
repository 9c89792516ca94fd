package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches every open alarm of the department (tablet overview).
 */
public class GetAllAlarmsAction extends BaseAction<List<AlarmDto>> {
    @Override
    public Observable<List<AlarmDto>> createObservable(String token, TesService tesService) {
        return tesService.getAllAlarms(token, getDepartmentGuid());
    }
}
