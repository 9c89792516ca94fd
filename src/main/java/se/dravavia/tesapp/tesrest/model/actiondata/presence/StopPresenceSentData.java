package se.dravavia.tesapp.tesrest.model.actiondata.presence;

import java.util.Date;

/**
 * Sent when staff presence at a resident stops. The constructor takes the values in the order
 * AlarmAndPresenceActions.stopPresence hands them on from its callers: as at the start, then the
 * presence's text, the stop, how it was verified and the reason given.
 */
public class StopPresenceSentData {
    public String personId;
    public String personnelId;
    public Date startTime;
    public String startVerification;
    public String alarmCode;
    public String presenceId;
    public String name;
    public String phoneNumber;
    public String presence;
    public Date endTime;
    public String stopVerification;
    public String reason;

    public StopPresenceSentData(String personId, String personnelId, Date startTime, String startVerification, String alarmCode, String presenceId, String name, String phoneNumber, String presence, Date endTime, String stopVerification, String reason) {
        this.personId = personId;
        this.personnelId = personnelId;
        this.startTime = startTime;
        this.startVerification = startVerification;
        this.alarmCode = alarmCode;
        this.presenceId = presenceId;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.presence = presence;
        this.endTime = endTime;
        this.stopVerification = stopVerification;
        this.reason = reason;
    }
}
