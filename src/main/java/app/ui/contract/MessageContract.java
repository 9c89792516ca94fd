package app.ui.contract;

import app.ui.callback.MessageListener;
import app.ui.presenter.PlanningPresenter;

import se.dravavia.tesapp.data.models.Message;

/**
 * Presenter of the message list: onStart follows the stored messages, observeRead fetches new ones
 * from the server and markAsRead opens a message and reports it read.
 */
public interface MessageContract extends PlanningPresenter<MessageListener> {

    void observeRead();

    void markAsRead(Message message);
}
