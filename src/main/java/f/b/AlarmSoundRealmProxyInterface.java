package f.b;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of AlarmSound, one realmGet$/realmSet$ pair per field.
 */
public interface AlarmSoundRealmProxyInterface {
    int realmGet$priority();

    void realmSet$priority(int value);

    String realmGet$whichSound();

    void realmSet$whichSound(String value);

    Date realmGet$startOff();

    void realmSet$startOff(Date value);

    Date realmGet$endOff();

    void realmSet$endOff(Date value);

    boolean realmGet$sound();

    void realmSet$sound(boolean value);

    boolean realmGet$vibration();

    void realmSet$vibration(boolean value);

    String realmGet$uri();

    void realmSet$uri(String value);

    String realmGet$soundName();

    void realmSet$soundName(String value);

    int realmGet$volume();

    void realmSet$volume(int value);

    boolean realmGet$silentHoursEnabled();

    void realmSet$silentHoursEnabled(boolean value);
}
