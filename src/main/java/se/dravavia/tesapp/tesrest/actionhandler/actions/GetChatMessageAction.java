package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the chat messages between the user and a colleague (all colleagues when none is given)
 * from a sequence number on.
 */
public class GetChatMessageAction extends BaseAction<List<ChatMessageDto>> {
    private String mUserId;
    private String mColleagueId;
    private int mSeq;
    private boolean mOnlyUnseen;

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setColleagueId(String colleagueId) {
        mColleagueId = colleagueId;
    }

    public void setSeq(int seq) {
        mSeq = seq;
    }

    public void setOnlyUnseen(boolean onlyUnseen) {
        mOnlyUnseen = onlyUnseen;
    }

    @Override
    public Observable<List<ChatMessageDto>> createObservable(String token, TesService tesService) {
        return tesService.getChatMessages(token, getDepartmentGuid(), mUserId, mColleagueId, mSeq, mOnlyUnseen);
    }
}
