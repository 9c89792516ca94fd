package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.VisitRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * A visit planned in the user's schedule.
 */
public class ScheduleVisit extends RealmObject implements VisitRealmInterface {

    private String VisitID;
    private String VisitName;
    private String departmentId;
    private String Description;
    private Date StartDateTime;
    private int Duration;
    private String Note;
    private String TravelMode;
    private Person person;
    private boolean inactive;
    private int status;
    private NextPlannedVisitInfo NextPlannedVisit;
    private CoWorkerInfo CoWorker;
    private RealmList<ScheduledService> scheduledServiceList;

    public ScheduleVisit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public VisitStatusType getStatus() {
        return VisitStatusType.values()[realmGet$status()];
    }

    public void setStatus(VisitStatusType status) {
        realmSet$status(status.ordinal());
    }

    public String getVisitID() {
        return realmGet$VisitID();
    }

    public void setVisitID(String value) {
        realmSet$VisitID(value);
    }

    public String getVisitName() {
        return realmGet$VisitName();
    }

    public void setVisitName(String value) {
        realmSet$VisitName(value);
    }

    public String getDepartmentId() {
        return realmGet$departmentId();
    }

    public void setDepartmentId(String value) {
        realmSet$departmentId(value);
    }

    public String getDescription() {
        return realmGet$Description();
    }

    public void setDescription(String value) {
        realmSet$Description(value);
    }

    public Date getStartDateTime() {
        return realmGet$StartDateTime();
    }

    public void setStartDateTime(Date value) {
        realmSet$StartDateTime(value);
    }

    public int getDuration() {
        return realmGet$Duration();
    }

    public void setDuration(int value) {
        realmSet$Duration(value);
    }

    public String getNote() {
        return realmGet$Note();
    }

    public void setNote(String value) {
        realmSet$Note(value);
    }

    public String getTravelMode() {
        return realmGet$TravelMode();
    }

    public void setTravelMode(String value) {
        realmSet$TravelMode(value);
    }

    public Person getPerson() {
        return realmGet$person();
    }

    public void setPerson(Person value) {
        realmSet$person(value);
    }

    public boolean isInactive() {
        return realmGet$inactive();
    }

    public void setInactive(boolean value) {
        realmSet$inactive(value);
    }

    public NextPlannedVisitInfo getNextPlannedVisit() {
        return realmGet$NextPlannedVisit();
    }

    public void setNextPlannedVisit(NextPlannedVisitInfo value) {
        realmSet$NextPlannedVisit(value);
    }

    public CoWorkerInfo getCoWorker() {
        return realmGet$CoWorker();
    }

    public void setCoWorker(CoWorkerInfo value) {
        realmSet$CoWorker(value);
    }

    public RealmList<ScheduledService> getScheduledServiceList() {
        return realmGet$scheduledServiceList();
    }

    public void setScheduledServiceList(RealmList<ScheduledService> value) {
        realmSet$scheduledServiceList(value);
    }

    @Override
    public String realmGet$VisitID() {
        return VisitID;
    }

    @Override
    public void realmSet$VisitID(String value) {
        this.VisitID = value;
    }

    @Override
    public String realmGet$VisitName() {
        return VisitName;
    }

    @Override
    public void realmSet$VisitName(String value) {
        this.VisitName = value;
    }

    @Override
    public String realmGet$departmentId() {
        return departmentId;
    }

    @Override
    public void realmSet$departmentId(String value) {
        this.departmentId = value;
    }

    @Override
    public String realmGet$Description() {
        return Description;
    }

    @Override
    public void realmSet$Description(String value) {
        this.Description = value;
    }

    @Override
    public Date realmGet$StartDateTime() {
        return StartDateTime;
    }

    @Override
    public void realmSet$StartDateTime(Date value) {
        this.StartDateTime = value;
    }

    @Override
    public int realmGet$Duration() {
        return Duration;
    }

    @Override
    public void realmSet$Duration(int value) {
        this.Duration = value;
    }

    @Override
    public String realmGet$Note() {
        return Note;
    }

    @Override
    public void realmSet$Note(String value) {
        this.Note = value;
    }

    @Override
    public String realmGet$TravelMode() {
        return TravelMode;
    }

    @Override
    public void realmSet$TravelMode(String value) {
        this.TravelMode = value;
    }

    @Override
    public Person realmGet$person() {
        return person;
    }

    @Override
    public void realmSet$person(Person value) {
        this.person = value;
    }

    @Override
    public boolean realmGet$inactive() {
        return inactive;
    }

    @Override
    public void realmSet$inactive(boolean value) {
        this.inactive = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public NextPlannedVisitInfo realmGet$NextPlannedVisit() {
        return NextPlannedVisit;
    }

    @Override
    public void realmSet$NextPlannedVisit(NextPlannedVisitInfo value) {
        this.NextPlannedVisit = value;
    }

    @Override
    public CoWorkerInfo realmGet$CoWorker() {
        return CoWorker;
    }

    @Override
    public void realmSet$CoWorker(CoWorkerInfo value) {
        this.CoWorker = value;
    }

    @Override
    public RealmList<ScheduledService> realmGet$scheduledServiceList() {
        return scheduledServiceList;
    }

    @Override
    public void realmSet$scheduledServiceList(RealmList<ScheduledService> value) {
        this.scheduledServiceList = value;
    }
}
