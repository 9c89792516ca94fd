package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.TBDNRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A time-limited key that lets a lock be opened, with the period it is valid for in epoch seconds.
 */
public class TBDN extends RealmObject implements TBDNRealmProxyInterface {

    private String Key;
    private String Address;
    private long ValidFromSeconds;
    private long ValidUntilSeconds;
    private LockInfo lock;
    private Department department;

    public TBDN() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getValidFrom() {
        return new Date(getValidFromSeconds() * 1000L);
    }

    public Date getValidUntil() {
        return new Date(getValidUntilSeconds() * 1000L);
    }

    public String getKey() {
        return realmGet$Key();
    }

    public void setKey(String value) {
        realmSet$Key(value);
    }

    public String getAddress() {
        return realmGet$Address();
    }

    public void setAddress(String value) {
        realmSet$Address(value);
    }

    public long getValidFromSeconds() {
        return realmGet$ValidFromSeconds();
    }

    public void setValidFromSeconds(long value) {
        realmSet$ValidFromSeconds(value);
    }

    public long getValidUntilSeconds() {
        return realmGet$ValidUntilSeconds();
    }

    public void setValidUntilSeconds(long value) {
        realmSet$ValidUntilSeconds(value);
    }

    public void setLock(LockInfo value) {
        realmSet$lock(value);
    }

    public void setDepartment(Department value) {
        realmSet$department(value);
    }

    @Override
    public String realmGet$Key() {
        return Key;
    }

    @Override
    public void realmSet$Key(String value) {
        this.Key = value;
    }

    @Override
    public String realmGet$Address() {
        return Address;
    }

    @Override
    public void realmSet$Address(String value) {
        this.Address = value;
    }

    @Override
    public long realmGet$ValidFromSeconds() {
        return ValidFromSeconds;
    }

    @Override
    public void realmSet$ValidFromSeconds(long value) {
        this.ValidFromSeconds = value;
    }

    @Override
    public long realmGet$ValidUntilSeconds() {
        return ValidUntilSeconds;
    }

    @Override
    public void realmSet$ValidUntilSeconds(long value) {
        this.ValidUntilSeconds = value;
    }

    @Override
    public LockInfo realmGet$lock() {
        return lock;
    }

    @Override
    public void realmSet$lock(LockInfo value) {
        this.lock = value;
    }

    @Override
    public Department realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(Department value) {
        this.department = value;
    }
}
