package se.dravavia.tesapp.data.models;

import app.data.realm.RealmGroup;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;

/**
 * A department the user works in: its persons, the modules and roles it grants, and its locks.
 */
public class Department extends RealmObject implements RealmGroup {

    private String id;
    private RealmList<Person> persons;
    private String name;
    private RealmList<RealmModule> modules;
    private RealmList<RealmRole> roles;
    private RealmList<Person> inactives;
    private final RealmResults<TBDN> TBDNs = null;
    private final RealmResults<LockInfo> locks = null;

    public Department() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** Whether the department grants module. */
    public boolean hasModule(Module module) {
        for (RealmModule realmModule : getModules()) {
            if (module.toString().equals(realmModule.getModule())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user has role in the department. */
    public boolean hasRole(Role role) {
        for (RealmRole realmRole : getRoles()) {
            if (role.toString().equals(realmRole.getRole())) {
                return true;
            }
        }
        return false;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String value) {
        realmSet$id(value);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String value) {
        realmSet$name(value);
    }

    public RealmList<Person> getPersons() {
        return realmGet$persons();
    }

    public RealmList<RealmModule> getModules() {
        return realmGet$modules();
    }

    public void setModules(RealmList<RealmModule> value) {
        realmSet$modules(value);
    }

    public RealmList<RealmRole> getRoles() {
        return realmGet$roles();
    }

    public void setRoles(RealmList<RealmRole> value) {
        realmSet$roles(value);
    }

    public RealmList<Person> getInactives() {
        return realmGet$inactives();
    }

    public RealmResults<LockInfo> getLocks() {
        return realmGet$locks();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public RealmList<Person> realmGet$persons() {
        return persons;
    }

    @Override
    public void realmSet$persons(RealmList<Person> value) {
        this.persons = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public RealmList<RealmModule> realmGet$modules() {
        return modules;
    }

    @Override
    public void realmSet$modules(RealmList<RealmModule> value) {
        this.modules = value;
    }

    @Override
    public RealmList<RealmRole> realmGet$roles() {
        return roles;
    }

    @Override
    public void realmSet$roles(RealmList<RealmRole> value) {
        this.roles = value;
    }

    @Override
    public RealmList<Person> realmGet$inactives() {
        return inactives;
    }

    @Override
    public void realmSet$inactives(RealmList<Person> value) {
        this.inactives = value;
    }

    public RealmResults<TBDN> realmGet$TBDNs() {
        return TBDNs;
    }

    public RealmResults<LockInfo> realmGet$locks() {
        return locks;
    }
}
