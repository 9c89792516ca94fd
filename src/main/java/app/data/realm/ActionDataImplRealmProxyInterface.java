package app.data.realm;

/**
 * Accessor pairs for the stored fields of ActionDataImpl, one realmGet$/realmSet$ pair per field.
 */
public interface ActionDataImplRealmProxyInterface {
    String realmGet$mId();

    void realmSet$mId(String value);

    String realmGet$mHandlerKey();

    void realmSet$mHandlerKey(String value);

    String realmGet$mClassName();

    void realmSet$mClassName(String value);

    String realmGet$mData();

    void realmSet$mData(String value);

    String realmGet$mDepartmentGuid();

    void realmSet$mDepartmentGuid(String value);

    boolean realmGet$mFailed();

    void realmSet$mFailed(boolean value);

    long realmGet$mTimestamp();

    void realmSet$mTimestamp(long value);
}
