/*
 * Stand-in for Realm Java (io.realm.internal.fields.FieldDescriptor): in-memory, no native
 * library.
 */
package io.realm.internal.fields;

/**
 * The columns a field path ("a.b" follows the link a) runs through, and the tables they are in.
 */
public class FieldDescriptor {
    private final long[] columnIndices;
    private final long[] nativeTablePointers;

    public FieldDescriptor(long[] columnIndices, long[] nativeTablePointers) {
        this.columnIndices = columnIndices;
        this.nativeTablePointers = nativeTablePointers;
    }

    public long[] getColumnIndices() {
        return columnIndices;
    }

    public long[] getNativeTablePointers() {
        return nativeTablePointers;
    }

    // Names the project's code calls (R8's names for the members above)
    public long[] d() {
        return getColumnIndices();
    }

    public long[] e() {
        return getNativeTablePointers();
    }
}
