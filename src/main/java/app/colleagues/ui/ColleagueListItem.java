package app.colleagues.ui;

import java.util.List;

import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;

/**
 * A row of the colleague list: the colleague's name and phone, taken from the stored colleague so
 * the row stays valid when the store changes.
 */
public class ColleagueListItem {
    public final String personnelCode;
    public final String name;
    public final String phone;

    public ColleagueListItem(ColleagueInfo colleague) {
        this.personnelCode = colleague.getPersonnelCode();
        this.name = colleague.getName();
        this.phone = colleague.getPhone();
    }

    /**
     * How many of this colleague's chat messages are unseen.
     */
    public int unseenCount(List<ChatMessageUnseen> unseen) {
        for (ChatMessageUnseen entry : unseen) {
            if (personnelCode != null && personnelCode.equals(entry.getFromPersonnelId())) {
                return entry.getCount();
            }
        }
        return 0;
    }
}
