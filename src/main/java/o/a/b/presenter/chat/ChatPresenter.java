/*
 * Loads one conversation from the local store, keeps the view updated, and sends new and seen
 * messages through the server action handler. initColleague must run first, because it sets the
 * colleagueInfo that subscribe, sendMessage and markAllSeen all read. subscribe pushes the title
 * and current history and hands a ChatMessagesConsumer to the history results; unsubscribe passes
 * that same listener back.
 */
package o.a.b.presenter.chat;

import io.reactivex.Observable;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Date;
import java.util.Random;

import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;
import app.ui.callback.BaseListener;
import app.util.AppUtils;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.tesrest.actionhandler.actions.SendChatMessageAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.SendSeenChatMessageAction;
import se.dravavia.tesapp.tesrest.model.generaldata.ChatMessageDto;

/**
 * Fetching data from database and send it back to view.
 */

public class ChatPresenter implements ChatView {

    public ChatFragmentView view;
    public DataManager dataManager;
    public AlarmAndPresenceActions actionHandler;
    public ColleagueInfo colleagueInfo;
    /**
     * Holds the userId given to initColleague, which the fragment fills with the session's own
     * personnel id.
     */
    public String colleagueId;
    public RealmResults<ChatMessage> chatHistory;
    public RealmChangeListener<RealmResults<ChatMessage>> chatHistoryObserver;

    public ChatPresenter(DataManager dataManager, AlarmAndPresenceActions actionHandler, ReferenceDataLoader referenceDataLoader) {
        this.dataManager = dataManager;
        this.actionHandler = actionHandler;


    }

    @Override
    public void sendMessage(String messageText) {
        ChatMessageDto chatMessage = new ChatMessageDto();
        // The sender is the user id stored by initColleague; the recipient's code and phone come
        // from the loaded colleague info.
        chatMessage.fromPersonnelId = colleagueId;
        chatMessage.toPersonnelId = this.colleagueInfo.getPersonnelCode();
        chatMessage.toPersonPhoneNumber = this.colleagueInfo.getPhone();
        chatMessage.time = new Date();
        chatMessage.messageBody = messageText;

        SendChatMessageAction action = new SendChatMessageAction();
        action.setChatMessage(chatMessage);
        Observable request = actionHandler.serverHandler.addAction(action, actionHandler.session.getDepartmentGuid())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // doOnError logs any error, and the empty error callback keeps RxJava from passing it on
        // to its global error handler.
        request.doOnError(ErrorLogger.INSTANCE).subscribe(o -> { }, e -> { });

        ChatMessage cm = AppUtils.toChatMessage(chatMessage);

        // The locally stored copy gets a negative random id
        int id = new Random(new Date().getTime()).nextInt();
        // The result is never positive: if nextInt gives 734, this makes it -734, while a negative
        // or zero value is kept as it is.
        id = (id > 0) ? id * -1 : id;
        cm.setId(id);

        dataManager.saveChatHistory(cm);
    }

    @Override
    public void attach(BaseListener view) {
        this.view = (ChatFragmentView) view;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void subscribe() {
        this.view.setTitle(this.colleagueInfo.getName());
        this.chatHistory = this.dataManager.getChatHistory(this.colleagueInfo.getPersonnelCode());

        chatHistoryObserver = new ChatMessagesConsumer(this);

        chatHistory.e(chatHistoryObserver);
        // Unseen messages are marked seen before the first showMessages, just as the consumer does
        // on each later change.
        markAllSeen();
        view.showMessages(chatHistory);
    }

    @Override
    public void unsubscribe() {
        // Must follow subscribe, since it uses the results and the listener that subscribe
        // created.
        chatHistory.k(chatHistoryObserver);
    }

    @Override
    public void initColleague(String userId, String name){
        // The parameter called name receives the colleague id that the fragment read from its
        // arguments.
        this.colleagueInfo = dataManager.getColleagueInfo(name);
        this.colleagueId = userId;
    }

    public void markAllSeen(){
        String colleagueId = colleagueInfo.getPersonnelCode();

        ChatMessageUnseen unseen = dataManager.getUnSeenCount(colleagueId);

        // A null record or a zero count skips both the local update and the server request.
        if(unseen != null && unseen.getCount() != 0){
            dataManager.seenAllFrom(colleagueId);
            SendSeenChatMessageAction action = new SendSeenChatMessageAction();
            action.setUserId(this.colleagueId);
            action.setColleague(colleagueId);
            actionHandler.serverHandler.addAction(action, actionHandler.session.getDepartmentGuid())
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(o -> { }, ErrorLogger.INSTANCE);

        }
    }

}
