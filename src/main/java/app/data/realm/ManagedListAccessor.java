/*
 * Bundles a Realm instance, an element class and a native list so subclasses need only supply the
 * typed add, get, insert, set and validity operations; the null-slot and emptiness operations here
 * call OsList static native methods with list.f.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.internal.OsList;

/**
 * Helper class to operate on a  {@link OsList}.
 */
public abstract class ManagedListAccessor<T> {
    public final BaseRealm realm;
    public final Class<T> elementClass;
    public final OsList list;

    public ManagedListAccessor(BaseRealm realm, OsList list, Class<T> clazz) {
        this.realm = realm;
        this.elementClass = clazz;
        this.list = list;
    }

    public abstract void add(Object value);

    public abstract void addUnchecked(Object value);

    public abstract T get(int index);

    public abstract void insert(int index, Object value);

    public abstract boolean isValid();

    public abstract void set(int index, Object value);

    public void insertNull(int index) {
        OsList.nativeInsertNull(this.list.f, index);
    }

    public final boolean isEmpty() {
        // Any native size of zero or below counts as empty.
        return OsList.nativeSize(this.list.f) <= 0L;
    }

    public void setNull(int index) {
        OsList.nativeSetNull(this.list.f, index);
    }
}
