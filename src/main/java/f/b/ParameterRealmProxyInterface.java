package f.b;

/**
 * Accessor pairs for the stored fields of Parameter, one realmGet$/realmSet$ pair per field.
 */
public interface ParameterRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    String realmGet$text();

    void realmSet$text(String value);

    String realmGet$type();

    void realmSet$type(String value);

    String realmGet$value();

    void realmSet$value(String value);
}
