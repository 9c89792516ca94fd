/*
 * Stand-in for Realm Java (io.realm.internal.TableQuery): in-memory, no native library.
 */
package io.realm.internal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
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

    /** A query over the rows source gives, in its order (the rows of a list, say). */
    public TableQuery(Table table, Supplier<List<UncheckedRow>> source) {
        this.table = table;
        this.source = source;
        groups.push(new Group(false));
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

    public boolean matches(UncheckedRow row) {
        return predicate().test(row);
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
