package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.note.PostNoteSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Sends a note about a person. It is kept until the server has it.
 */
public class PostNoteAction extends PersistableAction<ResponseBody, PostNoteSentData> {
    public void setPostNoteData(String personId, PostNoteSentData data) {
        data.personId = personId;
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.postNote(token, getDepartmentGuid(), mRequest.personId, mRequest);
    }
}
