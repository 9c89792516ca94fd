package app.data.realm;

/**
 * Accessor pairs for the stored fields of RealmRole, one realmGet$/realmSet$ pair per field.
 */
public interface RealmRoleRealmProxyInterface {
    String realmGet$role();

    void realmSet$role(String value);
}
