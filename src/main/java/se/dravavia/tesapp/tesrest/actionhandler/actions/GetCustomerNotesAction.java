package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.NoteDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the notes about a person.
 */
public class GetCustomerNotesAction extends BaseAction<List<NoteDto>> {
    private String mPersonId;

    public void setPersonId(String personId) {
        mPersonId = personId;
    }

    @Override
    public Observable<List<NoteDto>> createObservable(String token, TesService tesService) {
        return tesService.getCustomerNotes(token, getDepartmentGuid(), mPersonId);
    }
}
