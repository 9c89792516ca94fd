package se.dravavia.tesapp.data.realm;

import java.util.Date;
import java.util.UUID;

import app.data.realm.LssWorkShiftRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Person;

/**
 * An LSS (personal assistance) work shift with a person: its start and stop and the shifts of work
 * in it.
 */
public class LssWorkShift extends RealmObject implements LssWorkShiftRealmProxyInterface {

    private String id;
    private Date start;
    private Date stop;
    private boolean done;
    private boolean timeChanged;
    private Person person;
    private String department;
    private String startVerification;
    private String stopVerification;
    private RealmList<LssShift> shifts;

    public LssWorkShift() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(UUID.randomUUID().toString());
    }

    public String getId() {
        return realmGet$id();
    }

    public Date getStart() {
        return realmGet$start();
    }

    public void setStart(Date value) {
        realmSet$start(value);
    }

    public Date getStop() {
        return realmGet$stop();
    }

    public void setStop(Date value) {
        realmSet$stop(value);
    }

    public boolean isDone() {
        return realmGet$done();
    }

    public void setDone(boolean value) {
        realmSet$done(value);
    }

    public boolean isTimeChanged() {
        return realmGet$timeChanged();
    }

    public void setTimeChanged(boolean value) {
        realmSet$timeChanged(value);
    }

    public Person getPerson() {
        return realmGet$person();
    }

    public void setPerson(Person value) {
        realmSet$person(value);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String value) {
        realmSet$department(value);
    }

    public String getStartVerification() {
        return realmGet$startVerification();
    }

    public void setStartVerification(String value) {
        realmSet$startVerification(value);
    }

    public String getStopVerification() {
        return realmGet$stopVerification();
    }

    public void setStopVerification(String value) {
        realmSet$stopVerification(value);
    }

    public RealmList<LssShift> getShifts() {
        return realmGet$shifts();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public Date realmGet$start() {
        return start;
    }

    @Override
    public void realmSet$start(Date value) {
        this.start = value;
    }

    @Override
    public Date realmGet$stop() {
        return stop;
    }

    @Override
    public void realmSet$stop(Date value) {
        this.stop = value;
    }

    @Override
    public boolean realmGet$done() {
        return done;
    }

    @Override
    public void realmSet$done(boolean value) {
        this.done = value;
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
    public Person realmGet$person() {
        return person;
    }

    @Override
    public void realmSet$person(Person value) {
        this.person = value;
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
    public String realmGet$stopVerification() {
        return stopVerification;
    }

    @Override
    public void realmSet$stopVerification(String value) {
        this.stopVerification = value;
    }

    @Override
    public RealmList<LssShift> realmGet$shifts() {
        return shifts;
    }

    @Override
    public void realmSet$shifts(RealmList<LssShift> value) {
        this.shifts = value;
    }
}
