/*
 * Stand-in for Realm Java (io.realm.ProxyState): in-memory, no native library.
 */
package io.realm;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

/**
 * The realm and row a proxy reads and writes, and whether it is still being constructed.
 * <p>
 * The generated proxies read these fields under two sets of names: realm, row, underConstruction,
 * acceptDefaultValue, excludeFields, and f_3, d, c, g, h. A ProxyState is made while the proxy binds
 * to BaseRealm.objectContext, and takes both sets from it, so the two names of a field always agree.
 */
public final class ProxyState<E extends RealmModel> {
    public BaseRealm realm;
    public Row row;
    public boolean underConstruction = true;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;

    public BaseRealm f_3;
    public Row d;
    public boolean c = true;
    public boolean g;
    public List<String> h;

    private final E model;
    private final Map<Object, BiConsumer<Set<Table>, Set<UncheckedRow>>> listeners = new ConcurrentHashMap<>();

    public ProxyState(E model) {
        this.model = model;
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        realm = f_3 = context.realm != null ? context.realm : context.a;
        row = d = context.row != null ? context.row : context.b;
        acceptDefaultValue = g = context.acceptDefaultValue || context.d;
        excludeFields = h = context.excludeFields != null ? context.excludeFields : context.e;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setConstructionFinished() {
        underConstruction = c = false;
        excludeFields = h = null;
    }

    public void c() {
        setConstructionFinished();
    }

    /** Throws unless value is a valid managed object of the same realm. */
    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != realm) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    public void a(RealmModel value) {
        checkValidObject(value);
    }

    /** Calls listener after each commit that changed or deleted this object. */
    void addChangeListener(RealmChangeListener<E> listener) {
        realm.checkIfValid();
        BiConsumer<Set<Table>, Set<UncheckedRow>> callback = (tables, rows) -> {
            if (rows.contains(row)) {
                listener.onChange(model);
            }
        };
        listeners.put(listener, callback);
        realm.addChangeCallback(callback);
    }

    void removeChangeListener(RealmChangeListener<E> listener) {
        BiConsumer<Set<Table>, Set<UncheckedRow>> callback = listeners.remove(listener);
        if (callback != null) {
            realm.removeChangeCallback(callback);
        }
    }
}
