package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ColleagueDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the colleagues an administrator (tablet overview) sees.
 */
public class GetAdminColleaguesAction extends BaseAction<List<ColleagueDto>> {
    @Override
    public Observable<List<ColleagueDto>> createObservable(String token, TesService tesService) {
        return tesService.getAdminColleagues(token, getDepartmentGuid());
    }
}
