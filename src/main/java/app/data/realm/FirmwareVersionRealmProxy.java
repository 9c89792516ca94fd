/*
 * Maps FirmwareVersion objects onto a five-column table whose String Version column is the primary
 * key, alongside three more String columns and an int Checksum. The static block builds the
 * expected table schema, and the nested column info looks up each column's index in the live
 * schema by name. A proxy is bound once, through r(), to the realm, row and column info held in
 * the shared object context; after that each getter and setter reads or writes that row by column
 * index. copyOrUpdate brings an object into a realm by reusing the row that already has its
 * Version or by creating one. createDetachedCopy goes the other way and fills a plain
 * FirmwareVersion from a managed one.
 */
package app.data.realm;

import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.BaseRealm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.FirmwareVersion;

public class FirmwareVersionRealmProxy extends FirmwareVersion
        implements RealmObjectProxy, VersionedDataInterface {

    /**
     * Holds one column index for each of the five FirmwareVersion fields; every getter and setter
     * passes one of these to the row, so they must match the live table layout.
     */
    public static final class FirmwareVersionColumnInfo extends ColumnInfo {
        public long VersionIndex;
        public long DataLengthIndex;
        public long DecodedDataLengthIndex;
        public long DataIndex;
        public long ChecksumIndex;

        /**
         * Each index is looked up by its column name in the "FirmwareVersion" object schema;
         * super(5) is given the same count as the five fields resolved here.
         */
        public FirmwareVersionColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FirmwareVersion");
            this.VersionIndex = b("Version", objectSchemaInfo);
            this.DataLengthIndex = b("DataLength", objectSchemaInfo);
            this.DecodedDataLengthIndex = b("DecodedDataLength", objectSchemaInfo);
            this.DataIndex = b("Data", objectSchemaInfo);
            this.ChecksumIndex = b("Checksum", objectSchemaInfo);
        }

        // Copies the column indices from one column info to another.
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this class, so column info of another model throws
            // ClassCastException; after the five copies dst resolves exactly the columns src does.
            final FirmwareVersionColumnInfo src = (FirmwareVersionColumnInfo) rawSrc;
            final FirmwareVersionColumnInfo dst = (FirmwareVersionColumnInfo) rawDst;
            dst.VersionIndex = src.VersionIndex;
            dst.DataLengthIndex = src.DataLengthIndex;
            dst.DecodedDataLengthIndex = src.DecodedDataLengthIndex;
            dst.DataIndex = src.DataIndex;
            dst.ChecksumIndex = src.ChecksumIndex;
        }
    }

    /**
     * Assigned in r() from the object context's column info; every accessor takes its column index
     * from here.
     */
    public FirmwareVersionColumnInfo columnInfo;
    /**
     * Stays null until r() binds it, and r() treats a non-null value as already bound.
     */
    public ProxyState<FirmwareVersion> proxyState;
    /**
     * Built once in the static block from five persisted properties and an empty computed list.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Lists the fields in the same order as the schema properties; being unmodifiable, any add or
     * remove throws UnsupportedOperationException.
     */
    public static final List<String> FIELD_NAMES;
    static {
        // Schema of the FirmwareVersion table; Version is the primary key.
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        // Version is the only property created with both trailing flags true; the other three
        // String columns pass false for both.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("Version", Property.a(stringType, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("DataLength", Property.a(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("DecodedDataLength", Property.a(stringType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("Data", Property.a(stringType, false), false, false);
        // Checksum is the only INTEGER column and the only one whose Property.a call passes true.
        persistedProperties[4] = Property.nativeCreatePersistedProperty("Checksum", Property.a(RealmFieldType.INTEGER, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("FirmwareVersion", null);
        // The five persisted properties and the empty computed array are added to info through its
        // f_3 field before info is published as the expected schema.
        OsObjectSchemaInfo.nativeAddProperties(info.f_3, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;

        List<String> fieldNames = new ArrayList<String>(5);
        fieldNames.add("Version");
        fieldNames.add("DataLength");
        fieldNames.add("DecodedDataLength");
        fieldNames.add("Data");
        fieldNames.add("Checksum");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public FirmwareVersionRealmProxy() {
        proxyState.c();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void r() {
        // Binding happens once: a proxy that already has a state keeps it and ignores whatever the
        // context now holds.
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate fills this context's a to e fields just before it constructs a proxy on an
        // existing row, and r() reads those same five fields.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        this.columnInfo = (FirmwareVersionColumnInfo) context.c;
        // The context values are copied into the proxy state one by one, so reassigning the
        // context's fields later leaves this proxy's binding as it was.
        proxyState = new ProxyState<FirmwareVersion>(this);
        proxyState.f_3 = context.a;
        proxyState.d = context.b;
        proxyState.g = context.d;
        proxyState.h = context.e;
    }

    @Override
    public String realmGet$Version() {
        // Each getter first calls d() on the bound realm and then reads its column from the bound
        // row by index.
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.VersionIndex);
    }

    @Override
    public void realmSet$Version(String value) {
        if (proxyState.c) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction this setter has no writing path: after d() it always throws, and
        // copyOrUpdate passes the key to n0 rather than calling it.
        proxyState.f_3.d();
        // Primary Key
        throw new RealmException("Primary key field 'Version' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$DataLength() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.DataLengthIndex);
    }

    @Override
    public void realmSet$DataLength(String value) {
        // While under construction only accepted default values are written, straight to the table.
        if (proxyState.c) {
            // proxyState.g is copied from context.d, which copyOrUpdate sets to false, so proxies
            // built there drop values passed here during construction.
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            // A null goes through s() on the table and any other string through t(), both at this
            // row's index with a trailing true.
            if (value == null) {
                row.c().s(columnInfo.DataLengthIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.DataLengthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f_3.d();
        // Once construction is over, null is written through e() on the row and any other string
        // through a().
        if (value == null) {
            proxyState.d.e(columnInfo.DataLengthIndex);
            return;
        }
        proxyState.d.a(columnInfo.DataLengthIndex, value);
    }

    @Override
    public String realmGet$DecodedDataLength() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.DecodedDataLengthIndex);
    }

    @Override
    public void realmSet$DecodedDataLength(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.DecodedDataLengthIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.DecodedDataLengthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.DecodedDataLengthIndex);
            return;
        }
        proxyState.d.a(columnInfo.DecodedDataLengthIndex, value);
    }

    @Override
    public String realmGet$Data() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.DataIndex);
    }

    @Override
    public void realmSet$Data(String value) {
        // Same two-branch pattern as realmSet$DataLength, applied to the Data column.
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.DataIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.DataIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.DataIndex);
            return;
        }
        proxyState.d.a(columnInfo.DataIndex, value);
    }

    @Override
    public int realmGet$Checksum() {
        proxyState.f_3.d();
        // The value read through m() is cast to int, so only its low 32 bits survive; a stored
        // 4294967301 (2^32 + 5) would read back as 5.
        return (int) proxyState.d.m(columnInfo.ChecksumIndex);
    }

    @Override
    public void realmSet$Checksum(int value) {
        // An int cannot be null, so unlike the String setters there is no null branch here or in
        // the managed path below.
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().r(columnInfo.ChecksumIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.f_3.d();
        proxyState.d.r(columnInfo.ChecksumIndex, value);
    }

    public static FirmwareVersion copyOrUpdate(Realm realm, FirmwareVersion object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // For an object already bound to a realm, a g value differing from this realm's throws,
        // and an equal h.f_3 string returns the object unchanged; any other case is copied as if
        // unmanaged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m().f_3 != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).m().f_3;
            if (otherRealm.g != realm.g) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.h.f_3.equals(realm.h.f_3)) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        // The cache maps each source object to its managed counterpart, so meeting the same source
        // twice within one copy yields the same proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FirmwareVersion) cachedRealmObject;
        }

        FirmwareVersion realmObject = null;
        boolean canUpdate = update;
        // With update set, the row holding the same Version is looked for first; copying Version
        // "2.1" when such a row exists overwrites its other four fields, while a miss falls
        // through to creating a row.
        if (canUpdate) {
            Table table = realm.n.h(FirmwareVersion.class);
            RealmSchema schema = realm.n;
            schema.a();
            long pkColumnIndex = ((FirmwareVersionColumnInfo) schema.f.a(FirmwareVersion.class)).VersionIndex;
            long rowIndex;
            String value = object.realmGet$Version();
            // A null key is searched with c() and a non-null one with d(); a result of -1 is
            // treated as no row and clears canUpdate.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.n;
                    rowSchema.a();
                    ColumnInfo columnInfo = rowSchema.f.a(FirmwareVersion.class);
                    List<String> excludeFields = Collections.emptyList();
                    // Filling the context right before construction lets r() bind the new proxy to
                    // this realm, row and column info, with an empty exclude list.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new FirmwareVersionRealmProxy();
                    // The proxy is cached before any field is copied, so a repeat lookup of this
                    // source during the copy finds it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Because a() sits in finally, it runs on the context whether or not building
                    // the proxy throws.
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            // Version is skipped because it is the key the row was found by; the four other fields
            // are overwritten from the source.
            realmObject.realmSet$DataLength(object.realmGet$DataLength());
            realmObject.realmSet$DecodedDataLength(object.realmGet$DecodedDataLength());
            realmObject.realmSet$Data(object.realmGet$Data());
            realmObject.realmSet$Checksum(object.realmGet$Checksum());
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (FirmwareVersion) cachedCopy;
            } else {
                // n0 creates the row with the source's Version as its key; the result is cached
                // before the remaining four fields are copied, in the same order as the update
                // branch.
                realmObject = realm.n0(FirmwareVersion.class, object.realmGet$Version(), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.realmSet$DataLength(object.realmGet$DataLength());
                realmObject.realmSet$DecodedDataLength(object.realmGet$DecodedDataLength());
                realmObject.realmSet$Data(object.realmGet$Data());
                realmObject.realmSet$Checksum(object.realmGet$Checksum());
            }
        }
        return realmObject;
    }

    public static FirmwareVersion createDetachedCopy(FirmwareVersion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth nothing is copied: with maxDepth 0, depth 0 is copied and depth 1 returns
        // null.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FirmwareVersion unmanagedObject;
        // Example: cached at depth 3 and met again at depth 1, 1 < 3, so the same unmanaged
        // instance is refilled and its depth lowered to 1; met at depth 4, the cached copy is
        // returned untouched.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (FirmwareVersion) cachedObject.b;
            }
            unmanagedObject = (FirmwareVersion) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // A new unmanaged object is cached together with its depth before its fields are
            // filled.
            unmanagedObject = new FirmwareVersion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // All five fields, the Version key included, are copied onto the unmanaged object.
        unmanagedObject.realmSet$Version(realmObject.realmGet$Version());
        unmanagedObject.realmSet$DataLength(realmObject.realmGet$DataLength());
        unmanagedObject.realmSet$DecodedDataLength(realmObject.realmGet$DecodedDataLength());
        unmanagedObject.realmSet$Data(realmObject.realmGet$Data());
        unmanagedObject.realmSet$Checksum(realmObject.realmGet$Checksum());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object RealmObject.isValid rejects prints only "Invalid object", and no getter is
        // called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as FirmwareVersion =
        // proxy[{Version:1.0},{DataLength:null},{DecodedDataLength:12},{Data:AB},{Checksum:7}],
        // spelling out null strings as "null".
        StringBuilder stringBuilder = new StringBuilder("FirmwareVersion = proxy[");
        stringBuilder.append("{Version:");
        stringBuilder.append(realmGet$Version() != null ? realmGet$Version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DataLength:");
        stringBuilder.append(realmGet$DataLength() != null ? realmGet$DataLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DecodedDataLength:");
        stringBuilder.append(realmGet$DecodedDataLength() != null ? realmGet$DecodedDataLength() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Data:");
        stringBuilder.append(realmGet$Data() != null ? realmGet$Data() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Checksum:");
        stringBuilder.append(realmGet$Checksum());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the proxy state of this object.
    @Override
    public ProxyState<?> m() {
        // copyOrUpdate reads f_3 from the state returned here to tell whether an incoming object
        // is already bound to a realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the three values equals compares, namely the realm's h.f_3 string, the table name
        // and the row index, so equal proxies share a hash; each is mixed in as 31 * result + hash
        // starting from 17.
        String realmName = proxyState.f_3.h.f_3;
        String tableName = proxyState.d.c().k();
        long rowIndex = proxyState.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: row 5 gives 5, while row 4294967297 (2^32 + 1)
        // gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so proxies of other models or subclasses are never
        // equal to this one.
        if (FirmwareVersionRealmProxy.class != o.getClass()) return false;

        FirmwareVersionRealmProxy aFirmwareVersion = (FirmwareVersionRealmProxy) o;

        String path = proxyState.f_3.h.f_3;
        String otherPath = aFirmwareVersion.proxyState.f_3.h.f_3;
        // Two null strings count as equal here; a null on only one side makes the proxies unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d.c().k();
        String otherTableName = aFirmwareVersion.proxyState.d.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality depends only on realm, table and row index, never on the field values.
        if (proxyState.d.getIndex() != aFirmwareVersion.proxyState.d.getIndex()) return false;

        return true;
    }
}
