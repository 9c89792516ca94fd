/*
 * Stand-in for Realm Java (io.realm.RealmQuery): in-memory, no native library.
 */
package io.realm;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

import io.realm.internal.OsResults;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.UncheckedRow;

/**
 * Conditions on the objects of one class, by field name ("a.b" follows the link a). Conditions
 * are ANDed unless or() comes between them; a condition through a list matches if any element
 * does.
 */
public class RealmQuery<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final TableQuery query;

    // The table, realm, conditions and schema under the names the project's code reads them by
    // (R8's names), where it adds conditions and aggregates through the table query itself.
    public final Table a;
    public final BaseRealm b;
    public final TableQuery c_4;
    public final RealmObjectSchema d;

    @SuppressWarnings("unchecked")
    public RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.getSchema().getTable((Class<? extends RealmModel>) clazz);
        this.query = table.where();
        this.a = table;
        this.b = realm;
        this.c_4 = query;
        this.d = new RealmObjectSchema(realm, table);
    }

    RealmQuery(BaseRealm realm, Class<E> clazz, TableQuery query) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = query.getTable();
        this.query = query;
        this.a = table;
        this.b = realm;
        this.c_4 = query;
        this.d = new RealmObjectSchema(realm, table);
    }

    /** The columns a field path runs through, and the type of its last field. */
    private static final class FieldPath {
        final long[] columns;
        final RealmFieldType type;

        FieldPath(long[] columns, RealmFieldType type) {
            this.columns = columns;
            this.type = type;
        }
    }

    private FieldPath path(String fieldName) {
        String[] names = fieldName.split("\\.");
        long[] columns = new long[names.length];
        Table current = table;
        for (int i = 0; i < names.length; i++) {
            long column = current.getColumnIndex(names[i]);
            if (column == Table.NO_MATCH) {
                throw new IllegalArgumentException(String.format(Locale.US, "Invalid query: field '%s' not found in class '%s'.", names[i], current.getName()));
            }
            columns[i] = column;
            if (i < names.length - 1) {
                current = current.getLinkTarget(column);
            }
        }
        return new FieldPath(columns, current.getColumnType(columns[names.length - 1]));
    }

    /** Adds a condition that holds when test holds for any value the field reaches. */
    private RealmQuery<E> any(String fieldName, Predicate<Object> test) {
        realm.checkIfValid();
        long[] columns = path(fieldName).columns;
        query.add(row -> {
            for (Object value : TableQuery.values(row, columns)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private static Object normalized(Object value) {
        return value instanceof Integer ? Long.valueOf((Integer) value) : value;
    }

    private static boolean equal(Object stored, String value, Case casing) {
        if (casing == Case.SENSITIVE || stored == null || value == null) {
            return Objects.equals(stored, value);
        }
        return ((String) stored).equalsIgnoreCase(value);
    }

    private static String folded(Object value, Case casing) {
        return casing == Case.SENSITIVE ? (String) value : ((String) value).toLowerCase(Locale.ROOT);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, stored -> equal(stored, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, stored -> Objects.equals(stored, normalized(value)));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, stored -> Objects.equals(stored, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return any(fieldName, stored -> !equal(stored, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return any(fieldName, stored -> !Objects.equals(stored, normalized(value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return any(fieldName, stored -> stored != null && OsResults.compareValues(stored, value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return any(fieldName, stored -> stored != null && OsResults.compareValues(stored, value) < 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return any(fieldName, stored -> stored != null && OsResults.compareValues(stored, value) < 0);
    }

    /** From and to included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return any(fieldName, stored -> stored != null && OsResults.compareValues(stored, from) >= 0
                && OsResults.compareValues(stored, to) <= 0);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return any(fieldName, stored -> stored != null && folded(stored, casing).contains(folded(value, casing)));
    }

    /** The field is null, or a link on its path is. */
    public RealmQuery<E> isNull(String fieldName) {
        realm.checkIfValid();
        long[] columns = path(fieldName).columns;
        query.add(row -> {
            List<Object> values = TableQuery.values(row, columns);
            return values.isEmpty() || values.contains(null);
        });
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        query.not();
        return isNull(fieldName);
    }

    /** An empty string, list or backlink. */
    public RealmQuery<E> isEmpty(String fieldName) {
        realm.checkIfValid();
        FieldPath path = path(fieldName);
        query.add(row -> {
            List<Object> values = TableQuery.values(row, path.columns);
            boolean rows = path.type == RealmFieldType.LIST || path.type == RealmFieldType.LINKING_OBJECTS;
            return rows ? values.isEmpty() : values.contains("");
        });
        return this;
    }

    public RealmQuery<E> beginGroup() {
        realm.checkIfValid();
        query.group();
        return this;
    }

    public RealmQuery<E> endGroup() {
        realm.checkIfValid();
        query.endGroup();
        return this;
    }

    public RealmQuery<E> or() {
        realm.checkIfValid();
        query.or();
        return this;
    }

    public RealmQuery<E> not() {
        realm.checkIfValid();
        query.not();
        return this;
    }

    public long count() {
        realm.checkIfValid();
        return query.count();
    }

    public RealmResults<E> findAll() {
        return results(new String[0], new Sort[0]);
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return results(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return results(new String[] {fieldName1, fieldName2}, new Sort[] {sortOrder1, sortOrder2});
    }

    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        return results(fieldNames, sortOrders);
    }

    /** Loaded at once; the in-memory store has nothing to wait for. */
    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return findAllSorted(fieldName, sortOrder);
    }

    private RealmResults<E> results(String[] fieldNames, Sort[] sortOrders) {
        realm.checkIfValid();
        return new RealmResults<>(realm, new OsResults(query, sortPaths(fieldNames), ascending(sortOrders)), clazz);
    }

    long[][] sortPaths(String[] fieldNames) {
        long[][] paths = new long[fieldNames.length][];
        for (int i = 0; i < fieldNames.length; i++) {
            paths[i] = path(fieldNames[i]).columns;
        }
        return paths;
    }

    static boolean[] ascending(Sort[] sortOrders) {
        boolean[] ascending = new boolean[sortOrders.length];
        for (int i = 0; i < sortOrders.length; i++) {
            ascending[i] = sortOrders[i].getValue();
        }
        return ascending;
    }

    /** The first object in table order that matches, or null. */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        realm.checkIfValid();
        long rowIndex = query.find();
        if (rowIndex == Table.NO_MATCH) {
            return null;
        }
        UncheckedRow row = table.getUncheckedRow(rowIndex);
        return (E) realm.get((Class<? extends RealmModel>) clazz, row);
    }

    /** Whether clazz is a model class (queries are made on model classes only). */
    public static boolean isClassForRealmModel(Class<?> clazz) {
        return RealmModel.class.isAssignableFrom(clazz);
    }

    // Names the project's code calls (R8's names for the members above). A case argument is an
    // int: 1 is Case.SENSITIVE, 2 is Case.INSENSITIVE.
    private static Case casing(int casing) {
        return casing == 1 ? Case.SENSITIVE : Case.INSENSITIVE;
    }

    public static boolean s(Class<?> clazz) {
        return isClassForRealmModel(clazz);
    }

    public RealmQuery<E> i(String fieldName, String value, int casing) {
        return equalTo(fieldName, value, casing(casing));
    }

    public RealmQuery<E> g(String fieldName, Boolean value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> h(String fieldName, Integer value) {
        return equalTo(fieldName, value);
    }

    public RealmQuery<E> A(String fieldName, String value, int casing) {
        return notEqualTo(fieldName, value, casing(casing));
    }

    public RealmQuery<E> z(String fieldName, Integer value) {
        return notEqualTo(fieldName, value);
    }

    public RealmQuery<E> r(String fieldName, Date value) {
        return greaterThan(fieldName, value);
    }

    public RealmQuery<E> x(String fieldName, Date value) {
        return lessThan(fieldName, value);
    }

    public RealmQuery<E> w(String fieldName, int value) {
        return lessThan(fieldName, value);
    }

    public RealmQuery<E> c(String fieldName, String value, int casing) {
        return contains(fieldName, value, casing(casing));
    }

    public RealmQuery<E> v(String fieldName) {
        return isNull(fieldName);
    }

    public RealmQuery<E> u(String fieldName) {
        return isNotNull(fieldName);
    }

    public RealmQuery<E> t(String fieldName) {
        return isEmpty(fieldName);
    }

    public RealmQuery<E> a() {
        return beginGroup();
    }

    public RealmQuery<E> f() {
        return endGroup();
    }

    public RealmQuery<E> B() {
        return or();
    }

    public RealmQuery<E> y() {
        return not();
    }

    public long d() {
        return count();
    }

    public E p() {
        return findFirst();
    }

    public RealmResults<E> j() {
        return findAll();
    }

    public RealmResults<E> k() {
        return findAllAsync();
    }

    public RealmResults<E> l(String fieldName, Sort sortOrder) {
        return findAllSorted(fieldName, sortOrder);
    }

    public RealmResults<E> m(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return findAllSorted(fieldName1, sortOrder1, fieldName2, sortOrder2);
    }

    public RealmResults<E> n(String[] fieldNames, Sort[] sortOrders) {
        return findAllSorted(fieldNames, sortOrders);
    }

    public RealmResults<E> o(String fieldName, Sort sortOrder) {
        return findAllSortedAsync(fieldName, sortOrder);
    }
}
