/*
 * Callbacks the presenter uses to push the message list and colleague name to the screen.
 */
package o.a.b.presenter.chat;

import java.util.List;

import app.ui.callback.BaseListener;

import se.dravavia.tesapp.data.models.ChatMessage;

public interface ChatFragmentView extends BaseListener {

    void showMessages(List<ChatMessage> messageList);

    void setTitle(String name);

}
