package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.DetachedVisitRealmInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A backup of a visit taken before it is edited, so that the edit can be undone.
 */
public class DetachedVisit extends RealmObject implements DetachedVisitRealmInterface {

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

    public DetachedVisit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** A backup holding the values of an unmanaged visit. */
    public DetachedVisit(Visit visit) {
        this();
        realmSet$SoftDeleted(visit.realmGet$SoftDeleted());
        realmSet$StartDate(visit.realmGet$StartDate());
        realmSet$ID(visit.realmGet$ID());
        realmSet$Persons(visit.realmGet$Persons());
        realmSet$Name(visit.realmGet$Name());
        realmSet$EndDate(visit.realmGet$EndDate());
        realmSet$Actions(visit.realmGet$Actions());
        realmSet$Done(visit.realmGet$Done());
        realmSet$ExceptionId(visit.realmGet$ExceptionId());
        realmSet$scheduleVisit(visit.realmGet$scheduleVisit());
        realmSet$GroupedVisit(visit.realmGet$GroupedVisit());
        realmSet$isPlanned(visit.realmGet$isPlanned());
        realmSet$timeChanged(visit.realmGet$timeChanged());
        realmSet$exceptionReason(visit.realmGet$exceptionReason());
        realmSet$department(visit.realmGet$department());
        realmSet$startVerification(visit.realmGet$startVerification());
        realmSet$endVerification(visit.realmGet$endVerification());
        realmSet$status(visit.realmGet$status());
        realmSet$approved(visit.realmGet$approved());
        realmSet$attested(visit.realmGet$attested());
    }

    public Date getStartDate() {
        return realmGet$StartDate();
    }

    public Date getEndDate() {
        return realmGet$EndDate();
    }

    public String getName() {
        return realmGet$Name();
    }

    public RealmList<Action> getActions() {
        return realmGet$Actions();
    }

    public String getExceptionId() {
        return realmGet$ExceptionId();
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
