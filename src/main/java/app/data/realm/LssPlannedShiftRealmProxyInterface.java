package app.data.realm;

import java.util.Date;

import io.realm.RealmResults;
import se.dravavia.tesapp.data.models.Person;

/**
 * Accessor pairs for the stored fields of LssPlannedShift, one realmGet$/realmSet$ pair per field.
 */
public interface LssPlannedShiftRealmProxyInterface {
    Date realmGet$From();

    void realmSet$From(Date value);

    Date realmGet$To();

    void realmSet$To(Date value);

    String realmGet$Type();

    void realmSet$Type(String value);

    RealmResults<Person> realmGet$persons();
}
