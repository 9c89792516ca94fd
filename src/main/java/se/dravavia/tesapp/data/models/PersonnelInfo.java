package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.PersonnelInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The user's working hours for a day.
 */
public class PersonnelInfo extends RealmObject implements PersonnelInfoRealmProxyInterface {

    private long id;
    private Date workStart;
    private Date workStop;

    public PersonnelInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(long value) {
        realmSet$id(value);
    }

    public Date getWorkStart() {
        return realmGet$workStart();
    }

    public void setWorkStart(Date value) {
        realmSet$workStart(value);
    }

    public Date getWorkStop() {
        return realmGet$workStop();
    }

    public void setWorkStop(Date value) {
        realmSet$workStop(value);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public Date realmGet$workStart() {
        return workStart;
    }

    @Override
    public void realmSet$workStart(Date value) {
        this.workStart = value;
    }

    @Override
    public Date realmGet$workStop() {
        return workStop;
    }

    @Override
    public void realmSet$workStop(Date value) {
        this.workStop = value;
    }
}
