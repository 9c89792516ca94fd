package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Sends a chat message to a colleague.
 */
public class SendChatMessageAction extends BaseAction<ResponseBody> {
    private ChatMessageDto mChatMessage;

    public void setChatMessage(ChatMessageDto chatMessage) {
        mChatMessage = chatMessage;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.sendChatMessage(token, getDepartmentGuid(), mChatMessage);
    }
}
