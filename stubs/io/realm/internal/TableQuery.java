/*
 * Stand-in for Realm Java (io.realm.internal.TableQuery): in-memory, no native library.
 */
package io.realm.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.function.IntPredicate;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.realm.RealmFieldType;

/**
 * Conditions on the rows of a table. Conditions in a row are ANDed; or() starts an alternative;
 * group()/endGroup() bracket; not() negates the next condition or group.
 */
public class TableQuery {
    final Table table;
    private final Supplier<List<UncheckedRow>> source;
    private final Deque<Group> groups = new ArrayDeque<>();
    private boolean pendingNot;
    /** The handle the native entry points below find this query by (R8's name for nativePtr). */
    public final long g;
    /**
     * Whether the conditions were checked since the last one added through a native entry point
     * (R8's name for queryValidated, the only name the project's code uses).
     */
    public boolean h = true;

    private static final class Group {
        final List<List<Predicate<UncheckedRow>>> branches = new ArrayList<>();
        final boolean negated;

        Group(boolean negated) {
            this.negated = negated;
            branches.add(new ArrayList<>());
        }

        Predicate<UncheckedRow> build() {
            List<List<Predicate<UncheckedRow>>> alternatives = new ArrayList<>(branches);
            Predicate<UncheckedRow> any = row -> {
                for (List<Predicate<UncheckedRow>> terms : alternatives) {
                    boolean all = true;
                    for (Predicate<UncheckedRow> term : terms) {
                        if (!term.test(row)) {
                            all = false;
                            break;
                        }
                    }
                    if (all) {
                        return true;
                    }
                }
                return false;
            };
            return negated ? any.negate() : any;
        }
    }

    public TableQuery(Table table) {
        this(table, () -> table.rows);
    }

    /** Takes over the query behind nativeQueryPtr, made by Table.nativeWhere, with its conditions. */
    public TableQuery(NativeContext context, Table table, long nativeQueryPtr) {
        this.table = table;
        TableQuery made = NativeContext.find(nativeQueryPtr);
        this.source = made.source;
        this.groups.addAll(made.groups);
        this.pendingNot = made.pendingNot;
        this.g = nativeQueryPtr;
        NativeContext.replace(nativeQueryPtr, this);
    }

    /** A query over the rows source gives, in its order (the rows of a list, say). */
    public TableQuery(Table table, Supplier<List<UncheckedRow>> source) {
        this.table = table;
        this.source = source;
        groups.push(new Group(false));
        this.g = NativeContext.register(this);
    }

    public Table getTable() {
        return table;
    }

    /** A copy of this query that further conditions can be added to. */
    public TableQuery copy() {
        validateQuery();
        TableQuery copy = new TableQuery(table, source);
        copy.add(predicate());
        return copy;
    }

    public TableQuery group() {
        groups.push(new Group(pendingNot));
        pendingNot = false;
        return this;
    }

    public TableQuery endGroup() {
        if (groups.size() < 2) {
            throw new UnsupportedOperationException("Missing beginGroup() to match endGroup().");
        }
        Predicate<UncheckedRow> group = groups.pop().build();
        currentBranch().add(group);
        return this;
    }

    public TableQuery or() {
        groups.peek().branches.add(new ArrayList<>());
        return this;
    }

    public TableQuery not() {
        pendingNot = !pendingNot;
        return this;
    }

    /** Adds one condition, negated when not() came just before. */
    public TableQuery add(Predicate<UncheckedRow> condition) {
        currentBranch().add(pendingNot ? condition.negate() : condition);
        pendingNot = false;
        return this;
    }

    private List<Predicate<UncheckedRow>> currentBranch() {
        List<List<Predicate<UncheckedRow>>> branches = groups.peek().branches;
        return branches.get(branches.size() - 1);
    }

    public void validateQuery() {
        if (groups.size() != 1) {
            throw new UnsupportedOperationException("Missing endGroup() to match beginGroup().");
        }
    }

    Predicate<UncheckedRow> predicate() {
        return groups.peekLast().build();
    }

    public List<UncheckedRow> findAll() {
        validateQuery();
        Predicate<UncheckedRow> predicate = predicate();
        List<UncheckedRow> found = new ArrayList<>();
        for (UncheckedRow row : new ArrayList<>(source.get())) {
            if (predicate.test(row)) {
                found.add(row);
            }
        }
        return found;
    }

    public long find() {
        List<UncheckedRow> found = findAll();
        return found.isEmpty() ? Table.NO_MATCH : found.get(0).getIndex();
    }

    public long count() {
        return findAll().size();
    }

    // validateQuery and the native entry points under the names the project's code calls, where
    // it adds conditions and aggregates through the table query itself (RealmQuery's code, inlined)
    public void b() {
        if (!h) {
            validateQuery();
            h = true;
        }
    }

