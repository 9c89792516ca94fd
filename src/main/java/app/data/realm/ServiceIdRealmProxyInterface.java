package app.data.realm;

import io.realm.RealmResults;
import se.dravavia.tesapp.data.models.Person;

/**
 * Accessor pairs for the stored fields of ServiceId, one realmGet$/realmSet$ pair per field.
 */
public interface ServiceIdRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    RealmResults<Person> realmGet$persons();
}
