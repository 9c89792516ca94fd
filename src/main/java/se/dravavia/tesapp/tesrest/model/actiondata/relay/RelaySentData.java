package se.dravavia.tesapp.tesrest.model.actiondata.relay;

import java.util.Date;

/**
 * A recorded relay (audio handover message).
 */
public class RelaySentData {
    public String data;
    public String contentType;
    public String comment;
    public Date time;

    public RelaySentData(String data, String contentType, String comment, Date time) {
        this.data = data;
        this.contentType = contentType;
        this.comment = comment;
        this.time = time;
    }
}
