/*
 * Stand-in for Realm Java (io.realm.internal.NativeContext): in-memory, no native library.
 * The long "native pointers" the code passes around are handles into this table.
 */
package io.realm.internal;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out a handle for an object and finds the object again by its handle.
 */
public final class NativeContext {
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final Map<Long, WeakReference<Object>> OBJECTS = new ConcurrentHashMap<>();
    /** The context tables hand their queries; the in-memory store has nothing to free. */
    public static final NativeContext dummyContext = new NativeContext();

    private NativeContext() {
    }

    static long register(Object object) {
        long ptr = NEXT.getAndIncrement();
        if (ptr % 4096 == 0) {
            OBJECTS.values().removeIf(ref -> ref.get() == null);
        }
        OBJECTS.put(ptr, new WeakReference<>(object));
        return ptr;
    }

    /** Puts object behind an existing handle, in place of what it found there. */
    static void replace(long ptr, Object object) {
        find(ptr);
        OBJECTS.put(ptr, new WeakReference<>(object));
    }

    @SuppressWarnings("unchecked")
    static <T> T find(long ptr) {
        WeakReference<Object> ref = OBJECTS.get(ptr);
        Object object = ref == null ? null : ref.get();
        if (object == null) {
            throw new IllegalStateException("Invalid native pointer: " + ptr);
        }
        return (T) object;
    }
}
