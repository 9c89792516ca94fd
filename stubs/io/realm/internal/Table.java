/*
 * Stand-in for Realm Java (io.realm.internal.Table): in-memory, no native library.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * The rows of one class. Columns are the stored properties of its schema, in order; a column index
 * is a property's position. Rows keep their order; deleting one moves the later ones up by one.
 */
public class Table {
    public static final long NO_MATCH = -1;

    final SharedRealm sharedRealm;
    final String name;
    final List<Property> columns;
    /** Computed backlink properties; their column indexes follow the stored columns. */
    final List<Property> backlinks;
    final List<UncheckedRow> rows = new ArrayList<>();
    private final long primaryKeyColumn;
    public final long nativePtr;
    /** The handle and context under the names the project's code reads them by (R8's names). */
    public final long h;
    public final NativeContext i = NativeContext.dummyContext;

    Table(SharedRealm sharedRealm, OsObjectSchemaInfo schemaInfo) {
        this.sharedRealm = sharedRealm;
        this.name = schemaInfo.getClassName();
        this.columns = new ArrayList<>(schemaInfo.persistedProperties);
        this.backlinks = new ArrayList<>(schemaInfo.computedProperties);
        long pk = NO_MATCH;
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).primaryKey) {
                pk = i;
            }
        }
        this.primaryKeyColumn = pk;
        this.nativePtr = NativeContext.register(this);
        this.h = nativePtr;
    }

    public String getName() {
        return name;
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size() + backlinks.size(); i++) {
            if (property(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    private Property property(long columnIndex) {
        int index = (int) columnIndex;
        return index < columns.size() ? columns.get(index) : backlinks.get(index - columns.size());
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return property(columnIndex).type;
    }

    /** The table a link, list or backlink column leads to. */
    public Table getLinkTarget(long columnIndex) {
        return sharedRealm.getTable(property(columnIndex).linkedClassName);
    }

    /** The rows that link to row through the backlink column's source field. */
    List<UncheckedRow> backlinks(UncheckedRow row, long columnIndex) {
        Table source = getLinkTarget(columnIndex);
        long sourceColumn = source.getColumnIndex(property(columnIndex).linkOriginPropertyName);
        List<UncheckedRow> found = new ArrayList<>();
        for (UncheckedRow candidate : source.rows) {
            if (TableQuery.values(candidate, new long[] {sourceColumn}).contains(row)) {
                found.add(candidate);
            }
        }
        return found;
    }

    public boolean hasPrimaryKey() {
        return primaryKeyColumn != NO_MATCH;
    }

    public UncheckedRow getUncheckedRow(long index) {
        return rows.get((int) index);
    }

    public TableQuery where() {
        return new TableQuery(this);
    }

    /** A new query on the table behind nativeTablePtr; returns its handle (where(), inlined). */
    public long nativeWhere(long nativeTablePtr) {
        Table table = NativeContext.find(nativeTablePtr);
        return table.where().g;
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    public long findFirstString(long columnIndex, String value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    private long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            if (Objects.equals(rows.get(i).cells[(int) columnIndex], value)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    /** Appends a row with the given primary key (ignored without a key column); returns its index. */
    public long addRow(Object primaryKeyValue) {
        if (hasPrimaryKey()) {
            if (primaryKeyValue instanceof Number) {
                primaryKeyValue = ((Number) primaryKeyValue).longValue();
            }
            if (findFirst(primaryKeyColumn, primaryKeyValue) != NO_MATCH) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue);
            }
        }
        Object[] cells = new Object[columns.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = defaultValue(columns.get(i));
        }
        if (hasPrimaryKey()) {
            cells[(int) primaryKeyColumn] = primaryKeyValue;
        }
        UncheckedRow row = new UncheckedRow(this, cells, rows.size());
        rows.add(row);
        sharedRealm.written(this, row, () -> removeAt(row.index));
        return row.index;
    }

    private static Object defaultValue(Property column) {
        switch (column.type) {
            case LIST:
                return new ArrayList<UncheckedRow>();
            case INTEGER:
                return column.required ? 0L : null;
            case BOOLEAN:
                return column.required ? Boolean.FALSE : null;
            case DOUBLE:
                return column.required ? 0d : null;
            case STRING:
                return column.required ? "" : null;
            case DATE:
                return column.required ? new Date(0) : null;
            default:
                return null;
        }
    }

    /** Deletes a row: links to it become null and lists drop it. */
    public void remove(long rowIndex) {
        UncheckedRow row = rows.get((int) rowIndex);
        for (Table table : sharedRealm.getTables()) {
            for (int col = 0; col < table.columns.size(); col++) {
                Property column = table.columns.get(col);
                if (!name.equals(column.linkedClassName)) {
                    continue;
                }
                for (UncheckedRow other : table.rows) {
                    if (column.type == RealmFieldType.OBJECT && other.cells[col] == row) {
                        table.set(other, col, null);
                    } else if (column.type == RealmFieldType.LIST && other.list(col).contains(row)) {
                        OsList.change(other, col, items -> items.removeIf(item -> item == row));
                    }
                }
            }
        }
        removeAt((int) rowIndex);
        sharedRealm.written(this, row, () -> insertAt(row, (int) rowIndex));
    }

    /** Deletes every row. */
    public void clear() {
        while (!rows.isEmpty()) {
            remove(rows.size() - 1);
        }
    }

    private void removeAt(int index) {
        UncheckedRow row = rows.remove(index);
        row.attached = false;
        for (int i = index; i < rows.size(); i++) {
            rows.get(i).index = i;
        }
    }

    private void insertAt(UncheckedRow row, int index) {
        rows.add(index, row);
        row.attached = true;
        for (int i = index; i < rows.size(); i++) {
            rows.get(i).index = i;
        }
    }

    /** Writes one cell inside the running write transaction. */
    void set(UncheckedRow row, long columnIndex, Object value) {
        int col = (int) columnIndex;
        Property column = columns.get(col);
        if (value == null && column.required && column.type != RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Field '" + column.name + "' is required and cannot be null.");
        }
        if (col == primaryKeyColumn && !Objects.equals(row.cells[col], value) && findFirst(col, value) != NO_MATCH) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + value);
        }
        Object old = row.cells[col];
        row.cells[col] = value;
        sharedRealm.written(this, row, () -> row.cells[col] = old);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(getUncheckedRow(rowIndex), columnIndex, null);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(getUncheckedRow(rowIndex), columnIndex, value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(getUncheckedRow(rowIndex), columnIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(getUncheckedRow(rowIndex), columnIndex, value);
    }

    public void setDate(long columnIndex, long rowIndex, Date value, boolean isDefault) {
        set(getUncheckedRow(rowIndex), columnIndex, new Date(value.getTime()));
    }

    public void setLink(long columnIndex, long rowIndex, long targetRowIndex, boolean isDefault) {
        set(getUncheckedRow(rowIndex), columnIndex, getLinkTarget(columnIndex).getUncheckedRow(targetRowIndex));
    }

    public RealmFieldType i(long columnIndex) {
        return getColumnType(columnIndex);
    }

    public String k() {
        return getName();
    }

    public UncheckedRow m(long index) {
        return getUncheckedRow(index);
    }

    public long b(long columnIndex, long value) {
        return findFirstLong(columnIndex, value);
    }

    public long c(long columnIndex) {
        return findFirstNull(columnIndex);
    }

    public long d(long columnIndex, String value) {
        return findFirstString(columnIndex, value);
    }

    public void s(long columnIndex, long rowIndex, boolean isDefault) {
        setNull(columnIndex, rowIndex, isDefault);
    }

    public void t(long columnIndex, long rowIndex, String value, boolean isDefault) {
        setString(columnIndex, rowIndex, value, isDefault);
    }

    public void o(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public void r(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setLong(columnIndex, rowIndex, value, isDefault);
    }

    public void p(long columnIndex, long rowIndex, Date value, boolean isDefault) {
        setDate(columnIndex, rowIndex, value, isDefault);
    }

    public void q(long columnIndex, long rowIndex, long targetRowIndex, boolean isDefault) {
        setLink(columnIndex, rowIndex, targetRowIndex, isDefault);
    }
}
