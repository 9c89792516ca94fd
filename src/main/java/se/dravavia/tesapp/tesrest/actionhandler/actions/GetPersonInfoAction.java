package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.PersonDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the residents of the department.
 */
public class GetPersonInfoAction extends BaseAction<List<PersonDto>> {
    @Override
    public Observable<List<PersonDto>> createObservable(String token, TesService tesService) {
        return tesService.getPersonInfo(token, getDepartmentGuid());
    }
}
