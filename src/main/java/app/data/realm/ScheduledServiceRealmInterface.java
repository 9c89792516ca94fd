package app.data.realm;

/**
 * Accessor pairs for the stored fields of ScheduledService, one realmGet$/realmSet$ pair per field.
 */
public interface ScheduledServiceRealmInterface {
    String realmGet$ID();

    void realmSet$ID(String value);

    String realmGet$Type();

    void realmSet$Type(String value);

    String realmGet$SubType();

    void realmSet$SubType(String value);

    String realmGet$ServiceID();

    void realmSet$ServiceID(String value);

    String realmGet$ServiceName();

    void realmSet$ServiceName(String value);

    boolean realmGet$AutoJournal();

    void realmSet$AutoJournal(boolean value);

    int realmGet$ItemCount();

    void realmSet$ItemCount(int value);
}
