package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.LssShiftRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A part of an LSS work shift spent on one type of work.
 */
public class LssShift extends RealmObject implements LssShiftRealmProxyInterface {

    private Date from;
    private Date to;
    private String typeId;
    private String type;

    public LssShift() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public LssShift(Date from, Date to, String typeId, String type) {
        this();
        realmSet$from(from);
        realmSet$to(to);
        realmSet$typeId(typeId);
        realmSet$type(type);
    }

    public Date getFrom() {
        return realmGet$from();
    }

    public void setFrom(Date value) {
        realmSet$from(value);
    }

    public Date getTo() {
        return realmGet$to();
    }

    public void setTo(Date value) {
        realmSet$to(value);
    }

    public String getTypeId() {
        return realmGet$typeId();
    }

    public void setTypeId(String value) {
        realmSet$typeId(value);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String value) {
        realmSet$type(value);
    }

    @Override
    public Date realmGet$from() {
        return from;
    }

    @Override
    public void realmSet$from(Date value) {
        this.from = value;
    }

    @Override
    public Date realmGet$to() {
        return to;
    }

    @Override
    public void realmSet$to(Date value) {
        this.to = value;
    }

    @Override
    public String realmGet$typeId() {
        return typeId;
    }

    @Override
    public void realmSet$typeId(String value) {
        this.typeId = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }
}
