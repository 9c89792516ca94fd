package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.PerformerRelayDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the relay (audio handover message) left for a person.
 */
public class GetRelayAction extends BaseAction<PerformerRelayDto> {
    private String mPersonId;

    public void setPersonId(String personId) {
        mPersonId = personId;
    }

    @Override
    public Observable<PerformerRelayDto> createObservable(String token, TesService tesService) {
        return tesService.getRelay(token, getDepartmentGuid(), mPersonId);
    }
}
