package app.data.realm;

import app.data.realm.m2;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;

/**
 * Accessor pairs for a group's stored fields; persons and inactives both hold Person lists.
 */
public interface RealmGroup {
    String realmGet$id();
    void realmSet$id(String id);
    String realmGet$name();
    void realmSet$name(String name);
    m2<Person> realmGet$persons();
    void realmSet$persons(m2<Person> persons);
    m2<RealmRole> realmGet$roles();
    void realmSet$roles(m2<RealmRole> roles);
    m2<Person> realmGet$inactives();
    void realmSet$inactives(m2<Person> inactives);
    m2<RealmModule> realmGet$modules();
    void realmSet$modules(m2<RealmModule> modules);
}
