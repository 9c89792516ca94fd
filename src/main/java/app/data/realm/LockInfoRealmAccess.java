package app.data.realm;

import io.realm.RealmList;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;

/**
 * Accessor pairs for the stored fields of LockInfo, one realmGet$/realmSet$ pair per field.
 */
public interface LockInfoRealmAccess {
    String realmGet$DeviceAddress();

    void realmSet$DeviceAddress(String value);

    String realmGet$SerialNumber();

    void realmSet$SerialNumber(String value);

    String realmGet$DeviceName();

    void realmSet$DeviceName(String value);

    int realmGet$DeviceType();

    void realmSet$DeviceType(int value);

    String realmGet$Description();

    void realmSet$Description(String value);

    String realmGet$Location();

    void realmSet$Location(String value);

    String realmGet$BattStatus();

    void realmSet$BattStatus(String value);

    int realmGet$BattLevel();

    void realmSet$BattLevel(int value);

    int realmGet$BattLowLevel();

    void realmSet$BattLowLevel(int value);

    TBDN realmGet$TBDN();

    void realmSet$TBDN(TBDN value);

    int realmGet$InstallationType();

    void realmSet$InstallationType(int value);

    String realmGet$InstalledFirmwareVersion();

    void realmSet$InstalledFirmwareVersion(String value);

    String realmGet$RecommendedFirmwareVersion();

    void realmSet$RecommendedFirmwareVersion(String value);

    int realmGet$HoldTime();

    void realmSet$HoldTime(int value);

    boolean realmGet$onGoingInstallation();

    void realmSet$onGoingInstallation(boolean value);

    int realmGet$productId();

    void realmSet$productId(int value);

    Department realmGet$department();

    void realmSet$department(Department value);

    RealmList<Person> realmGet$persons();

    void realmSet$persons(RealmList<Person> value);
}
