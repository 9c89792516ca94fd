package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * A planned visit in a performer's schedule.
 */
public class VisitDto {
    public String visitID;
    public String visitName;
    public String departmentGuid;
    public String description;
    public Date startDateTime;
    public int duration;
    public String note;
    public String travelMode;
    public PersonDto person;
    public boolean personInactive;
    public VisitStatusType status;
    public NextPlannedVisitDto nextPlannedVisit;
    public CoWorkerDto coWorker;
    public List<ScheduledServiceDto> serviceList;
}