    /** Adds a condition that holds when the column path reaches a value whose comparison with value passes. */
    private static void compare(long nativeQueryPtr, long[] columnIndices, long value, IntPredicate comparison) {
        TableQuery query = NativeContext.find(nativeQueryPtr);
        query.add(row -> {
            for (Object stored : values(row, columnIndices)) {
                if (stored != null && comparison.test(OsResults.compareValues(stored, value))) {
                    return true;
                }
            }
            return false;
        });
    }

    public void nativeGreater(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs, long value) {
        compare(nativeQueryPtr, columnIndices, value, c -> c > 0);
    }

    public void nativeGreaterEqual(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs, long value) {
        compare(nativeQueryPtr, columnIndices, value, c -> c >= 0);
    }

    public void nativeLess(long nativeQueryPtr, long[] columnIndices, long[] tablePtrs, long value) {
        compare(nativeQueryPtr, columnIndices, value, c -> c < 0);
    }

    /** The matches from start to end, at most limit of them; -1 leaves end or limit open. */
    private List<UncheckedRow> range(long start, long end, long limit) {
        List<UncheckedRow> found = findAll();
        int to = end == -1 ? found.size() : (int) Math.min(end, found.size());
        List<UncheckedRow> rows = found.subList((int) Math.min(start, to), to);
        return limit == -1 || limit >= rows.size() ? rows : rows.subList(0, (int) limit);
    }

    /** The smallest or largest value of a column among the matches, or null when they have none. */
    private static Number extreme(long nativeQueryPtr, long columnIndex, long start, long end, long limit, boolean max) {
        TableQuery query = NativeContext.find(nativeQueryPtr);
        Object best = null;
        for (UncheckedRow row : query.range(start, end, limit)) {
            Object value = row.cells[(int) columnIndex];
            if (value != null && (best == null || (OsResults.compareValues(value, best) > 0) == max)) {
                best = value;
            }
        }
        return (Number) best;
    }

    public long nativeCount(long nativeQueryPtr, long start, long end, long limit) {
        TableQuery query = NativeContext.find(nativeQueryPtr);
        return query.range(start, end, limit).size();
    }

    public Long nativeMinimumInt(long nativeQueryPtr, long columnIndex, long start, long end, long limit) {
        Number value = extreme(nativeQueryPtr, columnIndex, start, end, limit, false);
        return value == null ? null : value.longValue();
    }

    public Float nativeMinimumFloat(long nativeQueryPtr, long columnIndex, long start, long end, long limit) {
        Number value = extreme(nativeQueryPtr, columnIndex, start, end, limit, false);
        return value == null ? null : value.floatValue();
    }

    public Double nativeMinimumDouble(long nativeQueryPtr, long columnIndex, long start, long end, long limit) {
        Number value = extreme(nativeQueryPtr, columnIndex, start, end, limit, false);
        return value == null ? null : value.doubleValue();
    }

    public Long nativeMaximumInt(long nativeQueryPtr, long columnIndex, long start, long end, long limit) {
        Number value = extreme(nativeQueryPtr, columnIndex, start, end, limit, true);
        return value == null ? null : value.longValue();
    }

    public Float nativeMaximumFloat(long nativeQueryPtr, long columnIndex, long start, long end, long limit) {
        Number value = extreme(nativeQueryPtr, columnIndex, start, end, limit, true);
        return value == null ? null : value.floatValue();
    }

    public Double nativeMaximumDouble(long nativeQueryPtr, long columnIndex, long start, long end, long limit) {
        Number value = extreme(nativeQueryPtr, columnIndex, start, end, limit, true);
        return value == null ? null : value.doubleValue();
    }

    /**
     * The values a column path reaches from a row: through each link column to the linked row (or
     * every row of a list or backlink), then the last column's cell. A path ending in a list or a
     * backlink gives its rows.
     */
    public static List<Object> values(UncheckedRow row, long[] columnPath) {
        List<UncheckedRow> current = Collections.singletonList(row);
        for (int i = 0; i < columnPath.length - 1; i++) {
            List<UncheckedRow> next = new ArrayList<>();
            for (UncheckedRow r : current) {
                RealmFieldType type = r.table.getColumnType(columnPath[i]);
                if (type == RealmFieldType.LIST) {
                    next.addAll(r.list(columnPath[i]));
                } else if (type == RealmFieldType.LINKING_OBJECTS) {
                    next.addAll(r.table.backlinks(r, columnPath[i]));
                } else if (r.cells[(int) columnPath[i]] != null) {
                    next.add((UncheckedRow) r.cells[(int) columnPath[i]]);
                }
            }
            current = next;
        }
        List<Object> values = new ArrayList<>();
        long last = columnPath[columnPath.length - 1];
        for (UncheckedRow r : current) {
            RealmFieldType type = r.table.getColumnType(last);
            if (type == RealmFieldType.LIST) {
                values.addAll(r.list(last));
            } else if (type == RealmFieldType.LINKING_OBJECTS) {
                values.addAll(r.table.backlinks(r, last));
            } else {
                values.add(r.cells[(int) last]);
            }
        }
        return values;
    }
}
