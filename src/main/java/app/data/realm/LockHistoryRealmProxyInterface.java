package app.data.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

/**
 * Accessor pairs for the stored fields of LockHistory, one realmGet$/realmSet$ pair per field.
 */
public interface LockHistoryRealmProxyInterface {
    Date realmGet$Date();

    void realmSet$Date(Date value);

    Person realmGet$person();

    void realmSet$person(Person value);

    LockInfo realmGet$lock();

    void realmSet$lock(LockInfo value);

    String realmGet$Location();

    void realmSet$Location(String value);

    String realmGet$LockDesc();

    void realmSet$LockDesc(String value);

    int realmGet$Event();

    void realmSet$Event(int value);

    int realmGet$Result();

    void realmSet$Result(int value);

    int realmGet$LockResultCode();

    void realmSet$LockResultCode(int value);

    int realmGet$LockActionFailCode();

    void realmSet$LockActionFailCode(int value);

    int realmGet$PinNumber();

    void realmSet$PinNumber(int value);
}
