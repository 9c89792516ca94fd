package se.dravavia.tesapp.data.models;

import java.util.Date;
import java.util.UUID;

import app.data.realm.VisitRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * A visit to one or more persons: when it started and ended, the actions performed and how it was
 * verified.
 */
public class Visit extends RealmObject implements VisitRealmProxyInterface {

    private boolean SoftDeleted;
    private Date StartDate;
    private String ID;
    private RealmList<Person> Persons;
    private String Name;
    private Date EndDate;
    private RealmList<Action> Actions;
    private boolean Done;
    private String ExceptionId;
    private ScheduleVisit scheduleVisit;
    private boolean GroupedVisit;
    private boolean isPlanned;
    private boolean timeChanged;
    private String exceptionReason;
    private String department;
    private String startVerification;
    private String endVerification;
    private int status;
    private boolean approved;
    private boolean attested;

    public Visit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$ID(UUID.randomUUID().toString());
    }

    public Visit(String id) {
        this();
        realmSet$ID(id);
    }

    /** A planned visit started from the schedule: it takes the schedule's id, name, person and status. */
    public Visit(ScheduleVisit scheduleVisit) {
        this(scheduleVisit.getVisitID());
        realmSet$Name(scheduleVisit.getVisitName());
        realmSet$scheduleVisit(scheduleVisit);
        realmSet$isPlanned(true);
        realmSet$status(scheduleVisit.getStatus().ordinal());
        RealmList<Person> persons = new RealmList<>();
        persons.add(scheduleVisit.getPerson());
        realmSet$Persons(persons);
    }

    /** A visit holding the values of a backup. */
    public Visit(DetachedVisit backup) {
        this();
        realmSet$SoftDeleted(backup.realmGet$SoftDeleted());
        realmSet$StartDate(backup.realmGet$StartDate());
        realmSet$ID(backup.realmGet$ID());
        realmSet$Persons(backup.realmGet$Persons());
        realmSet$Name(backup.realmGet$Name());
        realmSet$EndDate(backup.realmGet$EndDate());
        realmSet$Actions(backup.realmGet$Actions());
        realmSet$Done(backup.realmGet$Done());
        realmSet$ExceptionId(backup.realmGet$ExceptionId());
        realmSet$scheduleVisit(backup.realmGet$scheduleVisit());
        realmSet$GroupedVisit(backup.realmGet$GroupedVisit());
        realmSet$isPlanned(backup.realmGet$isPlanned());
        realmSet$timeChanged(backup.realmGet$timeChanged());
        realmSet$exceptionReason(backup.realmGet$exceptionReason());
        realmSet$department(backup.realmGet$department());
        realmSet$startVerification(backup.realmGet$startVerification());
        realmSet$endVerification(backup.realmGet$endVerification());
        realmSet$status(backup.realmGet$status());
        realmSet$approved(backup.realmGet$approved());
        realmSet$attested(backup.realmGet$attested());
    }

    /** The first person of the visit, or null when it has none. */
    public Person getFirstPerson() {
        RealmList<Person> persons = getPersons();
        return persons == null || persons.isEmpty() ? null : persons.get(0);
    }

    public boolean isVisitStarted() {
        return getStartDate() != null;
    }

    public boolean isVisitStopped() {
        return getEndDate() != null;
    }

    public void setSoftDeleted() {
        realmSet$SoftDeleted(true);
    }

    public void undoSoftDeleted() {
        realmSet$SoftDeleted(false);
    }

    public VisitStatusType getStatus() {
        return VisitStatusType.values()[realmGet$status()];
    }

    public void setStatus(VisitStatusType status) {
        realmSet$status(status.ordinal());
    }

    public String getID() {
        return realmGet$ID();
    }

    public RealmList<Action> getActions() {
        return realmGet$Actions();
    }

    public void setActions(RealmList<Action> value) {
        realmSet$Actions(value);
    }

    public Date getStartDate() {
        return realmGet$StartDate();
    }

    public void setStartDate(Date value) {
        realmSet$StartDate(value);
    }

    public RealmList<Person> getPersons() {
        return realmGet$Persons();
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String value) {
        realmSet$department(value);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String value) {
        realmSet$Name(value);
    }

    public ScheduleVisit getScheduleVisit() {
        return realmGet$scheduleVisit();
    }

    public void setScheduleVisit(ScheduleVisit value) {
        realmSet$scheduleVisit(value);
    }

    public boolean isGroupedVisit() {
        return realmGet$GroupedVisit();
    }

    public void setGroupedVisit(boolean value) {
        realmSet$GroupedVisit(value);
    }

    public boolean isDone() {
        return realmGet$Done();
    }

    public void setDone(boolean value) {
        realmSet$Done(value);
    }

    public Date getEndDate() {
        return realmGet$EndDate();
    }

    public void setEndDate(Date value) {
        realmSet$EndDate(value);
    }

    public boolean isPlanned() {
        return realmGet$isPlanned();
    }

    public void setIsPlanned(boolean value) {
        realmSet$isPlanned(value);
    }

    public String getExceptionId() {
        return realmGet$ExceptionId();
    }

    public void setExceptionId(String value) {
        realmSet$ExceptionId(value);
    }

    public String getStartVerification() {
        return realmGet$startVerification();
    }

    public void setStartVerification(String value) {
        realmSet$startVerification(value);
    }

    public String getExceptionReason() {
        return realmGet$exceptionReason();
    }

    public void setExceptionReason(String value) {
        realmSet$exceptionReason(value);
    }

    public String getEndVerification() {
        return realmGet$endVerification();
    }

    public void setEndVerification(String value) {
        realmSet$endVerification(value);
    }

    public boolean isTimeChanged() {
        return realmGet$timeChanged();
    }

    public void setTimeChanged(boolean value) {
        realmSet$timeChanged(value);
    }

    public boolean isApproved() {
        return realmGet$approved();
    }

    public void setApproved(boolean value) {
        realmSet$approved(value);
    }

    public boolean isAttested() {
        return realmGet$attested();
    }

    public void setAttested(boolean value) {
        realmSet$attested(value);
    }

    @Override
    public boolean realmGet$SoftDeleted() {
        return SoftDeleted;
    }

    @Override
    public void realmSet$SoftDeleted(boolean value) {
        this.SoftDeleted = value;
    }

    @Override
    public Date realmGet$StartDate() {
        return StartDate;
    }

    @Override
    public void realmSet$StartDate(Date value) {
        this.StartDate = value;
    }

    @Override
    public String realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(String value) {
        this.ID = value;
    }

    @Override
    public RealmList<Person> realmGet$Persons() {
        return Persons;
    }

    @Override
    public void realmSet$Persons(RealmList<Person> value) {
        this.Persons = value;
    }

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public void realmSet$Name(String value) {
        this.Name = value;
    }

    @Override
    public Date realmGet$EndDate() {
        return EndDate;
    }

    @Override
    public void realmSet$EndDate(Date value) {
        this.EndDate = value;
    }

    @Override
    public RealmList<Action> realmGet$Actions() {
        return Actions;
    }

    @Override
    public void realmSet$Actions(RealmList<Action> value) {
        this.Actions = value;
    }

    @Override
    public boolean realmGet$Done() {
        return Done;
    }

    @Override
    public void realmSet$Done(boolean value) {
        this.Done = value;
    }

    @Override
    public String realmGet$ExceptionId() {
        return ExceptionId;
    }

    @Override
    public void realmSet$ExceptionId(String value) {
        this.ExceptionId = value;
    }

    @Override
    public ScheduleVisit realmGet$scheduleVisit() {
        return scheduleVisit;
    }

    @Override
    public void realmSet$scheduleVisit(ScheduleVisit value) {
        this.scheduleVisit = value;
    }

    @Override
    public boolean realmGet$GroupedVisit() {
        return GroupedVisit;
    }

    @Override
    public void realmSet$GroupedVisit(boolean value) {
        this.GroupedVisit = value;
    }

    @Override
    public boolean realmGet$isPlanned() {
        return isPlanned;
    }

    @Override
    public void realmSet$isPlanned(boolean value) {
        this.isPlanned = value;
    }

    @Override
    public boolean realmGet$timeChanged() {
        return timeChanged;
    }

    @Override
    public void realmSet$timeChanged(boolean value) {
        this.timeChanged = value;
    }

    @Override
    public String realmGet$exceptionReason() {
        return exceptionReason;
    }

    @Override
    public void realmSet$exceptionReason(String value) {
        this.exceptionReason = value;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(String value) {
        this.department = value;
    }

    @Override
    public String realmGet$startVerification() {
        return startVerification;
    }

    @Override
    public void realmSet$startVerification(String value) {
        this.startVerification = value;
    }

    @Override
    public String realmGet$endVerification() {
        return endVerification;
    }

    @Override
    public void realmSet$endVerification(String value) {
        this.endVerification = value;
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
    public boolean realmGet$approved() {
        return approved;
    }

    @Override
    public void realmSet$approved(boolean value) {
        this.approved = value;
    }

    @Override
    public boolean realmGet$attested() {
        return attested;
    }

    @Override
    public void realmSet$attested(boolean value) {
        this.attested = value;
    }
}
