/*
 * Callback contract that gets Message lists, plus three no-argument notices named loaded, empty
 * and error.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.Message;

public interface MessageListener extends BaseListener {
    void showMessages(List<Message> messages);

    void onMessagesLoaded();

    void onMessagesEmpty();

    void onMessagesError();
}
