package se.dravavia.tesapp.tesrest.model.actiondata.gethistory;

import java.util.Date;
import java.util.List;

/**
 * A reported visit from the visit history.
 */
public class VisitReceivedData {
    public String id;
    public String name;
    public String personId;
    public String personName;
    public String departmentId;
    public Date actualStartTime;
    public Date actualStopTime;
    public String exceptionId;
    public String exceptionText;
    public VisitStatusType status;
    public boolean approved;
    public boolean locked;
    public List<PerformedActionReceivedData> actions;
}
