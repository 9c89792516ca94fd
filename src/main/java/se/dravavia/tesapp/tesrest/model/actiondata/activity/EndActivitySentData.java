package se.dravavia.tesapp.tesrest.model.actiondata.activity;

import java.util.Date;

/**
 * Sent when a personnel activity ends.
 */
public class EndActivitySentData {
    public String personnelId;
    public String activityType;
    public String activityId;
    public Date startTime;
    public Date stopTime;

    public EndActivitySentData(String personnelId, String activityType, String activityId, Date startTime, Date stopTime) {
        this.personnelId = personnelId;
        this.activityType = activityType;
        this.activityId = activityId;
        this.startTime = startTime;
        this.stopTime = stopTime;
    }
}
