package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.services.ServicesReceivedData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the services of the department.
 */
public class GetServicesAction extends BaseAction<ServicesReceivedData> {
    @Override
    public Observable<ServicesReceivedData> createObservable(String token, TesService tesService) {
        return tesService.getServices(token, getDepartmentGuid());
    }
}
