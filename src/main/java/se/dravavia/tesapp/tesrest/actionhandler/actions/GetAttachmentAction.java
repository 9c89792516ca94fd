package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AttachmentDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches an attachment of a message or a relay.
 */
public class GetAttachmentAction extends BaseAction<AttachmentDto> {
    private String mAttachmentId;

    public void setAttachmentId(String attachmentId) {
        mAttachmentId = attachmentId;
    }

    @Override
    public Observable<AttachmentDto> createObservable(String token, TesService tesService) {
        return tesService.getAttachment(token, getDepartmentGuid(), mAttachmentId);
    }
}
