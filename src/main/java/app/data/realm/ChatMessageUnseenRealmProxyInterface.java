package app.data.realm;

/**
 * Accessor pairs for the stored fields of ChatMessageUnseen, one realmGet$/realmSet$ pair per field.
 */
public interface ChatMessageUnseenRealmProxyInterface {
    String realmGet$FromPersonnelId();

    void realmSet$FromPersonnelId(String value);

    int realmGet$Count();

    void realmSet$Count(int value);
}
