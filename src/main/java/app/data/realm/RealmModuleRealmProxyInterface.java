package app.data.realm;

/**
 * Accessor pairs for the stored fields of RealmModule, one realmGet$/realmSet$ pair per field.
 */
public interface RealmModuleRealmProxyInterface {
    String realmGet$module();

    void realmSet$module(String value);
}
