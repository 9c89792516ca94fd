package app.data.realm;

/**
 * Accessor pairs for the stored fields of AlarmForward, one realmGet$/realmSet$ pair per field.
 */
public interface AlarmForwardRealmProxyInterface {
    String realmGet$AlarmId();

    void realmSet$AlarmId(String value);

    String realmGet$ColleagueId();

    void realmSet$ColleagueId(String value);
}
