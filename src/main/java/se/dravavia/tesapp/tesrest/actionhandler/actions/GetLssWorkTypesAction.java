package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.LssWorkTypesListDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the LSS work types of the department.
 */
public class GetLssWorkTypesAction extends BaseAction<LssWorkTypesListDto> {
    @Override
    public Observable<LssWorkTypesListDto> createObservable(String token, TesService tesService) {
        return tesService.getLssWorkTypes(token, getDepartmentGuid());
    }
}
