package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the visits the user has reported.
 */
public class VisitHistoryAction extends BaseAction<List<VisitReceivedData>> {
    @Override
    public Observable<List<VisitReceivedData>> createObservable(String token, TesService tesService) {
        return tesService.getVisitHistory(token, getDepartmentGuid());
    }
}
