package se.dravavia.tesapp.data.models;

import java.util.Date;
import java.util.UUID;

import app.data.realm.ActivityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A personnel activity the user performs: its type, start and stop, and the planned activity it
 * comes from.
 */
public class Activity extends RealmObject implements ActivityRealmProxyInterface {

    private Date StartDate;
    private Date StopDate;
    private String Id;
    private String ActivityType;
    private String Name;
    private PersonnelActivity personnelActivity;
    private String department;

    public Activity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$Id(UUID.randomUUID().toString());
    }

    /** An activity for a planned one: it takes the planned activity's instance id, name and type. */
    public Activity(PersonnelActivity personnelActivity) {
        this();
        realmSet$Id(personnelActivity.getInstanceID());
        realmSet$Name(personnelActivity.getActivityName());
        realmSet$ActivityType(personnelActivity.getActivityID());
        realmSet$personnelActivity(personnelActivity);
    }

    public boolean isActivityStarted() {
        return getStartDate() != null;
    }

    public boolean isActivityStopped() {
        return getStopDate() != null;
    }

    public Date getStartDate() {
        return realmGet$StartDate();
    }

    public void setStartDate(Date value) {
        realmSet$StartDate(value);
    }

    public Date getStopDate() {
        return realmGet$StopDate();
    }

    public void setStopDate(Date value) {
        realmSet$StopDate(value);
    }

    public String getId() {
        return realmGet$Id();
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String value) {
        realmSet$Name(value);
    }

    public String getActivityType() {
        return realmGet$ActivityType();
    }

    public void setActivityType(String value) {
        realmSet$ActivityType(value);
    }

    public PersonnelActivity getPersonnelActivity() {
        return realmGet$personnelActivity();
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String value) {
        realmSet$department(value);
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
    public Date realmGet$StopDate() {
        return StopDate;
    }

    @Override
    public void realmSet$StopDate(Date value) {
        this.StopDate = value;
    }

    @Override
    public String realmGet$Id() {
        return Id;
    }

    @Override
    public void realmSet$Id(String value) {
        this.Id = value;
    }

    @Override
    public String realmGet$ActivityType() {
        return ActivityType;
    }

    @Override
    public void realmSet$ActivityType(String value) {
        this.ActivityType = value;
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
    public PersonnelActivity realmGet$personnelActivity() {
        return personnelActivity;
    }

    @Override
    public void realmSet$personnelActivity(PersonnelActivity value) {
        this.personnelActivity = value;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(String value) {
        this.department = value;
    }
}
