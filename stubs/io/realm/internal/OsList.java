/*
 * Stand-in for Realm Java (io.realm.internal.OsList): in-memory, no native library.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A list column of one row: the rows it links to, in order.
 */
public class OsList {
    public final long nativePtr;
    /** The handle under the name the project's code reads it by. */
    public final long f;
    private final UncheckedRow row;
    private final long columnIndex;

    public OsList(UncheckedRow row, long columnIndex) {
        this.row = row;
        this.columnIndex = columnIndex;
        this.nativePtr = NativeContext.register(this);
        this.f = nativePtr;
    }

    List<UncheckedRow> items() {
        return row.list(columnIndex);
    }

    /** Changes a list inside the running write transaction, so that it can be undone. */
    static void change(UncheckedRow owner, long columnIndex, Consumer<List<UncheckedRow>> change) {
        List<UncheckedRow> items = owner.list(columnIndex);
        List<UncheckedRow> before = new ArrayList<>(items);
        change.accept(items);
        owner.table.sharedRealm.written(owner.table, owner, () -> {
            items.clear();
            items.addAll(before);
        });
    }

    /** A query over the rows of this list, in list order. */
    public TableQuery getQuery() {
        return new TableQuery(getTargetTable(), this::items);
    }

    public Table getTargetTable() {
        return row.table.getLinkTarget(columnIndex);
    }

    public boolean isValid() {
        return row.attached;
    }

    public long size() {
        return items().size();
    }

    public UncheckedRow getUncheckedRow(long index) {
        return items().get((int) index);
    }

    public void addRow(long targetRowIndex) {
        UncheckedRow target = getTargetTable().getUncheckedRow(targetRowIndex);
        change(row, columnIndex, items -> items.add(target));
    }

    public void insertRow(long pos, long targetRowIndex) {
        UncheckedRow target = getTargetTable().getUncheckedRow(targetRowIndex);
        change(row, columnIndex, items -> items.add((int) pos, target));
    }

    public void setRow(long pos, long targetRowIndex) {
        UncheckedRow target = getTargetTable().getUncheckedRow(targetRowIndex);
        change(row, columnIndex, items -> items.set((int) pos, target));
    }

    public void delete(long pos) {
        change(row, columnIndex, items -> items.remove((int) pos));
    }

    public void removeAll() {
        change(row, columnIndex, List::clear);
    }

    public long c() {
        return size();
    }

    public void b(long pos, long targetRowIndex) {
        setRow(pos, targetRowIndex);
    }

    public static void nativeAddRow(long nativePtr, long targetRowIndex) {
        OsList list = NativeContext.find(nativePtr);
        list.addRow(targetRowIndex);
    }

    public static void nativeRemoveAll(long nativePtr) {
        OsList list = NativeContext.find(nativePtr);
        list.removeAll();
    }

    public static long nativeSize(long nativePtr) {
        OsList list = NativeContext.find(nativePtr);
        return list.size();
    }

    public static void nativeInsertNull(long nativePtr, long pos) {
        OsList list = NativeContext.find(nativePtr);
        change(list.row, list.columnIndex, items -> items.add((int) pos, null));
    }

    public static void nativeSetNull(long nativePtr, long pos) {
        OsList list = NativeContext.find(nativePtr);
        change(list.row, list.columnIndex, items -> items.set((int) pos, null));
    }
}
