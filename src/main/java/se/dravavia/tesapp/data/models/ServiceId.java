package se.dravavia.tesapp.data.models;

import app.data.realm.ServiceIdRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;

/**
 * The id of a service granted to a person.
 */
public class ServiceId extends RealmObject implements ServiceIdRealmProxyInterface {

    private String id;
    private final RealmResults<Person> persons = null;

    public ServiceId() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ServiceId(String id) {
        this();
        realmSet$id(id);
    }

    public String getId() {
        return realmGet$id();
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
    public RealmResults<Person> realmGet$persons() {
        return persons;
    }
}
