package se.dravavia.tesapp.data.models;

import java.util.UUID;

import app.data.realm.ScheduledServiceRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A service planned for a scheduled visit.
 */
public class ScheduledService extends RealmObject implements ScheduledServiceRealmInterface {

    private String ID;
    private String Type;
    private String SubType;
    private String ServiceID;
    private String ServiceName;
    private boolean AutoJournal;
    private int ItemCount;

    public ScheduledService() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$ID(UUID.randomUUID().toString());
    }

    public void setType(String value) {
        realmSet$Type(value);
    }

    public void setSubType(String value) {
        realmSet$SubType(value);
    }

    public String getServiceID() {
        return realmGet$ServiceID();
    }

    public void setServiceID(String value) {
        realmSet$ServiceID(value);
    }

    public String getServiceName() {
        return realmGet$ServiceName();
    }

    public void setServiceName(String value) {
        realmSet$ServiceName(value);
    }

    public boolean isAutoJournal() {
        return realmGet$AutoJournal();
    }

    public void setAutoJournal(boolean value) {
        realmSet$AutoJournal(value);
    }

    public int getItemCount() {
        return realmGet$ItemCount();
    }

    public void setItemCount(int value) {
        realmSet$ItemCount(value);
    }

    @Override
    public String realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(String value) {
        this.ID = value;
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
    public String realmGet$SubType() {
        return SubType;
    }

    @Override
    public void realmSet$SubType(String value) {
        this.SubType = value;
    }

    @Override
    public String realmGet$ServiceID() {
        return ServiceID;
    }

    @Override
    public void realmSet$ServiceID(String value) {
        this.ServiceID = value;
    }

    @Override
    public String realmGet$ServiceName() {
        return ServiceName;
    }

    @Override
    public void realmSet$ServiceName(String value) {
        this.ServiceName = value;
    }

    @Override
    public boolean realmGet$AutoJournal() {
        return AutoJournal;
    }

    @Override
    public void realmSet$AutoJournal(boolean value) {
        this.AutoJournal = value;
    }

    @Override
    public int realmGet$ItemCount() {
        return ItemCount;
    }

    @Override
    public void realmSet$ItemCount(int value) {
        this.ItemCount = value;
    }
}
