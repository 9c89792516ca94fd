package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmLogDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the alarm log of the department.
 */
public class GetAlarmLogAction extends BaseAction<List<AlarmLogDto>> {
    @Override
    public Observable<List<AlarmLogDto>> createObservable(String token, TesService tesService) {
        return tesService.getAlarmLog(token, getDepartmentGuid());
    }
}
