/*
 * Stand-in for Realm Java (io.realm.internal.OsResults): in-memory, no native library.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * The rows of a table that match a query, in sort order. It follows the data: it is worked out
 * again whenever the store has changed since it was last read.
 */
public class OsResults {
    final Table table;
    final TableQuery query;
    private final long[][] sortPaths;
    private final boolean[] ascending;
    private List<UncheckedRow> rows;
    private long rowsVersion = -1;

    public OsResults(TableQuery query, long[][] sortPaths, boolean[] ascending) {
        query.validateQuery();
        this.table = query.table;
        this.query = query;
        this.sortPaths = sortPaths == null ? new long[0][] : sortPaths;
        this.ascending = ascending == null ? new boolean[0] : ascending;
    }

    /** The matches of query, in table order when no sort is given. */
    public OsResults(SharedRealm sharedRealm, TableQuery query, SortDescriptor sortDescriptor, SortDescriptor distinctDescriptor) {
        this(query, sortDescriptor == null ? null : sortDescriptor.columnPaths, sortDescriptor == null ? null : sortDescriptor.ascending);
        if (distinctDescriptor != null) {
            throw new UnsupportedOperationException("distinct() is not supported by the in-memory store");
        }
    }

    /** The rows of srcTable whose link or list column srcColumnIndex points at row. */
    public static OsResults createForBacklinks(UncheckedRow row, Table srcTable, long srcColumnIndex) {
        TableQuery query = new TableQuery(srcTable);
        query.add(source -> TableQuery.values(source, new long[] {srcColumnIndex}).contains(row));
        return new OsResults(query, null, null);
    }

    public Table getTable() {
        return table;
    }

    synchronized List<UncheckedRow> rows() {
        if (rowsVersion != table.sharedRealm.version || rows == null) {
            rowsVersion = table.sharedRealm.version;
            List<UncheckedRow> found = query.findAll();
            Comparator<UncheckedRow> order = null;
            for (int i = 0; i < sortPaths.length; i++) {
                long[] path = sortPaths[i];
                Comparator<UncheckedRow> byField = (a, b) -> compareValues(first(a, path), first(b, path));
                if (!ascending[i]) {
                    byField = byField.reversed();
                }
                order = order == null ? byField : order.thenComparing(byField);
            }
            if (order != null) {
                found.sort(order);
            }
            rows = found;
        }
        return rows;
    }

    private static Object first(UncheckedRow row, long[] path) {
        List<Object> values = TableQuery.values(row, path);
        return values.isEmpty() ? null : values.get(0);
    }

    /** Nulls first; strings alphabetically, ignoring case before case decides. */
    @SuppressWarnings("unchecked")
    public static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String) {
            int result = ((String) a).compareToIgnoreCase((String) b);
            return result != 0 ? result : ((String) a).compareTo((String) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    public long size() {
        return rows().size();
    }

    public UncheckedRow getUncheckedRow(int index) {
        return rows().get(index);
    }

    /** The rows as they are now; later changes don't reach this list. */
    public List<UncheckedRow> createSnapshot() {
        return Collections.unmodifiableList(new ArrayList<>(rows()));
    }

    public OsResults sort(long[][] paths, boolean[] ascendingOrder) {
        return new OsResults(query.copy(), paths, ascendingOrder);
    }

    /** A query on these rows only. */
    public TableQuery where() {
        return new TableQuery(table, this::rows);
    }

    /**
     * Adds listener for observer, the RealmResults these rows are read through: the results keep
     * their listeners (R8's name for addListener, which the project's code calls inlined).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> void a(T observer, RealmChangeListener<T> listener) {
        ((RealmResults) observer).addChangeListener((RealmChangeListener) listener);
    }

    /** Deletes every row of the results from the table. */
    public void clear() {
        for (UncheckedRow row : createSnapshot()) {
            if (row.attached) {
                table.remove(row.getIndex());
            }
        }
    }
}
