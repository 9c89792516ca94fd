package app.data.realm;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of PersonnelActivity, one realmGet$/realmSet$ pair per field.
 */
public interface PersonnelActivityRealmProxyInterface {
    String realmGet$InstanceID();

    void realmSet$InstanceID(String value);

    String realmGet$ActivityID();

    void realmSet$ActivityID(String value);

    String realmGet$ActivityName();

    void realmSet$ActivityName(String value);

    String realmGet$Description();

    void realmSet$Description(String value);

    Date realmGet$StartDateTime();

    void realmSet$StartDateTime(Date value);

    int realmGet$Duration();

    void realmSet$Duration(int value);

    String realmGet$TravelMode();

    void realmSet$TravelMode(String value);

    String realmGet$Info();

    void realmSet$Info(String value);
}
