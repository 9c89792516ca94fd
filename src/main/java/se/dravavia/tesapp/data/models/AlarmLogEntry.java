package se.dravavia.tesapp.data.models;

import java.util.Date;

import f.b.AlarmLogEntryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * One row of the alarm log of a department.
 */
public class AlarmLogEntry extends RealmObject implements AlarmLogEntryRealmProxyInterface {

    private String AlarmSerialNumber;
    private String AlarmCode;
    private String CareTaker;
    private Date AlarmReceivedTime;
    private boolean AlarmHandled;
    private Date AlarmRespondedTime;
    private String AlarmRespondedName;
    private String AlarmType;

    public AlarmLogEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setAlarmSerialNumber(String value) {
        realmSet$AlarmSerialNumber(value);
    }

    public String getAlarmCode() {
        return realmGet$AlarmCode();
    }

    public void setAlarmCode(String value) {
        realmSet$AlarmCode(value);
    }

    public String getCareTaker() {
        return realmGet$CareTaker();
    }

    public void setCareTaker(String value) {
        realmSet$CareTaker(value);
    }

    public Date getAlarmReceivedTime() {
        return realmGet$AlarmReceivedTime();
    }

    public void setAlarmReceivedTime(Date value) {
        realmSet$AlarmReceivedTime(value);
    }

    public boolean isAlarmHandled() {
        return realmGet$AlarmHandled();
    }

    public void setAlarmHandled(boolean value) {
        realmSet$AlarmHandled(value);
    }

    public Date getAlarmRespondedTime() {
        return realmGet$AlarmRespondedTime();
    }

    public void setAlarmRespondedTime(Date value) {
        realmSet$AlarmRespondedTime(value);
    }

    public String getAlarmRespondedName() {
        return realmGet$AlarmRespondedName();
    }

    public void setAlarmRespondedName(String value) {
        realmSet$AlarmRespondedName(value);
    }

    public String getAlarmType() {
        return realmGet$AlarmType();
    }

    public void setAlarmType(String value) {
        realmSet$AlarmType(value);
    }

    @Override
    public String realmGet$AlarmSerialNumber() {
        return AlarmSerialNumber;
    }

    @Override
    public void realmSet$AlarmSerialNumber(String value) {
        this.AlarmSerialNumber = value;
    }

    @Override
    public String realmGet$AlarmCode() {
        return AlarmCode;
    }

    @Override
    public void realmSet$AlarmCode(String value) {
        this.AlarmCode = value;
    }

    @Override
    public String realmGet$CareTaker() {
        return CareTaker;
    }

    @Override
    public void realmSet$CareTaker(String value) {
        this.CareTaker = value;
    }

    @Override
    public Date realmGet$AlarmReceivedTime() {
        return AlarmReceivedTime;
    }

    @Override
    public void realmSet$AlarmReceivedTime(Date value) {
        this.AlarmReceivedTime = value;
    }

    @Override
    public boolean realmGet$AlarmHandled() {
        return AlarmHandled;
    }

    @Override
    public void realmSet$AlarmHandled(boolean value) {
        this.AlarmHandled = value;
    }

    @Override
    public Date realmGet$AlarmRespondedTime() {
        return AlarmRespondedTime;
    }

    @Override
    public void realmSet$AlarmRespondedTime(Date value) {
        this.AlarmRespondedTime = value;
    }

    @Override
    public String realmGet$AlarmRespondedName() {
        return AlarmRespondedName;
    }

    @Override
    public void realmSet$AlarmRespondedName(String value) {
        this.AlarmRespondedName = value;
    }

    @Override
    public String realmGet$AlarmType() {
        return AlarmType;
    }

    @Override
    public void realmSet$AlarmType(String value) {
        this.AlarmType = value;
    }
}
