package app.data.realm;

/**
 * Accessor pairs for the stored fields of FailedMmpRequest, one realmGet$/realmSet$ pair per field.
 */
public interface FailedMmpRequestRealmProxyInterface {
    String realmGet$mId();

    void realmSet$mId(String value);

    String realmGet$mData();

    void realmSet$mData(String value);

    long p();

    void d(long value);

    boolean e();

    void a(boolean value);
}
