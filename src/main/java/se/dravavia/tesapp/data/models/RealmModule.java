package se.dravavia.tesapp.data.models;

import app.data.realm.RealmModuleRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The name of a module a department grants.
 */
public class RealmModule extends RealmObject implements RealmModuleRealmProxyInterface {

    private String module;

    public RealmModule() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getModule() {
        return realmGet$module();
    }

    public void setModule(String value) {
        realmSet$module(value);
    }

    @Override
    public String realmGet$module() {
        return module;
    }

    @Override
    public void realmSet$module(String value) {
        this.module = value;
    }
}
