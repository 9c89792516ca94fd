package se.dravavia.tesapp.tesrest.model.actiondata.presence;

import java.util.Date;

/**
 * Sent when staff presence at a resident starts.
 */
public class StartPresenceSentData {
    public String presenceId;
    public String personnelId;
    public Date startTime;
    public String reasonId;
    public String reasonText;
    public String longitude;
    public String name;
    public String phoneNumber;
    public String latitude;

    public StartPresenceSentData(String presenceId, String personnelId, Date startTime, String reasonId, String reasonText, String longitude, String name, String phoneNumber, String latitude) {
        this.presenceId = presenceId;
        this.personnelId = personnelId;
        this.startTime = startTime;
        this.reasonId = reasonId;
        this.reasonText = reasonText;
        this.longitude = longitude;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.latitude = latitude;
    }
}
