package app.data.realm;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of NextPlannedVisitInfo, one realmGet$/realmSet$ pair per field.
 */
public interface NextPlannedVisitInfoRealmProxyInterface {
    Date realmGet$DateTime();

    void realmSet$DateTime(Date value);

    String realmGet$VisitName();

    void realmSet$VisitName(String value);

    String realmGet$Personnel();

    void realmSet$Personnel(String value);
}
