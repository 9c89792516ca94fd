package se.dravavia.tesapp.tesrest.model.actiondata.assistance;

import java.util.Date;

/**
 * Sent when an LSS (personal assistance) shift starts.
 */
public class StartAssistanceSentData {
    public String personId;
    public Date start;
    public String startVerification;
    public boolean timeChanged;

    public StartAssistanceSentData(String personId, Date start, String startVerification, boolean timeChanged) {
        this.personId = personId;
        this.start = start;
        this.startVerification = startVerification;
        this.timeChanged = timeChanged;
    }
}
