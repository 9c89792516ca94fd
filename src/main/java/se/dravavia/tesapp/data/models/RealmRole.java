package se.dravavia.tesapp.data.models;

import app.data.realm.RealmRoleRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The name of a role the user has in a department.
 */
public class RealmRole extends RealmObject implements RealmRoleRealmProxyInterface {

    private String role;

    public RealmRole() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getRole() {
        return realmGet$role();
    }

    public void setRole(String value) {
        realmSet$role(value);
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public void realmSet$role(String value) {
        this.role = value;
    }
}
