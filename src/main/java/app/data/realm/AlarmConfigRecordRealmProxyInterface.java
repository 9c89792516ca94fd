package app.data.realm;

/**
 * Accessor pairs for the stored fields of AlarmConfigRecord, one realmGet$/realmSet$ pair per field.
 */
public interface AlarmConfigRecordRealmProxyInterface {
    long o();

    void j(long value);

    String realmGet$personnelId();

    void realmSet$personnelId(String value);

    String realmGet$priority();

    void h(String value);

    long n();

    void s(long value);

    String c();

    void b(String value);

    String f();

    void i(String value);

    int l();

    void q(int value);

    int k();

    void g(int value);
}
