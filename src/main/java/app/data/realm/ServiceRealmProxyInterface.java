package app.data.realm;

/**
 * Accessor pairs for the stored fields of Service, one realmGet$/realmSet$ pair per field.
 */
public interface ServiceRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$text();

    void realmSet$text(String value);

    String realmGet$type();

    void realmSet$type(String value);

    String realmGet$subType();

    void realmSet$subType(String value);

    boolean realmGet$autoJournal();

    void realmSet$autoJournal(boolean value);

    boolean realmGet$fixedTime();

    void realmSet$fixedTime(boolean value);

    int realmGet$itemCount();

    void realmSet$itemCount(int value);

    int realmGet$defaultTime();

    void realmSet$defaultTime(int value);
}
