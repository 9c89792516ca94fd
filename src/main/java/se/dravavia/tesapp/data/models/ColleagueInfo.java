package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.ColleagueInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A colleague in the user's departments and their presence.
 */
public class ColleagueInfo extends RealmObject implements ColleagueInfoRealmProxyInterface {

    private String PersonnelCode;
    private String Name;
    private String Phone;
    private String Presence;
    private Date PresenceTime;
    private int State;
    private String DepartmentUuid;
    private String DepartmentName;

    public ColleagueInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getPersonnelCode() {
        return realmGet$PersonnelCode();
    }

    public void setPersonnelCode(String value) {
        realmSet$PersonnelCode(value);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String value) {
        realmSet$Name(value);
    }

    public String getPhone() {
        return realmGet$Phone();
    }

    public void setPhone(String value) {
        realmSet$Phone(value);
    }

    public void setPresence(String value) {
        realmSet$Presence(value);
    }

    public void setPresenceTime(Date value) {
        realmSet$PresenceTime(value);
    }

    public void setState(int value) {
        realmSet$State(value);
    }

    public void setDepartmentUuid(String value) {
        realmSet$DepartmentUuid(value);
    }

    public void setDepartmentName(String value) {
        realmSet$DepartmentName(value);
    }

    @Override
    public String realmGet$PersonnelCode() {
        return PersonnelCode;
    }

    @Override
    public void realmSet$PersonnelCode(String value) {
        this.PersonnelCode = value;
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
    public String realmGet$Phone() {
        return Phone;
    }

    @Override
    public void realmSet$Phone(String value) {
        this.Phone = value;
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
    public Date realmGet$PresenceTime() {
        return PresenceTime;
    }

    @Override
    public void realmSet$PresenceTime(Date value) {
        this.PresenceTime = value;
    }

    @Override
    public int realmGet$State() {
        return State;
    }

    @Override
    public void realmSet$State(int value) {
        this.State = value;
    }

    @Override
    public String realmGet$DepartmentUuid() {
        return DepartmentUuid;
    }

    @Override
    public void realmSet$DepartmentUuid(String value) {
        this.DepartmentUuid = value;
    }

    @Override
    public String realmGet$DepartmentName() {
        return DepartmentName;
    }

    @Override
    public void realmSet$DepartmentName(String value) {
        this.DepartmentName = value;
    }
}
