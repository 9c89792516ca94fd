package se.dravavia.tesapp.tesrest.model.actiondata.presence;

import java.util.Date;

/**
 * Sent when staff presence at a resident stops.
 */
public class StopPresenceSentData {
    public String presenceId;
    public String personnelId;
    public Date startTime;
    public String reasonId;
    public String reasonText;
    public String longitude;
    public String name;
    public String phoneNumber;
    public String message;
    public Date endTime;
    public String endStatus;
    public String latitude;

    public StopPresenceSentData(String presenceId, String personnelId, Date startTime, String reasonId, String reasonText, String longitude, String name, String phoneNumber, String message, Date endTime, String endStatus, String latitude) {
        this.presenceId = presenceId;
        this.personnelId = personnelId;
        this.startTime = startTime;
        this.reasonId = reasonId;
        this.reasonText = reasonText;
        this.longitude = longitude;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.message = message;
        this.endTime = endTime;
        this.endStatus = endStatus;
        this.latitude = latitude;
    }
}
