/*
 * Stand-in for Realm Java (io.realm.internal.Row): in-memory, no native library.
 */
package io.realm.internal;

import java.util.Date;

/**
 * One row of a table, read and written by column index. The one-letter methods are the names the
 * generated proxies call the same members by.
 */
public interface Row {
    Table getTable();

    long getIndex();

    boolean isAttached();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    String getString(long columnIndex);

    Date getDate(long columnIndex);

    boolean isNull(long columnIndex);

    boolean isNullLink(long columnIndex);

    long getLink(long columnIndex);

    OsList getModelList(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setString(long columnIndex, String value);

    void setDate(long columnIndex, Date date);

    void setNull(long columnIndex);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);

    default Table c() {
        return getTable();
    }

    default boolean g() {
        return isAttached();
    }

    default long m(long columnIndex) {
        return getLong(columnIndex);
    }

    default boolean j(long columnIndex) {
        return getBoolean(columnIndex);
    }

    default String n(long columnIndex) {
        return getString(columnIndex);
    }

    default Date t(long columnIndex) {
        return getDate(columnIndex);
    }

    default boolean v(long columnIndex) {
        return isNull(columnIndex);
    }

    default boolean d(long columnIndex) {
        return isNullLink(columnIndex);
    }

    default long k(long columnIndex) {
        return getLink(columnIndex);
    }

    default OsList q(long columnIndex) {
        return getModelList(columnIndex);
    }

    default void r(long columnIndex, long value) {
        setLong(columnIndex, value);
    }

    default void h(long columnIndex, boolean value) {
        setBoolean(columnIndex, value);
    }

    default void a(long columnIndex, String value) {
        setString(columnIndex, value);
    }

    default void x(long columnIndex, Date date) {
        setDate(columnIndex, date);
    }

    default void e(long columnIndex) {
        setNull(columnIndex);
    }

    default void o(long columnIndex, long value) {
        setLink(columnIndex, value);
    }

    default void z(long columnIndex) {
        nullifyLink(columnIndex);
    }
}
