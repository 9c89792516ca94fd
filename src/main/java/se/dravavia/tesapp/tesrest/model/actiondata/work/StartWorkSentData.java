package se.dravavia.tesapp.tesrest.model.actiondata.work;

import java.util.Date;

/**
 * Sent when a work shift starts (time stamping).
 */
public class StartWorkSentData {
    public String userId;
    public String departmentId;
    public Date startTime;

    public StartWorkSentData(String userId, String departmentId, Date startTime) {
        this.userId = userId;
        this.departmentId = departmentId;
        this.startTime = startTime;
    }
}
