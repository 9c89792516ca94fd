package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.CoWorkerInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The colleague who shares a scheduled visit.
 */
public class CoWorkerInfo extends RealmObject implements CoWorkerInfoRealmProxyInterface {

    private Date DateTime;
    private String Personnel;
    private String Phone;
    private boolean MainVisit;

    public CoWorkerInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setDateTime(Date value) {
        realmSet$DateTime(value);
    }

    public String getPersonnel() {
        return realmGet$Personnel();
    }

    public void setPersonnel(String value) {
        realmSet$Personnel(value);
    }

    public String getPhone() {
        return realmGet$Phone();
    }

    public void setPhone(String value) {
        realmSet$Phone(value);
    }

    public boolean isMainVisit() {
        return realmGet$MainVisit();
    }

    public void setMainVisit(boolean value) {
        realmSet$MainVisit(value);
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
    public String realmGet$Personnel() {
        return Personnel;
    }

    @Override
    public void realmSet$Personnel(String value) {
        this.Personnel = value;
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
    public boolean realmGet$MainVisit() {
        return MainVisit;
    }

    @Override
    public void realmSet$MainVisit(boolean value) {
        this.MainVisit = value;
    }
}
