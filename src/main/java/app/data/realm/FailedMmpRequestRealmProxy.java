package app.data.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.mmp.FailedMmpRequest;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

/**
 * Managed proxy for FailedMmpRequest: every accessor reads or writes the row held in proxyState
 * instead of fields of the FailedMmpRequest superclass.
 */
@SuppressWarnings("all")
public class FailedMmpRequestRealmProxy extends FailedMmpRequest
        implements RealmObjectProxy, FailedMmpRequestRealmProxyInterface {

    /**
     * Column indexes of the "MmpRealmObject" table, looked up once by property name.
     */
    public static final class FailedMmpRequestColumnInfo extends ColumnInfo {
        public long mIdIndex;
        public long mDataIndex;
        public long timestampIndex;
        public long sentIndex;

        public FailedMmpRequestColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MmpRealmObject");
            this.mIdIndex = addColumnDetails("mId", objectSchemaInfo);
            this.mDataIndex = addColumnDetails("mData", objectSchemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", objectSchemaInfo);
            this.sentIndex = addColumnDetails("sent", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FailedMmpRequestColumnInfo src = (FailedMmpRequestColumnInfo) rawSrc;
            final FailedMmpRequestColumnInfo dst = (FailedMmpRequestColumnInfo) rawDst;
            dst.mIdIndex = src.mIdIndex;
            dst.mDataIndex = src.mDataIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.sentIndex = src.sentIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MmpRealmObject", 4, 0);
        builder.addPersistedProperty("mId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("mData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sent", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(4);
        fieldNames.add("mId");
        fieldNames.add("mData");
        fieldNames.add("timestamp");
        fieldNames.add("sent");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public FailedMmpRequestColumnInfo columnInfo;
    public ProxyState<FailedMmpRequest> proxyState;

    public FailedMmpRequestRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FailedMmpRequestColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<FailedMmpRequest>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$mId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mIdIndex);
    }

    @Override
    public void realmSet$mId(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$mData() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mDataIndex);
    }

    @Override
    public void realmSet$mData(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mDataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mDataIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mDataIndex);
            return;
        }
        proxyState.row.setString(columnInfo.mDataIndex, value);
    }

    @Override
    public long p() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void d(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.timestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.timestampIndex, value);
    }

    @Override
    public boolean e() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.sentIndex);
    }

    @Override
    public void a(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.sentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.sentIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static FailedMmpRequest copyOrUpdate(Realm realm, FailedMmpRequest object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().realm != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().realm;
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FailedMmpRequest) cachedRealmObject;
        }

        FailedMmpRequest realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(FailedMmpRequest.class);
            long pkColumnIndex = ((FailedMmpRequestColumnInfo) realm.getSchema().getColumnInfo(FailedMmpRequest.class)).mIdIndex;
            String value = object.realmGet$mId();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FailedMmpRequest.class), false, Collections.<String>emptyList());
                    realmObject = new FailedMmpRequestRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row for newObject and copies its fields; linked objects are taken from the cache or
     * copied with the same update flag.
     */
    public static FailedMmpRequest copy(Realm realm, FailedMmpRequest newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FailedMmpRequest) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        FailedMmpRequest realmObject = realm.createObjectInternal(FailedMmpRequest.class, newObject.realmGet$mId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$mData(newObject.realmGet$mData());
        realmObject.d(newObject.p());
        realmObject.a(newObject.e());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static FailedMmpRequest update(Realm realm, FailedMmpRequest realmObject, FailedMmpRequest newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$mData(newObject.realmGet$mData());
        realmObject.d(newObject.p());
        realmObject.a(newObject.e());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static FailedMmpRequest createDetachedCopy(FailedMmpRequest realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FailedMmpRequest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FailedMmpRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FailedMmpRequest) cachedObject.object;
            }
            unmanagedObject = (FailedMmpRequest) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
        unmanagedObject.realmSet$mData(realmObject.realmGet$mData());
        unmanagedObject.d(realmObject.p());
        unmanagedObject.a(realmObject.e());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FailedMmpRequest = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId() != null ? realmGet$mId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mData:");
        stringBuilder.append(realmGet$mData() != null ? realmGet$mData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(p());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sent:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.realm.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FailedMmpRequestRealmProxy other = (FailedMmpRequestRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
