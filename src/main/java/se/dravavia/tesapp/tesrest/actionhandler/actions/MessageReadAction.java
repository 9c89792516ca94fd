package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Marks a message as read.
 */
public class MessageReadAction extends BaseAction<ResponseBody> {
    private String mMessageId;

    public void setMessageId(String messageId) {
        mMessageId = messageId;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.messageRead(token, getDepartmentGuid(), mMessageId);
    }
}
