/*
 * Realm change listener for the chat history. On each change it first marks unseen messages as
 * seen, then passes the updated results straight to the presenter's view.
 */
package o.a.b.presenter.chat;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import se.dravavia.tesapp.data.models.ChatMessage;

public final class ChatMessagesConsumer implements RealmChangeListener<RealmResults<ChatMessage>> {

    public final ChatPresenter presenter;

    public ChatMessagesConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChange(RealmResults<ChatMessage> realmResults) {
        presenter.markAllSeen();
        presenter.view.showMessages(realmResults);
    }
}
