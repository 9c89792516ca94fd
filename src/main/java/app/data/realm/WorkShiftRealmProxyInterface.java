package app.data.realm;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of WorkShift, one realmGet$/realmSet$ pair per field.
 */
public interface WorkShiftRealmProxyInterface {
    Date realmGet$startDate();

    void realmSet$startDate(Date value);

    Date realmGet$stopDate();

    void realmSet$stopDate(Date value);
}
