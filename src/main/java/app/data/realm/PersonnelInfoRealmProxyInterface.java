package app.data.realm;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of PersonnelInfo, one realmGet$/realmSet$ pair per field.
 */
public interface PersonnelInfoRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    Date realmGet$workStart();

    void realmSet$workStart(Date value);

    Date realmGet$workStop();

    void realmSet$workStop(Date value);
}
