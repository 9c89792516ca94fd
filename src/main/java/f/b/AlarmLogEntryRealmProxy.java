/*
 * Maps the AlarmLogEntry model onto a Realm table. A nested class resolves the eight column
 * indices, a static block builds the expected schema and field-name list, and the proxy's getters
 * and setters go to the current row through those indices. A managed proxy gets its realm, row and
 * column info from the shared object context that copyOrUpdate fills just before constructing one,
 * and r() moves that context into d_4. copyOrUpdate and createDetachedCopy move values between
 * plain objects and rows, and both use a caller's cache so an object reached twice maps to one
 * result. Equality and hashing rest on realm path, table name and row index, not on field values.
 */
package f.b;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.AlarmLogEntry;

/**
 * Stands wherever an AlarmLogEntry is expected, but every realmGet$ and realmSet$ here works on
 * the row held in d_4, using the column indices held in c, once r() has set both.
 */
public class AlarmLogEntryRealmProxy extends AlarmLogEntry
    implements RealmObjectProxy, AlarmLogEntryRealmProxyInterface {

    // Column indices of the AlarmLogEntry table.
    public static final class AlarmLogEntryColumnInfo extends ColumnInfo {
        public long c; // AlarmSerialNumber
        public long d; // AlarmCode
        public long e; // CareTaker
        public long f; // AlarmReceivedTime
        public long g; // AlarmHandled
        public long h; // AlarmRespondedTime
        public long i; // AlarmRespondedName
        public long j; // AlarmType

        /**
         * The 8 given to super equals the number of columns looked up below, so adding a column
         * means changing the count, adding a lookup here and adding a copy line in c(ColumnInfo,
         * ColumnInfo).
         */
        public AlarmLogEntryColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AlarmLogEntry");
            this.c = b("AlarmSerialNumber", objectSchemaInfo);
            this.d = b("AlarmCode", objectSchemaInfo);
            this.e = b("CareTaker", objectSchemaInfo);
            this.f = b("AlarmReceivedTime", objectSchemaInfo);
            this.g = b("AlarmHandled", objectSchemaInfo);
            this.h = b("AlarmRespondedTime", objectSchemaInfo);
            this.i = b("AlarmRespondedName", objectSchemaInfo);
            this.j = b("AlarmType", objectSchemaInfo);
        }

        /**
         * Every index field must be copied here. A column added to this class needs its own line,
         * or dst keeps the index it had before.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AlarmLogEntryRealmProxy.AlarmLogEntryColumnInfo src = (AlarmLogEntryRealmProxy.AlarmLogEntryColumnInfo) rawSrc;
            final AlarmLogEntryRealmProxy.AlarmLogEntryColumnInfo dst = (AlarmLogEntryRealmProxy.AlarmLogEntryColumnInfo) rawDst;
            dst.c = src.c;
            dst.d = src.d;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
        }
    }

    /**
     * Built once in the static block and shared by every proxy. Its column names must match the
     * ones AlarmLogEntryColumnInfo looks up.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Unmodifiable, and in the same order as the columns added to the builder.
     */
    public static final List<String> b;

    // Expected schema of the AlarmLogEntry table and its field names.
    static {
        // The 8 matches the eight columns added below. AlarmSerialNumber is the primary key, as
        // realmSet$AlarmSerialNumber and the lookup in copyOrUpdate show.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AlarmLogEntry", 8, 0);
        builder.c("AlarmSerialNumber", RealmFieldType.STRING, true, true, false);
        builder.c("AlarmCode", RealmFieldType.STRING, false, false, false);
        builder.c("CareTaker", RealmFieldType.STRING, false, false, false);
        builder.c("AlarmReceivedTime", RealmFieldType.DATE, false, false, false);
        builder.c("AlarmHandled", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("AlarmRespondedTime", RealmFieldType.DATE, false, false, false);
        builder.c("AlarmRespondedName", RealmFieldType.STRING, false, false, false);
        builder.c("AlarmType", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.d();

        ArrayList<String> fieldNames = new ArrayList<String>(8);
        fieldNames.add("AlarmSerialNumber");
        fieldNames.add("AlarmCode");
        fieldNames.add("CareTaker");
        fieldNames.add("AlarmReceivedTime");
        fieldNames.add("AlarmHandled");
        fieldNames.add("AlarmRespondedTime");
        fieldNames.add("AlarmRespondedName");
        fieldNames.add("AlarmType");
        b = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only in r(), from the context's column info. Every accessor reads its column index from
     * here, so accessors work only after r() has run.
     */
    public AlarmLogEntryRealmProxy.AlarmLogEntryColumnInfo c;
    /**
     * Stays null until r() runs, which is how r() knows to do its work once. Its f_3 holds the
     * realm and its d holds the row that every accessor uses.
     */
    public ProxyState<AlarmLogEntry> d_4;

    public AlarmLogEntryRealmProxy() {
        d_4.c();
    }

    /**
     * Runs its body once, because later calls return as soon as d_4 is set. It reads the context
     * that copyOrUpdate fills just before building a proxy, so it must run while that context is
     * still populated.
     */
    @Override
    public void r() {
        if (this.d_4 != null) {
            return;
        }

        // The context supplies four values to the proxy: the column info, the realm (f_3), the row
        // (d) and the flag context.d, which becomes d_4.g and decides below whether the setters
        // write during the d_4.c phase.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        this.c = (AlarmLogEntryRealmProxy.AlarmLogEntryColumnInfo) context.c;
        this.d_4 = new ProxyState<AlarmLogEntry>(this);
        d_4.f_3 = context.a;
        d_4.d = context.b;
        d_4.g = context.d;
        d_4.h = context.e;
    }

    // AlarmSerialNumber

    @Override
    public java.lang.String realmGet$AlarmSerialNumber() {
        // The column is chosen by c.c, the AlarmSerialNumber index. d_4.f_3.d() is called before
        // any row read, as in every getter here.
        d_4.f_3.d();
        return (java.lang.String) d_4.d.n(c.c);
    }

    @Override
    public void realmSet$AlarmSerialNumber(java.lang.String value) {
        // While d_4.c is set the call is ignored. Otherwise it always throws after d_4.f_3.d(), so
        // the key can only be given when the row is created, as copyOrUpdate does through realm.n0.
        if (d_4.c) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        d_4.f_3.d();
        // The message tells the caller the key is fixed, so code that must change a serial number
        // has to create a new object rather than call this setter.
        throw new io.realm.exceptions.RealmException("Primary key field 'AlarmSerialNumber' cannot be changed after object was created.");
    }

    // AlarmCode

    @Override
    public java.lang.String realmGet$AlarmCode() {
        d_4.f_3.d();
        return (java.lang.String) d_4.d.n(c.d);
    }

    @Override
    public void realmSet$AlarmCode(java.lang.String value) {
        // Each nullable setter follows the same pattern. While d_4.c is set, the call does nothing
        // unless d_4.g is set too; in that case it writes through the row's table at the row's
        // index, with null and non-null values taking separate calls. In the other case,
        // d_4.f_3.d() runs first, then null goes to e and other values go to a.
        if (d_4.c) {
            if (!d_4.g) {
                return;
            }
            final Row row = d_4.d;
            if (value == null) {
                row.c().s(c.d, row.getIndex(), true);
            } else {
                row.c().t(c.d, row.getIndex(), value, true);
            }
            return;
        }

        d_4.f_3.d();
        if (value == null) {
            d_4.d.e(c.d);
            return;
        }
        d_4.d.a(c.d, value);
    }

    // CareTaker

    @Override
    public java.lang.String realmGet$CareTaker() {
        d_4.f_3.d();
        return (java.lang.String) d_4.d.n(c.e);
    }

    @Override
    public void realmSet$CareTaker(java.lang.String value) {
        // Same pattern as realmSet$AlarmCode, for column c.e.
        if (d_4.c) {
            if (!d_4.g) {
                return;
            }
            final Row row = d_4.d;
            if (value == null) {
                row.c().s(c.e, row.getIndex(), true);
            } else {
                row.c().t(c.e, row.getIndex(), value, true);
            }
            return;
        }

        d_4.f_3.d();
        if (value == null) {
            d_4.d.e(c.e);
            return;
        }
        d_4.d.a(c.e, value);
    }

    // AlarmReceivedTime

    @Override
    public java.util.Date realmGet$AlarmReceivedTime() {
        d_4.f_3.d();
        // When d_4.d.v reports true for column c.f, null is returned without asking t for a Date,
        // so callers must accept a null received time.
        if (d_4.d.v(c.f)) {
            return null;
        }
        return (java.util.Date) d_4.d.t(c.f);
    }

    @Override
    public void realmSet$AlarmReceivedTime(java.util.Date value) {
        // Same pattern as realmSet$AlarmCode, but non-null dates go through p on the table and x
        // on the row.
        if (d_4.c) {
            if (!d_4.g) {
                return;
            }
            final Row row = d_4.d;
            if (value == null) {
                row.c().s(c.f, row.getIndex(), true);
            } else {
                row.c().p(c.f, row.getIndex(), value, true);
            }
            return;
        }

        d_4.f_3.d();
        if (value == null) {
            d_4.d.e(c.f);
            return;
        }
        d_4.d.x(c.f, value);
    }

    // AlarmHandled

    @Override
    public boolean realmGet$AlarmHandled() {
        d_4.f_3.d();
        // The boolean cast unboxes the value, and the getter has no null branch.
        return (boolean) d_4.d.j(c.g);
    }

    @Override
    public void realmSet$AlarmHandled(boolean value) {
        // A primitive boolean cannot be null, so unlike the other setters there is only one write
        // call on each path.
        if (d_4.c) {
            if (!d_4.g) {
                return;
            }
            final Row row = d_4.d;
            row.c().o(c.g, row.getIndex(), value, true);
            return;
        }

        d_4.f_3.d();
        d_4.d.h(c.g, value);
    }

    // AlarmRespondedTime

    @Override
    public java.util.Date realmGet$AlarmRespondedTime() {
        d_4.f_3.d();
        // As in realmGet$AlarmReceivedTime, a true result from v means null, here for column c.h.
        if (d_4.d.v(c.h)) {
            return null;
        }
        return (java.util.Date) d_4.d.t(c.h);
    }

    @Override
    public void realmSet$AlarmRespondedTime(java.util.Date value) {
        // Same date pattern as realmSet$AlarmReceivedTime, for column c.h.
        if (d_4.c) {
            if (!d_4.g) {
                return;
            }
            final Row row = d_4.d;
            if (value == null) {
                row.c().s(c.h, row.getIndex(), true);
            } else {
                row.c().p(c.h, row.getIndex(), value, true);
            }
            return;
        }

        d_4.f_3.d();
        if (value == null) {
            d_4.d.e(c.h);
            return;
        }
        d_4.d.x(c.h, value);
    }

    // AlarmRespondedName

    @Override
    public java.lang.String realmGet$AlarmRespondedName() {
        d_4.f_3.d();
        return (java.lang.String) d_4.d.n(c.i);
    }

    @Override
    public void realmSet$AlarmRespondedName(java.lang.String value) {
        // Same pattern as realmSet$AlarmCode, for column c.i.
        if (d_4.c) {
            if (!d_4.g) {
                return;
            }
            final Row row = d_4.d;
            if (value == null) {
                row.c().s(c.i, row.getIndex(), true);
            } else {
                row.c().t(c.i, row.getIndex(), value, true);
            }
            return;
        }

        d_4.f_3.d();
        if (value == null) {
            d_4.d.e(c.i);
            return;
        }
        d_4.d.a(c.i, value);
    }

    // AlarmType

    @Override
    public java.lang.String realmGet$AlarmType() {
        d_4.f_3.d();
        return (java.lang.String) d_4.d.n(c.j);
    }

    @Override
    public void realmSet$AlarmType(java.lang.String value) {
        // Same pattern as realmSet$AlarmCode, for column c.j.
        if (d_4.c) {
            if (!d_4.g) {
                return;
            }
            final Row row = d_4.d;
            if (value == null) {
                row.c().s(c.j, row.getIndex(), true);
            } else {
                row.c().t(c.j, row.getIndex(), value, true);
            }
            return;
        }

        d_4.f_3.d();
        if (value == null) {
            d_4.d.e(c.j);
            return;
        }
        d_4.d.a(c.j, value);
    }

    // Creates an unmanaged copy of the object, down to maxDepth.
    public static AlarmLogEntry createDetachedCopy(AlarmLogEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 copies the object, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth) {
            return null;
        }
        // The cache is keyed by the source object and stores the depth at which it was copied. A
        // copy made at depth 2 and reached again at depth 1 is refilled and its depth set to 1,
        // while reaching it at depth 3 returns it unchanged.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlarmLogEntry unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlarmLogEntry();
            // The entry is stored before the fields are copied, so a second visit during the same
            // copy finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AlarmLogEntry)cachedObject.b;
            }
            unmanagedObject = (AlarmLogEntry)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // Values are read through the source's getters, so a managed source is read from its row.
        // The copy is a new AlarmLogEntry rather than a proxy, so it keeps no link to the Realm.
        unmanagedObject.realmSet$AlarmSerialNumber(realmObject.realmGet$AlarmSerialNumber());
        unmanagedObject.realmSet$AlarmCode(realmObject.realmGet$AlarmCode());
        unmanagedObject.realmSet$CareTaker(realmObject.realmGet$CareTaker());
        unmanagedObject.realmSet$AlarmReceivedTime(realmObject.realmGet$AlarmReceivedTime());
        unmanagedObject.realmSet$AlarmHandled(realmObject.realmGet$AlarmHandled());
        unmanagedObject.realmSet$AlarmRespondedTime(realmObject.realmGet$AlarmRespondedTime());
        unmanagedObject.realmSet$AlarmRespondedName(realmObject.realmGet$AlarmRespondedName());
        unmanagedObject.realmSet$AlarmType(realmObject.realmGet$AlarmType());
        return unmanagedObject;
    }

    // Copies the object into the Realm, or updates the row with the same serial number when update is set.
    public static AlarmLogEntry copyOrUpdate(Realm realm, AlarmLogEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy that already has a realm is checked first. A differing g is rejected as an
        // object from another thread's Realm, and an equal path means it is already in this file
        // and is returned as is. Proxies from another file on the same thread fall through and get
        // copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.m().f_3 != null) {
                BaseRealm otherRealm = proxy.m().f_3;
                if (otherRealm.g != realm.g) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h.f_3.equals(realm.h.f_3)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        // A hit returns the proxy made earlier in the same copy, so an object reached twice gets
        // one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AlarmLogEntry) cachedRealmObject;
        }

        AlarmLogEntryRealmProxy realmObject = null;
        AlarmLogEntry result = null;
        // The update path looks the row up by AlarmSerialNumber. A null key goes through table.c
        // and any other key through table.d, and a result of -1 means no such row exists, so
        // update is cleared and the object is created below instead.
        if (update) {
            Table table = realm.n.h(AlarmLogEntry.class);
            RealmSchema schema = realm.n;
            schema.a();
            long pkColumnIndex = ((AlarmLogEntryRealmProxy.AlarmLogEntryColumnInfo) schema.f.a(AlarmLogEntry.class)).c;
            String value = object.realmGet$AlarmSerialNumber();
            long rowIndex;
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    schema = realm.n;
                    schema.a();
                    ColumnInfo columnInfo = schema.f.a(AlarmLogEntry.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The context must be filled before the proxy is constructed, because r()
                    // reads it from there. objectContext.a() sits in finally so it runs even when
                    // construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    // This value becomes d_4.g in r().
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new AlarmLogEntryRealmProxy();
                    result = realmObject;
                    // The proxy is cached before its fields are written, so the same object met
                    // again in this copy maps to this row.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        if (update) {
            // AlarmSerialNumber is not written here: it already matches the row found by it, and
            // its setter throws on a managed proxy.
            realmObject.realmSet$AlarmCode(object.realmGet$AlarmCode());
            realmObject.realmSet$CareTaker(object.realmGet$CareTaker());
            realmObject.realmSet$AlarmReceivedTime(object.realmGet$AlarmReceivedTime());
            realmObject.realmSet$AlarmHandled(object.realmGet$AlarmHandled());
            realmObject.realmSet$AlarmRespondedTime(object.realmGet$AlarmRespondedTime());
            realmObject.realmSet$AlarmRespondedName(object.realmGet$AlarmRespondedName());
            realmObject.realmSet$AlarmType(object.realmGet$AlarmType());
        } else {
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                result = (AlarmLogEntry) cachedProxy;
            } else {
                // The key is passed at creation because realmSet$AlarmSerialNumber cannot set it
                // later. The result is cached before the other seven fields are copied onto the
                // new row.
                result = realm.n0(AlarmLogEntry.class, object.realmGet$AlarmSerialNumber(), false, Collections.emptyList());
                cache.put(object, (RealmObjectProxy) result);
                result.realmSet$AlarmCode(object.realmGet$AlarmCode());
                result.realmSet$CareTaker(object.realmGet$CareTaker());
                result.realmSet$AlarmReceivedTime(object.realmGet$AlarmReceivedTime());
                result.realmSet$AlarmHandled(object.realmGet$AlarmHandled());
                result.realmSet$AlarmRespondedTime(object.realmGet$AlarmRespondedTime());
                result.realmSet$AlarmRespondedName(object.realmGet$AlarmRespondedName());
                result.realmSet$AlarmType(object.realmGet$AlarmType());
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed text without touching its row. Otherwise the result
        // looks like AlarmLogEntry = proxy[{AlarmSerialNumber:...},{AlarmCode:null},...], with
        // null fields shown as null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlarmLogEntry = proxy[");
        stringBuilder.append("{AlarmSerialNumber:");
        stringBuilder.append(realmGet$AlarmSerialNumber() != null ? realmGet$AlarmSerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmCode:");
        stringBuilder.append(realmGet$AlarmCode() != null ? realmGet$AlarmCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CareTaker:");
        stringBuilder.append(realmGet$CareTaker() != null ? realmGet$CareTaker() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmReceivedTime:");
        stringBuilder.append(realmGet$AlarmReceivedTime() != null ? realmGet$AlarmReceivedTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmHandled:");
        // A primitive needs no null check, and StringBuilder writes it as true or false.
        stringBuilder.append(realmGet$AlarmHandled());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmRespondedTime:");
        stringBuilder.append(realmGet$AlarmRespondedTime() != null ? realmGet$AlarmRespondedTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmRespondedName:");
        stringBuilder.append(realmGet$AlarmRespondedName() != null ? realmGet$AlarmRespondedName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmType:");
        stringBuilder.append(realmGet$AlarmType() != null ? realmGet$AlarmType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> m() {
        return d_4;
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so equal proxies hash alike. For example, with
        // both names null and row index 5, the steps give 17, 527, 16337 and then 31·16337+5 =
        // 506452.
        String realmName = d_4.f_3.h.f_3;
        String tableName = d_4.d.c().k();
        long rowIndex = d_4.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the long index into the low ones before narrowing to int, so
        // indices beyond int range still affect the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a plain AlarmLogEntry never equals a proxy, even with the
        // same field values.
        if (o == null || AlarmLogEntryRealmProxy.class != o.getClass()) return false;

        AlarmLogEntryRealmProxy aAlarmLogEntry = (AlarmLogEntryRealmProxy)o;

        String path = d_4.f_3.h.f_3;
        String otherPath = aAlarmLogEntry.d_4.f_3.h.f_3;
        // Two proxies count as equal only when they share the realm path, the table name and the
        // row index, so the same row reached through two proxies is equal, and field values are
        // never compared.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d_4.d.c().k();
        String otherTableName = aAlarmLogEntry.d_4.d.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d_4.d.getIndex() != aAlarmLogEntry.d_4.d.getIndex()) return false;

        return true;
    }

}
