package se.dravavia.tesapp.tesrest.model.actiondata.login;

import java.io.Serializable;
import java.util.List;

/**
 * The session the server grants on login: token, user, departments and settings.
 */
public class LoginReceivedData implements Serializable {
    public String status;
    public String authorization;
    public String personnelID;
    public String personnelName;
    public String dm80uuid;
    public boolean dm80Only;
    public Integer timeToStoreFinishedVisits;
    public String requiredAppUrlAndroid;
    public String requiredAppVersionAndroid;
    public Integer keyLockTimeout;
    public Boolean pinCodeEnabled;
    public Integer lssGracePeriod;
    public String timeZone;
    public String tesVersion;
    public List<String> features;
    public Boolean autoUpgrade;
    public Integer beaconBatteryScanInterval;
    public Integer remainingPasswordDays;
    public DM80Settings dm80;
    public Integer monitorReminderTimeout;
    public Integer presenceReminderDuration;
    public Integer presenceReminderFrequency;
    public Integer ackPresenceReminderFrequency;
    public Integer keepAliveInterval;
    public Integer plannedVisitReminderDelayMinutes;
    public Integer plannedVisitReminderCheckIntervalMinutes;
    public Boolean signAlarmRfid;
    public List<DepartmentReceivedData> departments;
}
