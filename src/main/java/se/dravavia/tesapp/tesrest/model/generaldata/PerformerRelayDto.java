package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A relay (audio handover message) left for a person.
 */
public class PerformerRelayDto {
    public long id;
    public Date created;
    public String text;
    public String from;
    public String attachmentId;
    public String attachmentType;
}
