package app.data.realm;

import java.util.Date;

/**
 * Accessor pairs for the stored fields of Message, one realmGet$/realmSet$ pair per field.
 */
public interface MessageRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    boolean realmGet$Read();

    void realmSet$Read(boolean value);

    Date realmGet$SentDate();

    void realmSet$SentDate(Date value);

    String realmGet$From();

    void realmSet$From(String value);

    String realmGet$Subject();

    void realmSet$Subject(String value);

    String realmGet$Body();

    void realmSet$Body(String value);

    String realmGet$AttachmentId();

    void realmSet$AttachmentId(String value);

    String realmGet$AttachmentType();

    void realmSet$AttachmentType(String value);
}
