package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.LssPlannedShiftRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

/**
 * An LSS shift planned for a person, of one type of work.
 */
public class LssPlannedShift extends RealmObject implements LssPlannedShiftRealmProxyInterface {

    private Date From;
    private Date To;
    private String Type;
    private final RealmResults<Person> persons = null;

    public LssPlannedShift() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getFrom() {
        return realmGet$From();
    }

    public void setFrom(Date value) {
        realmSet$From(value);
    }

    public Date getTo() {
        return realmGet$To();
    }

    public void setTo(Date value) {
        realmSet$To(value);
    }

    public String getType() {
        return realmGet$Type();
    }

    public void setType(String value) {
        realmSet$Type(value);
    }

    @Override
    public Date realmGet$From() {
        return From;
    }

    @Override
    public void realmSet$From(Date value) {
        this.From = value;
    }

    @Override
    public Date realmGet$To() {
        return To;
    }

    @Override
    public void realmSet$To(Date value) {
        this.To = value;
    }

    @Override
    public String realmGet$Type() {
        return Type;
    }

    @Override
    public void realmSet$Type(String value) {
        this.Type = value;
    }

    @Override
    public RealmResults<Person> realmGet$persons() {
        return persons;
    }
}
