package se.dravavia.tesapp.tesrest.model.actiondata.note;

import java.util.Date;

import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;

/**
 * A note written about a person.
 */
public class PostNoteSentData {
    public String text;
    public Date time;
    @PersistOnly
    public String personId;

    public PostNoteSentData(String text, Date time) {
        this.text = text;
        this.time = time;
    }
}
