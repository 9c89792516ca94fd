/*
 * Stand-in for Realm Java (io.realm.RealmList): in-memory, no native library.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.internal.OsList;
import io.realm.internal.OsResults;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * A list of model objects. Unmanaged, it is a plain list; managed, it reads and writes a list
 * column of a row, and an object added to it is copied into the Realm first.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    protected Class<E> clazz;
    protected final OsList osList;
    protected final BaseRealm realm;
    private final List<E> unmanagedList;

    public RealmList() {
        this.osList = null;
        this.realm = null;
        this.unmanagedList = new ArrayList<>();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        unmanagedList.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
        this.unmanagedList = null;
    }

    @Override
    public boolean isManaged() {
        return realm != null;
    }

    @Override
    public boolean isValid() {
        return realm == null || (!realm.isClosed() && osList.isValid());
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public boolean load() {
        return true;
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int location) {
        if (!isManaged()) {
            return unmanagedList.get(location);
        }
        realm.checkIfValid();
        return (E) realm.get((Class<? extends RealmModel>) clazz, osList.getUncheckedRow(location));
    }

    /** The row index of object in this list's realm, copying it in first when it is unmanaged. */
    @SuppressWarnings("unchecked")
    private long rowIndex(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        RealmModel model = (RealmModel) object;
        if (!RealmObject.isManaged(model)) {
            Realm targetRealm = (Realm) realm;
            boolean hasPrimaryKey = targetRealm.getSchema().getTable((Class<? extends RealmModel>) model.getClass()).hasPrimaryKey();
            model = hasPrimaryKey ? targetRealm.copyToRealmOrUpdate(model) : targetRealm.copyToRealm(model);
        }
        Row row = ((RealmObjectProxy) model).realmGet$proxyState().getRow$realm();
        return row.getIndex();
    }

    @Override
    public void add(int location, E object) {
        if (!isManaged()) {
            unmanagedList.add(location, object);
            return;
        }
        realm.checkIfValid();
        osList.insertRow(location, rowIndex(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        if (!isManaged()) {
            return unmanagedList.set(location, object);
        }
        realm.checkIfValid();
        E old = get(location);
        osList.setRow(location, rowIndex(object));
        return old;
    }

    @Override
    public E remove(int location) {
        if (!isManaged()) {
            return unmanagedList.remove(location);
        }
        realm.checkIfValid();
        E removed = get(location);
        osList.delete(location);
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
            return;
        }
        realm.checkIfValid();
        osList.removeAll();
        modCount++;
    }

    @Override
    public RealmQuery<E> where() {
        checkManaged("where");
        realm.checkIfValid();
        return new RealmQuery<>(realm, clazz, osList.getQuery());
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmQuery<E> query = where();
        return new RealmResults<>(realm, new OsResults(osList.getQuery(), query.sortPaths(new String[] {fieldName}),
                RealmQuery.ascending(new Sort[] {sortOrder})), clazz);
    }

    /** Deletes the objects of the list from the Realm. */
    @Override
    public boolean deleteAllFromRealm() {
        checkManaged("deleteAllFromRealm");
        realm.checkIfValid();
        if (size() == 0) {
            return false;
        }
        new OsResults(osList.getQuery(), null, null).clear();
        return true;
    }

    private void checkManaged(String method) {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode: " + method);
        }
    }

    // Names the project's code calls (R8's names for the members above)
    public boolean m() {
        return isManaged();
    }

    public RealmResults<E> n(String fieldName) {
        return sort(fieldName);
    }

    public boolean i() {
        return deleteAllFromRealm();
    }
}
