package se.dravavia.tesapp.tesrest.model.actiondata.alarm;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;
import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

/**
 * Sent when an alarm is ended: reason, performed actions and how it was acknowledged.
 */
public class AlarmSentData {
    public String userId;
    public String reasonId;
    public List<ActionDto> actions;
    public String acknowledgeMethod;
    public Date time;
    @PersistOnly
    public String alarmId;
    @PersistOnly
    public String dm80Uuid;

    public AlarmSentData(String userId, String reasonId, List<ActionDto> actions, String acknowledgeMethod, Date time) {
        this.userId = userId;
        this.reasonId = reasonId;
        this.actions = actions;
        this.acknowledgeMethod = acknowledgeMethod;
        this.time = time;
    }
}
