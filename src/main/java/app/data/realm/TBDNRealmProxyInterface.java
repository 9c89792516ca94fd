package app.data.realm;

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;

/**
 * Accessor pairs for the stored fields of TBDN, one realmGet$/realmSet$ pair per field.
 */
public interface TBDNRealmProxyInterface {
    String realmGet$Key();

    void realmSet$Key(String value);

    String realmGet$Address();

    void realmSet$Address(String value);

    long realmGet$ValidFromSeconds();

    void realmSet$ValidFromSeconds(long value);

    long realmGet$ValidUntilSeconds();

    void realmSet$ValidUntilSeconds(long value);

    LockInfo realmGet$lock();

    void realmSet$lock(LockInfo value);

    Department realmGet$department();

    void realmSet$department(Department value);
}
