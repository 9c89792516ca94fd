package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Marks the chat messages from a colleague as seen.
 */
public class SendSeenChatMessageAction extends BaseAction<ResponseBody> {
    private String mUserId;
    private String mColleague;

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setColleague(String colleague) {
        mColleague = colleague;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.sendSeenChatMessage(token, getDepartmentGuid(), mUserId, mColleague);
    }
}
