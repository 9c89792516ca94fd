package app.data.realm;

import io.realm.RealmResults;
import se.dravavia.tesapp.data.models.Person;

/**
 * Accessor pairs for the stored fields of Relative, one realmGet$/realmSet$ pair per field.
 */
public interface RelativeRealmProxyInterface {
    String realmGet$name();

    void realmSet$name(String value);

    String realmGet$desc();

    void realmSet$desc(String value);

    String realmGet$phone();

    void realmSet$phone(String value);

    String realmGet$mobile();

    void realmSet$mobile(String value);

    RealmResults<Person> realmGet$persons();
}
