package se.dravavia.tesapp.tesrest.model.actiondata.alarm;

import java.util.Date;

import se.dravavia.tesapp.tesrest.actionhandler.PersistOnly;

/**
 * Who changed an alarm's status (accept, acknowledge, reject, call ended) and when.
 */
public class AlarmStatusSentData {
    public String personnelId;
    public String phoneNumber;
    public Date time;
    public String name;
    @PersistOnly
    public String alarmId;
    @PersistOnly
    public String dm80Uuid;

    public AlarmStatusSentData(String personnelId, String phoneNumber, Date time, String name) {
        this.personnelId = personnelId;
        this.phoneNumber = phoneNumber;
        this.time = time;
        this.name = name;
    }
}
