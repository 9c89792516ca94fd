package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A note about a person.
 */
public class NoteDto {
    public String id;
    public Date time;
    public String text;
    public String personnel;
}
