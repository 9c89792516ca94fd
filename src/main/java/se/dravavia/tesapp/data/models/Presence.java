package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.PresenceRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A presence the user registered with a person: when it started and stopped, how it was verified
 * and its state.
 */
public class Presence extends RealmObject implements PresenceRealmInterface {

    private String TagId;
    private Date StartPresenceTime;
    private Date StopPresenceTime;
    private Date PresenceTime;
    private String StartVerification;
    private String StopVerfication;
    private String Presence;
    private int PresenceState;
    private String PersonId;
    private String AlarmCode;
    private String Reason;
    private String mGuid;

    public Presence() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** Whether the presence is paused (state 3). */
    public boolean isPause() {
        return getPresenceState() == 3;
    }

    public String getTagId() {
        return realmGet$TagId();
    }

    public void setTagId(String value) {
        realmSet$TagId(value);
    }

    public Date getPresenceStartTime() {
        return realmGet$StartPresenceTime();
    }

    public void setStartTime(Date value) {
        realmSet$StartPresenceTime(value);
        realmSet$PresenceTime(value);
    }

    public Date getPresenceStopTime() {
        return realmGet$StopPresenceTime();
    }

    public void setStopTime(Date value) {
        realmSet$StopPresenceTime(value);
    }

    public Date getPresenceTime() {
        return realmGet$PresenceTime();
    }

    public String getStartVerification() {
        return realmGet$StartVerification();
    }

    public void setStartVerification(String value) {
        realmSet$StartVerification(value);
    }

    public String getStopVerfication() {
        return realmGet$StopVerfication();
    }

    public void setStopVerfication(String value) {
        realmSet$StopVerfication(value);
    }

    public String getPresence() {
        return realmGet$Presence();
    }

    public void setPresence(String value) {
        realmSet$Presence(value);
    }

    public int getPresenceState() {
        return realmGet$PresenceState();
    }

    public void setPresenceState(int value) {
        realmSet$PresenceState(value);
    }

    public String getPersonId() {
        return realmGet$PersonId();
    }

    public void setPersonId(String value) {
        realmSet$PersonId(value);
    }

    public String getAlarmCode() {
        return realmGet$AlarmCode();
    }

    public void setAlarmCode(String value) {
        realmSet$AlarmCode(value);
    }

    public String getReason() {
        return realmGet$Reason();
    }

    public void setReason(String value) {
        realmSet$Reason(value);
    }

    public String getGuid() {
        return realmGet$mGuid();
    }

    public void setGuid(String value) {
        realmSet$mGuid(value);
    }

    @Override
    public String realmGet$TagId() {
        return TagId;
    }

    @Override
    public void realmSet$TagId(String value) {
        this.TagId = value;
    }

    @Override
    public Date realmGet$StartPresenceTime() {
        return StartPresenceTime;
    }

    @Override
    public void realmSet$StartPresenceTime(Date value) {
        this.StartPresenceTime = value;
    }

    @Override
    public Date realmGet$StopPresenceTime() {
        return StopPresenceTime;
    }

    @Override
    public void realmSet$StopPresenceTime(Date value) {
        this.StopPresenceTime = value;
    }

    @Override
    public Date realmGet$PresenceTime() {
        return PresenceTime;
    }

    @Override
    public void realmSet$PresenceTime(Date value) {
        this.PresenceTime = value;
    }

    @Override
    public String realmGet$StartVerification() {
        return StartVerification;
    }

    @Override
    public void realmSet$StartVerification(String value) {
        this.StartVerification = value;
    }

    @Override
    public String realmGet$StopVerfication() {
        return StopVerfication;
    }

    @Override
    public void realmSet$StopVerfication(String value) {
        this.StopVerfication = value;
    }

    @Override
    public String realmGet$Presence() {
        return Presence;
    }

    @Override
    public void realmSet$Presence(String value) {
        this.Presence = value;
    }

    @Override
    public int realmGet$PresenceState() {
        return PresenceState;
    }

    @Override
    public void realmSet$PresenceState(int value) {
        this.PresenceState = value;
    }

    @Override
    public String realmGet$PersonId() {
        return PersonId;
    }

    @Override
    public void realmSet$PersonId(String value) {
        this.PersonId = value;
    }

    @Override
    public String realmGet$AlarmCode() {
        return AlarmCode;
    }

    @Override
    public void realmSet$AlarmCode(String value) {
        this.AlarmCode = value;
    }

    @Override
    public String realmGet$Reason() {
        return Reason;
    }

    @Override
    public void realmSet$Reason(String value) {
        this.Reason = value;
    }

    @Override
    public String realmGet$mGuid() {
        return mGuid;
    }

    @Override
    public void realmSet$mGuid(String value) {
        this.mGuid = value;
    }
}
