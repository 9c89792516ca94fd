/*
 * Stand-in for Realm Java (io.realm.RealmResults): in-memory, no native library.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.realm.internal.OsResults;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

/**
 * The objects a query found. It follows the data: each read sees the store as it is now, except
 * an iterator, which walks the objects as they were when it was made.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final BaseRealm realm;
    final Class<E> classSpec;
    final OsResults osResults;
    /** The rows under the name the project's code reads them by (R8's name). */
    public final OsResults h;
    private final Map<RealmChangeListener<RealmResults<E>>, BiConsumer<Set<Table>, Set<UncheckedRow>>> listeners = new ConcurrentHashMap<>();

    public RealmResults(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        this.realm = realm;
        this.osResults = osResults;
        this.h = osResults;
        this.classSpec = clazz;
    }

    /** The objects of srcTableType whose field srcFieldName links to row. */
    @SuppressWarnings("unchecked")
    public static <T extends RealmModel> RealmResults<T> createBacklinkResults(BaseRealm realm, Row row, Class<T> srcTableType, String srcFieldName) {
        Table srcTable = realm.getSchema().getTable(srcTableType);
        OsResults results = OsResults.createForBacklinks((UncheckedRow) row, srcTable, srcTable.getColumnIndex(srcFieldName));
        return new RealmResults<>(realm, results, srcTableType);
    }

    @SuppressWarnings("unchecked")
    private E object(UncheckedRow row) {
        return (E) realm.get((Class<? extends RealmModel>) classSpec, row);
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return object(osResults.getUncheckedRow(location));
    }

    @Override
    public int size() {
        return isValid() ? (int) osResults.size() : 0;
    }

    @Override
    public Iterator<E> iterator() {
        realm.checkIfValid();
        Iterator<UncheckedRow> rows = osResults.createSnapshot().iterator();
        return new Iterator<E>() {
            @Override
            public boolean hasNext() {
                return rows.hasNext();
            }

            @Override
            public E next() {
                return object(rows.next());
            }
        };
    }

    @Override
    public RealmQuery<E> where() {
        realm.checkIfValid();
        return new RealmQuery<>(realm, classSpec, osResults.where());
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        RealmQuery<E> query = where();
        return new RealmResults<>(realm, osResults.sort(query.sortPaths(new String[] {fieldName}), RealmQuery.ascending(new Sort[] {sortOrder})), classSpec);
    }

    @Override
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        if (size() == 0) {
            return false;
        }
        osResults.clear();
        return true;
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
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    private void checkForAddRemoveListener(Object listener, boolean checkListener) {
        if (checkListener && listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
    }

    /** Calls listener after each commit that changed the table of these results. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkForAddRemoveListener(listener, true);
        BiConsumer<Set<Table>, Set<UncheckedRow>> callback = (tables, rows) -> {
            if (tables.contains(osResults.getTable())) {
                listener.onChange(this);
            }
        };
        listeners.put(listener, callback);
        realm.addChangeCallback(callback);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        BiConsumer<Set<Table>, Set<UncheckedRow>> callback = listeners.remove(listener);
        if (callback != null) {
            realm.removeChangeCallback(callback);
        }
    }

    /** Emits these results now and again after each change, until cancelled. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create(emitter -> {
            RealmChangeListener<RealmResults<E>> listener = results -> {
                if (!emitter.isCancelled()) {
                    emitter.onNext(results);
                }
            };
            addChangeListener(listener);
            emitter.setCancellable(() -> removeChangeListener(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }

    // Names the project's code calls (R8's names for the members above)
    public static <T extends RealmModel> RealmResults<T> h(BaseRealm realm, Row row, Class<T> srcTableType, String srcFieldName) {
        return createBacklinkResults(realm, row, srcTableType, srcFieldName);
    }

    public void g(Object listener, boolean checkListener) {
        checkForAddRemoveListener(listener, checkListener);
    }

    public RealmResults<E> d(String fieldName, Sort sortOrder) {
        return sort(fieldName, sortOrder);
    }

    public boolean c() {
        return deleteAllFromRealm();
    }

    public boolean i() {
        return isLoaded();
    }

    public boolean j() {
        return load();
    }

    public void e(RealmChangeListener<RealmResults<E>> listener) {
        addChangeListener(listener);
    }

    public void k(RealmChangeListener<RealmResults<E>> listener) {
        removeChangeListener(listener);
    }

    public Flowable<RealmResults<E>> f() {
        return asFlowable();
    }
}
