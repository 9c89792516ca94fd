/*
 * Callback contract for a chat view: colleague lists, unseen-message updates, an enabled flag and
 * three outcome notices.
 */
package app.ui.callback;

import java.util.List;

import app.colleagues.ui.ColleagueListItem;

import se.dravavia.tesapp.data.models.ChatMessageUnseen;

public interface ChatListener extends BaseListener {
    /**
     * Takes the ColleagueListItem and ChatMessageUnseen lists together, whereas showChatMessages
     * takes the item list alone.
     */
    void showChatUpdate(List<ColleagueListItem> items, List<ChatMessageUnseen> unseen);

    void setChatEnabled(boolean enabled);

    void showChatMessages(List<ColleagueListItem> items);

    void onChatLoaded();

    void onChatEmpty();

    void onChatError();
}
