/*
 * Stand-in for Realm Java (io.realm.internal.SortDescriptor): in-memory, no native library.
 */
package io.realm.internal;

/**
 * The field paths results are sorted by, each ascending or not.
 */
public class SortDescriptor {
    final long[][] columnPaths;
    final boolean[] ascending;

    SortDescriptor(long[][] columnPaths, boolean[] ascending) {
        this.columnPaths = columnPaths;
        this.ascending = ascending;
    }
}
