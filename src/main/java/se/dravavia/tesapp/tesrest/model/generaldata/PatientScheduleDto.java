package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * A visit in a resident's schedule.
 */
public class PatientScheduleDto {

    /**
     * The staff member who performs the visit.
     */
    public static class Performer {
        private String name;

        public String getName() {
            return name;
        }
    }

    private String id;
    private String name;
    private boolean approved;
    private Performer performer;
    private VisitStatusType status;
    private Date plannedStart;
    private Integer plannedDuration;
    private Date actualStart;
    private Integer actualDuration;
    private String exceptionId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getApproved() {
        return approved;
    }

    public Performer getPerformer() {
        return performer;
    }

    public VisitStatusType getStatus() {
        return status;
    }

    public Date getPlannedStart() {
        return plannedStart;
    }

    public Integer getPlannedDuration() {
        return plannedDuration;
    }

    public Date getActualStart() {
        return actualStart;
    }

    public Integer getActualDuration() {
        return actualDuration;
    }

    public String getExceptionId() {
        return exceptionId;
    }
}
