package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.PersonnelActivityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * An activity planned for the user in their work schedule.
 */
public class PersonnelActivity extends RealmObject implements PersonnelActivityRealmProxyInterface {

    private String InstanceID;
    private String ActivityID;
    private String ActivityName;
    private String Description;
    private Date StartDateTime;
    private int Duration;
    private String TravelMode;
    private String Info;

    public PersonnelActivity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getInstanceID() {
        return realmGet$InstanceID();
    }

    public void setInstanceID(String value) {
        realmSet$InstanceID(value);
    }

    public String getActivityID() {
        return realmGet$ActivityID();
    }

    public void setActivityID(String value) {
        realmSet$ActivityID(value);
    }

    public String getActivityName() {
        return realmGet$ActivityName();
    }

    public void setActivityName(String value) {
        realmSet$ActivityName(value);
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

    public String getTravelMode() {
        return realmGet$TravelMode();
    }

    public void setTravelMode(String value) {
        realmSet$TravelMode(value);
    }

    public String getInfo() {
        return realmGet$Info();
    }

    public void setInfo(String value) {
        realmSet$Info(value);
    }

    @Override
    public String realmGet$InstanceID() {
        return InstanceID;
    }

    @Override
    public void realmSet$InstanceID(String value) {
        this.InstanceID = value;
    }

    @Override
    public String realmGet$ActivityID() {
        return ActivityID;
    }

    @Override
    public void realmSet$ActivityID(String value) {
        this.ActivityID = value;
    }

    @Override
    public String realmGet$ActivityName() {
        return ActivityName;
    }

    @Override
    public void realmSet$ActivityName(String value) {
        this.ActivityName = value;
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
    public String realmGet$TravelMode() {
        return TravelMode;
    }

    @Override
    public void realmSet$TravelMode(String value) {
        this.TravelMode = value;
    }

    @Override
    public String realmGet$Info() {
        return Info;
    }

    @Override
    public void realmSet$Info(String value) {
        this.Info = value;
    }
}
