package app.data.realm;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of LssShift, one realmGet$/realmSet$ pair per field.
 */
public interface LssShiftRealmProxyInterface {
    Date realmGet$from();

    void realmSet$from(Date value);

    Date realmGet$to();

    void realmSet$to(Date value);

    String realmGet$typeId();

    void realmSet$typeId(String value);

    String realmGet$type();

    void realmSet$type(String value);
}
