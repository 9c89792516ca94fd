package app.data.realm;

import java.util.Date;

import se.dravavia.tesapp.data.models.PersonnelActivity;

/**
 * Accessor pairs for the stored fields of Activity, one realmGet$/realmSet$ pair per field.
 */
public interface ActivityRealmProxyInterface {
    Date realmGet$StartDate();

    void realmSet$StartDate(Date value);

    Date realmGet$StopDate();

    void realmSet$StopDate(Date value);

    String realmGet$Id();

    void realmSet$Id(String value);

    String realmGet$ActivityType();

    void realmSet$ActivityType(String value);

    String realmGet$Name();

    void realmSet$Name(String value);

    PersonnelActivity realmGet$personnelActivity();

    void realmSet$personnelActivity(PersonnelActivity value);

    String realmGet$department();

    void realmSet$department(String value);
}
