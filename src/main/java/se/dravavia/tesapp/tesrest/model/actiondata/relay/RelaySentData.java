package se.dravavia.tesapp.tesrest.model.actiondata.relay;

import java.util.Date;

/**
 * A recorded relay (audio handover message).
 */
public class RelaySentData {
    public String data;
    public String contentType;
    /** The resident the relay is left at (the recording screen's person_id). */
    public String personId;
    public Date time;

    public RelaySentData(String data, String contentType, String personId, Date time) {
        this.data = data;
        this.contentType = contentType;
        this.personId = personId;
        this.time = time;
    }
}
