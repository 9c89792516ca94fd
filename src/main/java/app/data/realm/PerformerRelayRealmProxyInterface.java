package app.data.realm;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of PerformerRelay, one realmGet$/realmSet$ pair per field.
 */
public interface PerformerRelayRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$personId();

    void realmSet$personId(String value);

    Date realmGet$created();

    void realmSet$created(Date value);

    String realmGet$text();

    void realmSet$text(String value);

    String realmGet$from();

    void realmSet$from(String value);

    String realmGet$attachmentId();

    void realmSet$attachmentId(String value);

    String realmGet$attachmentType();

    void realmSet$attachmentType(String value);
}
