/*
 * Stand-in for Realm Java (io.realm.internal.SharedRealm): in-memory, no native library.
 * One SharedRealm holds the tables of one Realm path; every Realm instance for that path uses it.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BiConsumer;

import io.realm.RealmConfiguration;

/**
 * The tables of one Realm path, its write lock (one writer at a time) and the undo log of the
 * running write transaction.
 */
public final class SharedRealm {
    private static final Map<String, SharedRealm> STORES = new HashMap<>();

    final String path;
    /** The configuration of the first Realm opened on this store. */
    public RealmConfiguration configuration;
    final Map<String, Table> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final List<Runnable> undoLog = new ArrayList<>();
    private final Set<Table> changedTables = new LinkedHashSet<>();
    private final Set<UncheckedRow> changedRows = new LinkedHashSet<>();
    private final List<BiConsumer<Set<Table>, Set<UncheckedRow>>> observers = new CopyOnWriteArrayList<>();
    volatile long version;

    private SharedRealm(String path) {
        this.path = path;
    }

    /** The store for path, created empty on first use. */
    public static SharedRealm getInstance(String path) {
        synchronized (STORES) {
            SharedRealm sharedRealm = STORES.get(path);
            if (sharedRealm == null) {
                sharedRealm = new SharedRealm(path);
                STORES.put(path, sharedRealm);
            }
            return sharedRealm;
        }
    }

    public Table getTable(String name) {
        synchronized (tables) {
            Table table = tables.get(name);
            if (table == null) {
                throw new IllegalArgumentException("Class '" + name + "' doesn't exist in this Realm.");
            }
            return table;
        }
    }

    /** Creates the table for a class schema unless it exists. */
    public Table createTable(OsObjectSchemaInfo schemaInfo) {
        synchronized (tables) {
            Table table = tables.get(schemaInfo.getClassName());
            if (table == null) {
                table = new Table(this, schemaInfo);
                tables.put(schemaInfo.getClassName(), table);
            }
            return table;
        }
    }

    public List<Table> getTables() {
        synchronized (tables) {
            return new ArrayList<>(tables.values());
        }
    }

    public void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
    }

    public void commitTransaction() {
        checkInTransaction();
        Set<Table> tablesChanged = new LinkedHashSet<>(changedTables);
        Set<UncheckedRow> rowsChanged = new LinkedHashSet<>(changedRows);
        undoLog.clear();
        changedTables.clear();
        changedRows.clear();
        writeLock.unlock();
        for (BiConsumer<Set<Table>, Set<UncheckedRow>> observer : observers) {
            observer.accept(Collections.unmodifiableSet(tablesChanged), Collections.unmodifiableSet(rowsChanged));
        }
    }

    /** Undoes every write of the running transaction, newest first, and ends it. */
    public void cancelTransaction() {
        checkInTransaction();
        for (int i = undoLog.size() - 1; i >= 0; i--) {
            undoLog.get(i).run();
        }
        undoLog.clear();
        changedTables.clear();
        changedRows.clear();
        version++;
        writeLock.unlock();
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    /**
     * Waits while another thread's write transaction runs, so that a reader sees committed data
     * only, as Realm's readers do.
     */
    public void awaitOtherWriter() {
        if (!writeLock.isHeldByCurrentThread() && writeLock.isLocked()) {
            writeLock.lock();
            writeLock.unlock();
        }
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Called by every write: notes what changed and how to undo it. */
    void written(Table table, UncheckedRow row, Runnable undo) {
        checkInTransaction();
        undoLog.add(undo);
        changedTables.add(table);
        if (row != null) {
            changedRows.add(row);
        }
        version++;
    }

    public void addChangeObserver(BiConsumer<Set<Table>, Set<UncheckedRow>> observer) {
        observers.add(observer);
    }

    public void removeChangeObserver(BiConsumer<Set<Table>, Set<UncheckedRow>> observer) {
        observers.remove(observer);
    }
}
