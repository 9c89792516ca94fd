/*
 * Stand-in for Realm Java (io.realm.BaseRealm): in-memory, no native library.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.log.RealmLog;

/**
 * What a Realm is built on: the store, transactions, the thread the instance belongs to
 * and the change listeners of its results and objects, which run on that thread's looper after
 * each commit.
 */
public abstract class BaseRealm implements Closeable {
    public static volatile Context applicationContext;

    /** Filled just before a proxy is constructed; the proxy reads it in realm$injectObjectContext. */
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    public final long threadId;
    public final RealmConfiguration configuration;
    public final SharedRealm sharedRealm;

    // Names the project's code reads these by (R8's names for the fields above)
    public static final ThreadLocal<RealmObjectContext> f_3 = objectContext;
    public static final ThreadLocal<RealmObjectContext> localObjectContext = objectContext;
    public final long g;
    public final RealmConfiguration h;
    public final SharedRealm j;
    private final RealmCache realmCache;
    private final Handler handler;
    private final List<BiConsumer<Set<Table>, Set<UncheckedRow>>> changeCallbacks = new CopyOnWriteArrayList<>();
    private final BiConsumer<Set<Table>, Set<UncheckedRow>> observer = this::committed;
    private volatile boolean closed;

    BaseRealm(RealmCache cache, OsSchemaInfo schemaInfo) {
        this(cache.getConfiguration(), cache);
    }

    BaseRealm(SharedRealm sharedRealm) {
        this(sharedRealm.configuration, null);
    }

    private BaseRealm(RealmConfiguration configuration, RealmCache cache) {
        this.configuration = configuration;
        this.realmCache = cache;
        this.threadId = Thread.currentThread().getId();
        this.sharedRealm = SharedRealm.getInstance(configuration.getPath());
        this.g = threadId;
        this.h = configuration;
        this.j = sharedRealm;
        if (sharedRealm.configuration == null) {
            sharedRealm.configuration = configuration;
        }
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        sharedRealm.addChangeObserver(observer);
        RealmLog.debug("Opened %s", configuration.getPath());
    }

    public abstract RealmSchema getSchema();

    /**
     * Throws unless this instance is open and used on the thread that opened it; waits while
     * another thread writes.
     */
    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
        sharedRealm.awaitOtherWriter();
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    /** The proxy of clazz for a row of its table. */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = getSchema().getTable(clazz);
        return get(clazz, table.getUncheckedRow(rowIndex), acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        ColumnInfo columnInfo = getSchema().getColumnInfo(clazz);
        return configuration.getSchemaMediator().newInstance(clazz, this, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        return get(clazz, row, false, Collections.<String>emptyList());
    }

    // Names the project's code calls (R8's names for the members above)
    public void d() {
        checkIfValid();
    }

    public void b() {
        beginTransaction();
    }

    public void l() {
        commitTransaction();
    }

    public <E extends RealmModel> E B(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }

    /** Removes every listener of the results and objects of this instance. */
    public void removeAllChangeListeners() {
        checkIfValid();
        changeCallbacks.clear();
    }

    void addChangeCallback(BiConsumer<Set<Table>, Set<UncheckedRow>> callback) {
        changeCallbacks.add(callback);
    }

    void removeChangeCallback(BiConsumer<Set<Table>, Set<UncheckedRow>> callback) {
        changeCallbacks.remove(callback);
    }

    /** Tells the listeners registered at the time of a commit, on this instance's thread. */
    private void committed(Set<Table> tables, Set<UncheckedRow> rows) {
        List<BiConsumer<Set<Table>, Set<UncheckedRow>>> callbacks = new ArrayList<>(changeCallbacks);
        Runnable notification = () -> notifyListeners(callbacks, tables, rows);
        if (handler != null) {
            handler.post(notification);
        } else if (threadId == Thread.currentThread().getId()) {
            notification.run();
        }
    }

    private void notifyListeners(List<BiConsumer<Set<Table>, Set<UncheckedRow>>> callbacks,
                                 Set<Table> tables, Set<UncheckedRow> rows) {
        if (closed) {
            return;
        }
        for (BiConsumer<Set<Table>, Set<UncheckedRow>> callback : callbacks) {
            if (changeCallbacks.contains(callback)) {
                callback.accept(tables, rows);
            }
        }
    }

    /** Counts one close; the instance closes when every getInstance has been closed. */
    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (realmCache != null) {
            realmCache.release(this);
        } else {
            doClose();
        }
    }

    void doClose() {
        if (sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        sharedRealm.removeChangeObserver(observer);
        changeCallbacks.clear();
        closed = true;
        RealmLog.debug("Closed %s", getPath());
    }

    /**
     * The realm, row and column info a proxy binds to while it is constructed.
     * <p>
     * The generated proxies fill and read these fields under two sets of names: realm, row,
     * columnInfo, acceptDefaultValue, excludeFields, and a, b, c, d, e. set and clear keep both.
     */
    public static final class RealmObjectContext {
        public BaseRealm realm;
        public Row row;
        public ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public List<String> excludeFields;

        public BaseRealm a;
        public Row b;
        public ColumnInfo c;
        public boolean d;
        public List<String> e;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = a = realm;
            this.row = b = row;
            this.columnInfo = c = columnInfo;
            this.acceptDefaultValue = d = acceptDefaultValue;
            this.excludeFields = e = excludeFields;
        }

        public void b(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = a = null;
            row = b = null;
            columnInfo = c = null;
            acceptDefaultValue = d = false;
            excludeFields = e = null;
        }

        public void a() {
            clear();
        }
    }
}
