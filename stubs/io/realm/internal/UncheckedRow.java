/*
 * Stand-in for Realm Java (io.realm.internal.UncheckedRow): in-memory, no native library.
 */
package io.realm.internal;

import java.util.Date;
import java.util.List;

/**
 * A row of a table. It stays the same object while it lives, so links and lists hold it directly;
 * its index follows the rows deleted before it.
 */
public class UncheckedRow implements Row {
    final Table table;
    final Object[] cells;
    int index;
    boolean attached = true;

    UncheckedRow(Table table, Object[] cells, int index) {
        this.table = table;
        this.cells = cells;
        this.index = index;
    }

    @SuppressWarnings("unchecked")
    List<UncheckedRow> list(long columnIndex) {
        return (List<UncheckedRow>) cells[(int) columnIndex];
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public long getLong(long columnIndex) {
        return (Long) cells[(int) columnIndex];
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        return (Boolean) cells[(int) columnIndex];
    }

    @Override
    public String getString(long columnIndex) {
        return (String) cells[(int) columnIndex];
    }

    @Override
    public Date getDate(long columnIndex) {
        Date date = (Date) cells[(int) columnIndex];
        return date == null ? null : new Date(date.getTime());
    }

    @Override
    public boolean isNull(long columnIndex) {
        return cells[(int) columnIndex] == null;
    }

    @Override
    public boolean isNullLink(long columnIndex) {
        return cells[(int) columnIndex] == null;
    }

    @Override
    public long getLink(long columnIndex) {
        return ((UncheckedRow) cells[(int) columnIndex]).index;
    }

    @Override
    public OsList getModelList(long columnIndex) {
        return new OsList(this, columnIndex);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.set(this, columnIndex, value);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.set(this, columnIndex, value);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.set(this, columnIndex, value);
    }

    @Override
    public void setDate(long columnIndex, Date date) {
        table.set(this, columnIndex, new Date(date.getTime()));
    }

    @Override
    public void setNull(long columnIndex) {
        table.set(this, columnIndex, null);
    }

    @Override
    public void setLink(long columnIndex, long value) {
        table.set(this, columnIndex, table.getLinkTarget(columnIndex).getUncheckedRow(value));
    }

    @Override
    public void nullifyLink(long columnIndex) {
        table.set(this, columnIndex, null);
    }
}
