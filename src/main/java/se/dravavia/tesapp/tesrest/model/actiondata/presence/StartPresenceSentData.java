package se.dravavia.tesapp.tesrest.model.actiondata.presence;

import java.util.Date;

/**
 * Sent when staff presence at a resident starts. The constructor takes the values in the order
 * AlarmAndPresenceActions.startPresence hands them on from its callers: the resident, the staff
 * member, the start, how it was verified, the alarm code, the presence's own id, the staff member's
 * name and phone, and the presence's text.
 */
public class StartPresenceSentData {
    public String personId;
    public String personnelId;
    public Date startTime;
    public String startVerification;
    public String alarmCode;
    public String presenceId;
    public String name;
    public String phoneNumber;
    public String presence;

    public StartPresenceSentData(String personId, String personnelId, Date startTime, String startVerification, String alarmCode, String presenceId, String name, String phoneNumber, String presence) {
        this.personId = personId;
        this.personnelId = personnelId;
        this.startTime = startTime;
        this.startVerification = startVerification;
        this.alarmCode = alarmCode;
        this.presenceId = presenceId;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.presence = presence;
    }
}
