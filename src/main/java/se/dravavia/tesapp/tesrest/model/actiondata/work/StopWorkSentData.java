package se.dravavia.tesapp.tesrest.model.actiondata.work;

import java.util.Date;

/**
 * Sent when a work shift stops.
 */
public class StopWorkSentData {
    public String userId;
    public String departmentId;
    public Date startTime;
    public Date stopTime;

    public StopWorkSentData(String userId, String departmentId, Date startTime, Date stopTime) {
        this.userId = userId;
        this.departmentId = departmentId;
        this.startTime = startTime;
        this.stopTime = stopTime;
    }
}
