package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.WorkShiftRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A work shift of the user, from start to stop.
 */
public class WorkShift extends RealmObject implements WorkShiftRealmProxyInterface {

    private Date startDate;
    private Date stopDate;

    public WorkShift() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Date value) {
        realmSet$startDate(value);
    }

    public Date getStopDate() {
        return realmGet$stopDate();
    }

    public void setStopDate(Date value) {
        realmSet$stopDate(value);
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$startDate(Date value) {
        this.startDate = value;
    }

    @Override
    public Date realmGet$stopDate() {
        return stopDate;
    }

    @Override
    public void realmSet$stopDate(Date value) {
        this.stopDate = value;
    }
}
