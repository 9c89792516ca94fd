package f.b;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of AlarmLogEntry, one realmGet$/realmSet$ pair per field.
 */
public interface AlarmLogEntryRealmProxyInterface {
    String realmGet$AlarmSerialNumber();

    void realmSet$AlarmSerialNumber(String value);

    String realmGet$AlarmCode();

    void realmSet$AlarmCode(String value);

    String realmGet$CareTaker();

    void realmSet$CareTaker(String value);

    Date realmGet$AlarmReceivedTime();

    void realmSet$AlarmReceivedTime(Date value);

    boolean realmGet$AlarmHandled();

    void realmSet$AlarmHandled(boolean value);

    Date realmGet$AlarmRespondedTime();

    void realmSet$AlarmRespondedTime(Date value);

    String realmGet$AlarmRespondedName();

    void realmSet$AlarmRespondedName(String value);

    String realmGet$AlarmType();

    void realmSet$AlarmType(String value);
}
