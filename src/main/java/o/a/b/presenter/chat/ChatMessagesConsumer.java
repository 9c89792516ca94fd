package o.a.b.presenter.chat;

import app.data.realm.k2;
import app.data.realm.w2;

import se.dravavia.tesapp.data.models.ChatMessage;

/**
 * Passed to the chat history in ChatPresenter.subscribe; marks everything seen first, then gives
 * the results to the view.
 */
public final class ChatMessagesConsumer implements k2<w2<ChatMessage>> {

    public final ChatPresenter presenter;

    public ChatMessagesConsumer(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a(w2<ChatMessage> realmResults) {
        presenter.markAllSeen();
        presenter.view.showMessages(realmResults);
    }
}
