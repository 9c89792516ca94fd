package o.a.b.presenter.chat;

import app.ui.presenter.PlanningPresenter;

/**
 * This is the Chat presenter
 */

public interface ChatView extends PlanningPresenter<ChatFragmentView> {

    /**
     * Send messages to backend.
     * @param messageBody the text to send
     */
    void sendMessage(String messageBody);

    /**
     * Called with the session's personnel id, then the colleague id.
     */
    void initColleague(String id,String name);

}
