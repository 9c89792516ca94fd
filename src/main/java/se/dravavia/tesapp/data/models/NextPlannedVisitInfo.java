package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.NextPlannedVisitInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The next visit planned for the same person: when, what and by whom.
 */
public class NextPlannedVisitInfo extends RealmObject implements NextPlannedVisitInfoRealmProxyInterface {

    private Date DateTime;
    private String VisitName;
    private String Personnel;

    public NextPlannedVisitInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getDateTime() {
        return realmGet$DateTime();
    }

    public void setDateTime(Date value) {
        realmSet$DateTime(value);
    }

    public String getVisitName() {
        return realmGet$VisitName();
    }

    public void setVisitName(String value) {
        realmSet$VisitName(value);
    }

    public String getPersonnel() {
        return realmGet$Personnel();
    }

    public void setPersonnel(String value) {
        realmSet$Personnel(value);
    }

    @Override
    public Date realmGet$DateTime() {
        return DateTime;
    }

    @Override
    public void realmSet$DateTime(Date value) {
        this.DateTime = value;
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
    public String realmGet$Personnel() {
        return Personnel;
    }

    @Override
    public void realmSet$Personnel(String value) {
        this.Personnel = value;
    }
}
