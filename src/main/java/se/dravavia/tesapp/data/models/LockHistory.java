package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.LockHistoryRealmProxyInterface;
import app.lock.ble.LockError;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A lock operation the user performed: when, on which lock, for whom and its outcome.
 */
public class LockHistory extends RealmObject implements LockHistoryRealmProxyInterface {

    private Date Date;
    private Person person;
    private LockInfo lock;
    private String Location;
    private String LockDesc;
    private int Event;
    private int Result;
    private int LockResultCode;
    private int LockActionFailCode;
    private int PinNumber;

    public LockHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A record of an operation on lock (null when the lock is unknown) for person, made now. event
     * is the lock's event code (0 unlock, 1 lock, 2 battery change) and resultCode its reason code;
     * error is the app's error, or null. The operation succeeded when both are absent.
     */
    public LockHistory(LockInfo lock, Person person, short event, short resultCode, LockError error, Short pinNumber) {
        this();
        realmSet$Date(new Date());
        realmSet$person(person);
        realmSet$lock(lock);
        if (lock != null) {
            realmSet$Location(lock.getLocation());
            realmSet$LockDesc(lock.getDescription());
        }
        realmSet$Event(event);
        realmSet$LockResultCode(resultCode);
        realmSet$LockActionFailCode(error == null ? 0 : error.ordinal());
        realmSet$Result(error == null && resultCode == 0 ? 0 : 1);
        realmSet$PinNumber(pinNumber == null ? 0 : pinNumber);
    }

    public Date getDate() {
        return realmGet$Date();
    }

    public Person getPerson() {
        return realmGet$person();
    }

    public String getLocation() {
        return realmGet$Location();
    }

    public String getLockDesc() {
        return realmGet$LockDesc();
    }

    public int getEvent() {
        return realmGet$Event();
    }

    public int getResult() {
        return realmGet$Result();
    }

    public int getLockResultCode() {
        return realmGet$LockResultCode();
    }

    public int getLockActionFailCode() {
        return realmGet$LockActionFailCode();
    }

    @Override
    public Date realmGet$Date() {
        return Date;
    }

    @Override
    public void realmSet$Date(Date value) {
        this.Date = value;
    }

    @Override
    public Person realmGet$person() {
        return person;
    }

    @Override
    public void realmSet$person(Person value) {
        this.person = value;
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
    public String realmGet$Location() {
        return Location;
    }

    @Override
    public void realmSet$Location(String value) {
        this.Location = value;
    }

    @Override
    public String realmGet$LockDesc() {
        return LockDesc;
    }

    @Override
    public void realmSet$LockDesc(String value) {
        this.LockDesc = value;
    }

    @Override
    public int realmGet$Event() {
        return Event;
    }

    @Override
    public void realmSet$Event(int value) {
        this.Event = value;
    }

    @Override
    public int realmGet$Result() {
        return Result;
    }

    @Override
    public void realmSet$Result(int value) {
        this.Result = value;
    }

    @Override
    public int realmGet$LockResultCode() {
        return LockResultCode;
    }

    @Override
    public void realmSet$LockResultCode(int value) {
        this.LockResultCode = value;
    }

    @Override
    public int realmGet$LockActionFailCode() {
        return LockActionFailCode;
    }

    @Override
    public void realmSet$LockActionFailCode(int value) {
        this.LockActionFailCode = value;
    }

    @Override
    public int realmGet$PinNumber() {
        return PinNumber;
    }

    @Override
    public void realmSet$PinNumber(int value) {
        this.PinNumber = value;
    }
}
