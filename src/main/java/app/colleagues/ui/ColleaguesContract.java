package app.colleagues.ui;

import app.ui.callback.BaseListener;
import app.ui.callback.ChatListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the colleague list: the stored colleagues with their unseen chat messages, a refresh
 * from the server, and a chat with a chosen colleague.
 */
public interface ColleaguesContract extends PlanningPresenter<ChatListener> {

    /**
     * Shows the stored colleagues and follows their changes.
     */
    void loadColleagues();

    /**
     * Fetches the colleagues from the server.
     */
    void refresh();

    void onColleagueClicked(ColleagueListItem item);
}
