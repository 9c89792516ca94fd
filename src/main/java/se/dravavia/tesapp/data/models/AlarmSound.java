package se.dravavia.tesapp.data.models;

import java.util.Date;

import f.b.AlarmSoundRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * How alarms of one priority sound: ring tone, volume, vibration and silent hours.
 */
public class AlarmSound extends RealmObject implements AlarmSoundRealmProxyInterface {

    private int priority;
    private String whichSound;
    private Date startOff;
    private Date endOff;
    private boolean sound;
    private boolean vibration;
    private String uri;
    private String soundName;
    private int volume;
    private boolean silentHoursEnabled;

    public AlarmSound() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getPriority() {
        return realmGet$priority();
    }

    public void setPriority(int value) {
        realmSet$priority(value);
    }

    public Date getStartOff() {
        return realmGet$startOff();
    }

    public void setStartOff(Date value) {
        realmSet$startOff(value);
    }

    public Date getEndOff() {
        return realmGet$endOff();
    }

    public void setEndOff(Date value) {
        realmSet$endOff(value);
    }

    public boolean isSound() {
        return realmGet$sound();
    }

    public void setSound(boolean value) {
        realmSet$sound(value);
    }

    public boolean isVibration() {
        return realmGet$vibration();
    }

    public void setVibration(boolean value) {
        realmSet$vibration(value);
    }

    public String getUri() {
        return realmGet$uri();
    }

    public void setUri(String value) {
        realmSet$uri(value);
    }

    public String getSoundName() {
        return realmGet$soundName();
    }

    public void setSoundName(String value) {
        realmSet$soundName(value);
    }

    public int getVolume() {
        return realmGet$volume();
    }

    public void setVolume(int value) {
        realmSet$volume(value);
    }

    public boolean isSilentHoursEnabled() {
        return realmGet$silentHoursEnabled();
    }

    public void setSilentHoursEnabled(boolean value) {
        realmSet$silentHoursEnabled(value);
    }

    @Override
    public int realmGet$priority() {
        return priority;
    }

    @Override
    public void realmSet$priority(int value) {
        this.priority = value;
    }

    @Override
    public String realmGet$whichSound() {
        return whichSound;
    }

    @Override
    public void realmSet$whichSound(String value) {
        this.whichSound = value;
    }

    @Override
    public Date realmGet$startOff() {
        return startOff;
    }

    @Override
    public void realmSet$startOff(Date value) {
        this.startOff = value;
    }

    @Override
    public Date realmGet$endOff() {
        return endOff;
    }

    @Override
    public void realmSet$endOff(Date value) {
        this.endOff = value;
    }

    @Override
    public boolean realmGet$sound() {
        return sound;
    }

    @Override
    public void realmSet$sound(boolean value) {
        this.sound = value;
    }

    @Override
    public boolean realmGet$vibration() {
        return vibration;
    }

    @Override
    public void realmSet$vibration(boolean value) {
        this.vibration = value;
    }

    @Override
    public String realmGet$uri() {
        return uri;
    }

    @Override
    public void realmSet$uri(String value) {
        this.uri = value;
    }

    @Override
    public String realmGet$soundName() {
        return soundName;
    }

    @Override
    public void realmSet$soundName(String value) {
        this.soundName = value;
    }

    @Override
    public int realmGet$volume() {
        return volume;
    }

    @Override
    public void realmSet$volume(int value) {
        this.volume = value;
    }

    @Override
    public boolean realmGet$silentHoursEnabled() {
        return silentHoursEnabled;
    }

    @Override
    public void realmSet$silentHoursEnabled(boolean value) {
        this.silentHoursEnabled = value;
    }
}
