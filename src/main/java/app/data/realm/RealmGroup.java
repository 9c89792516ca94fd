/*
 * Declares paired realmGet$/realmSet$ accessors for a group record: a string id and name, and
 * RealmList links to Person (both persons and inactives), RealmRole and RealmModule.
 */
package app.data.realm;

import io.realm.RealmList;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;

public interface RealmGroup {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$name();
    void realmSet$name(String name);
    RealmList<Person> realmGet$persons();
    void realmSet$persons(RealmList<Person> persons);
    RealmList<RealmRole> realmGet$roles();
    void realmSet$roles(RealmList<RealmRole> roles);
    RealmList<Person> realmGet$inactives();
    void realmSet$inactives(RealmList<Person> inactives);
    RealmList<RealmModule> realmGet$modules();
    void realmSet$modules(RealmList<RealmModule> modules);
}
