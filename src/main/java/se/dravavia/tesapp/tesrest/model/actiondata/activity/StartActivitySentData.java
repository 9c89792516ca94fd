package se.dravavia.tesapp.tesrest.model.actiondata.activity;

import java.util.Date;

/**
 * Sent when a personnel activity starts.
 */
public class StartActivitySentData {
    public String personnelId;
    public String activityType;
    public String activityId;
    public Date startTime;

    public StartActivitySentData(String personnelId, String activityType, String activityId, Date startTime) {
        this.personnelId = personnelId;
        this.activityType = activityType;
        this.activityId = activityId;
        this.startTime = startTime;
    }
}
