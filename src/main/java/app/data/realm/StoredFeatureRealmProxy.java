/*
 * Maps StoredFeature objects onto a one-column table whose only field, the String StoredFeature,
 * is also its primary key. The static block builds the expected schema, and the nested column info
 * looks up that column's index in the live schema. A proxy is bound once, through r(), to the
 * realm, row and column info in the shared object context, and its getter then reads that row.
 * Because the key cannot be set on a bound proxy, copyOrUpdate either returns a proxy on the row
 * already holding the key or creates a row with it. createDetachedCopy copies the key onto a plain
 * StoredFeature.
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

import se.dravavia.tesapp.data.models.StoredFeature;

public class StoredFeatureRealmProxy extends StoredFeature
        implements RealmObjectProxy, StoredFeatureInterface {

    /**
     * Holds the single column index the getter reads; super(1) matches the one column resolved in
     * the constructor.
     */
    public static final class StoredFeatureColumnInfo extends ColumnInfo {
        public long StoredFeatureIndex;

        public StoredFeatureColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("StoredFeature");
            this.StoredFeatureIndex = b("StoredFeature", objectSchemaInfo);
        }

        // Copies the column indices from one column info to another.
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast to this class, so column info of another model throws
            // ClassCastException.
            final StoredFeatureColumnInfo src = (StoredFeatureColumnInfo) rawSrc;
            final StoredFeatureColumnInfo dst = (StoredFeatureColumnInfo) rawDst;
            dst.StoredFeatureIndex = src.StoredFeatureIndex;
        }
    }

    public StoredFeatureColumnInfo columnInfo;
    /**
     * Stays null until r() assigns it from the object context, and r() treats a non-null value as
     * already bound.
     */
    public ProxyState<StoredFeature> proxyState;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public static final List<String> FIELD_NAMES;
    static {
        // Schema of the StoredFeature table; its only field is the primary key.
        long[] persistedProperties = new long[1];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("StoredFeature", Property.a(RealmFieldType.STRING, false), true, true);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("StoredFeature", null);
        OsObjectSchemaInfo.nativeAddProperties(info.f_3, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;

        List<String> fieldNames = new ArrayList<String>(1);
        fieldNames.add("StoredFeature");
        // Unmodifiable, so any add or remove on the name list throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public StoredFeatureRealmProxy() {
        proxyState.c();
    }

    // Binds this proxy to the realm, row and column info of the current object context.
    @Override
    public void r() {
        // Once bound, a proxy keeps its binding and ignores later contexts.
        if (proxyState != null) {
            return;
        }
        // copyOrUpdate fills this context's a to e fields just before building a proxy on an
        // existing row.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        this.columnInfo = (StoredFeatureColumnInfo) context.c;
        proxyState = new ProxyState<StoredFeature>(this);
        proxyState.f_3 = context.a;
        proxyState.d = context.b;
        proxyState.g = context.d;
        proxyState.h = context.e;
    }

    @Override
    public String realmGet$StoredFeature() {
        proxyState.f_3.d();
        // Calls d() on the bound realm, then reads the key string from the bound row.
        return proxyState.d.n(columnInfo.StoredFeatureIndex);
    }

    @Override
    public void realmSet$StoredFeature(String value) {
        if (proxyState.c) {
            // default value of the primary key is always ignored.
            return;
        }

        // Outside construction this setter always throws after d(), so a bound object's key is
        // fixed; copyOrUpdate hands keys to n0 instead.
        proxyState.f_3.d();
        // Primary Key
        throw new RealmException("Primary key field 'StoredFeature' cannot be changed after object was created.");
    }

    public static StoredFeature copyOrUpdate(Realm realm, StoredFeature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // For an object already bound to a realm, a g value differing from this realm's throws and
        // an equal h.f_3 string returns it unchanged; other cases are copied.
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
        // A source already copied in this operation returns its cached proxy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StoredFeature) cachedRealmObject;
        }

        StoredFeature realmObject = null;
        boolean canUpdate = update;
        // With update set, a row already holding the key is reused; since the key is the only
        // field, nothing is copied onto that row afterwards.
        if (canUpdate) {
            Table table = realm.n.h(StoredFeature.class);
            RealmSchema schema = realm.n;
            schema.a();
            long pkColumnIndex = ((StoredFeatureColumnInfo) schema.f.a(StoredFeature.class)).StoredFeatureIndex;
            long rowIndex;
            String value = object.realmGet$StoredFeature();
            // A null key is searched with c() and a non-null one with d(); -1 is treated as no row
            // and clears canUpdate.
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
                    ColumnInfo columnInfo = rowSchema.f.a(StoredFeature.class);
                    List<String> excludeFields = Collections.emptyList();
                    // The context is filled right before construction so r() can bind the proxy to
                    // this realm, row and column info.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new StoredFeatureRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // a() runs on the context in finally whether or not building the proxy throws.
                    objectContext.a();
                }
            }
        }
        // Reached when update is false or no row held the key; n0 then creates a row carrying the
        // source's key, and the result is cached.
        if (!canUpdate) {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (StoredFeature) cachedCopy;
            } else {
                realmObject = realm.n0(StoredFeature.class, object.realmGet$StoredFeature(), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    public static StoredFeature createDetachedCopy(StoredFeature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Both a null source and a depth past maxDepth return null; with maxDepth 0, depth 1 gives
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StoredFeature unmanagedObject;
        // Example: cached at depth 3 and met at depth 1, the same instance is refilled and its
        // depth set to 1; met at depth 4, it is returned as cached.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (StoredFeature) cachedObject.b;
            }
            unmanagedObject = (StoredFeature) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new StoredFeature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The key is the only field there is to copy.
        unmanagedObject.realmSet$StoredFeature(realmObject.realmGet$StoredFeature());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as StoredFeature = proxy[{StoredFeature:null}] when the key is null.
        StringBuilder stringBuilder = new StringBuilder("StoredFeature = proxy[");
        stringBuilder.append("{StoredFeature:");
        stringBuilder.append(realmGet$StoredFeature() != null ? realmGet$StoredFeature() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the proxy state of this object.
    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the realm's h.f_3 string, the table name and the row index, the same three values
        // equals compares.
        String realmName = proxyState.f_3.h.f_3;
        String tableName = proxyState.d.c().k();
        long rowIndex = proxyState.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits; row 4294967297 (2^32 + 1) gives 4294967297 ^ 1
        // = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // An exact class match is required, so proxies of other models or subclasses never compare
        // equal.
        if (StoredFeatureRealmProxy.class != o.getClass()) return false;

        StoredFeatureRealmProxy aStoredFeature = (StoredFeatureRealmProxy) o;

        String path = proxyState.f_3.h.f_3;
        String otherPath = aStoredFeature.proxyState.f_3.h.f_3;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d.c().k();
        String otherTableName = aStoredFeature.proxyState.d.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies on the same realm and table are equal only when their row indices match.
        if (proxyState.d.getIndex() != aStoredFeature.proxyState.d.getIndex()) return false;

        return true;
    }
}
