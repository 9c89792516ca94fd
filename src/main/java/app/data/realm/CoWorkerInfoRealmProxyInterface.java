package app.data.realm;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of CoWorkerInfo, one realmGet$/realmSet$ pair per field.
 */
public interface CoWorkerInfoRealmProxyInterface {
    Date realmGet$DateTime();

    void realmSet$DateTime(Date value);

    String realmGet$Personnel();

    void realmSet$Personnel(String value);

    String realmGet$Phone();

    void realmSet$Phone(String value);

    boolean realmGet$MainVisit();

    void realmSet$MainVisit(boolean value);
}
