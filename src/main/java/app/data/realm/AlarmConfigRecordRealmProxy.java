package app.data.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.sync.AlarmConfigRecord;
import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

/**
 * Managed proxy for AlarmConfigRecord: every accessor reads or writes the row held in proxyState
 * instead of fields of the AlarmConfigRecord superclass.
 */
@SuppressWarnings("all")
public class AlarmConfigRecordRealmProxy extends AlarmConfigRecord
        implements RealmObjectProxy, AlarmConfigRecordRealmProxyInterface {

    /**
     * Column indexes of the "StoredMessage" table, looked up once by property name.
     */
    public static final class AlarmConfigRecordColumnInfo extends ColumnInfo {
        public long endTimeIndex;
        public long personnelIdIndex;
        public long priorityIndex;
        public long startTimeIndex;
        public long soundNameIndex;
        public long soundUriIndex;
        public long vibrateLevelIndex;
        public long volumeIndex;

        public AlarmConfigRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StoredMessage");
            this.endTimeIndex = addColumnDetails("endTime", objectSchemaInfo);
            this.personnelIdIndex = addColumnDetails("personnelId", objectSchemaInfo);
            this.priorityIndex = addColumnDetails("priority", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", objectSchemaInfo);
            this.soundNameIndex = addColumnDetails("soundName", objectSchemaInfo);
            this.soundUriIndex = addColumnDetails("soundUri", objectSchemaInfo);
            this.vibrateLevelIndex = addColumnDetails("vibrateLevel", objectSchemaInfo);
            this.volumeIndex = addColumnDetails("volume", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AlarmConfigRecordColumnInfo src = (AlarmConfigRecordColumnInfo) rawSrc;
            final AlarmConfigRecordColumnInfo dst = (AlarmConfigRecordColumnInfo) rawDst;
            dst.endTimeIndex = src.endTimeIndex;
            dst.personnelIdIndex = src.personnelIdIndex;
            dst.priorityIndex = src.priorityIndex;
            dst.startTimeIndex = src.startTimeIndex;
            dst.soundNameIndex = src.soundNameIndex;
            dst.soundUriIndex = src.soundUriIndex;
            dst.vibrateLevelIndex = src.vibrateLevelIndex;
            dst.volumeIndex = src.volumeIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StoredMessage", 8, 0);
        builder.addPersistedProperty("endTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("personnelId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("priority", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("soundName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("soundUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("vibrateLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("volume", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(8);
        fieldNames.add("endTime");
        fieldNames.add("personnelId");
        fieldNames.add("priority");
        fieldNames.add("startTime");
        fieldNames.add("soundName");
        fieldNames.add("soundUri");
        fieldNames.add("vibrateLevel");
        fieldNames.add("volume");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public AlarmConfigRecordColumnInfo columnInfo;
    public ProxyState<AlarmConfigRecord> proxyState;

    public AlarmConfigRecordRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AlarmConfigRecordColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<AlarmConfigRecord>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public long o() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.endTimeIndex);
    }

    @Override
    public void j(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.endTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.endTimeIndex, value);
    }

    @Override
    public String realmGet$personnelId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.personnelIdIndex);
    }

    @Override
    public void realmSet$personnelId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.personnelIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.personnelIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.personnelIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.personnelIdIndex, value);
    }

    @Override
    public String realmGet$priority() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.priorityIndex);
    }

    @Override
    public void h(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.priorityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.priorityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.priorityIndex);
            return;
        }
        proxyState.row.setString(columnInfo.priorityIndex, value);
    }

    @Override
    public long n() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.startTimeIndex);
    }

    @Override
    public void s(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.startTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.startTimeIndex, value);
    }

    @Override
    public String c() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.soundNameIndex);
    }

    @Override
    public void b(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.soundNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.soundNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.soundNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.soundNameIndex, value);
    }

    @Override
    public String f() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.soundUriIndex);
    }

    @Override
    public void i(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.soundUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.soundUriIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.soundUriIndex);
            return;
        }
        proxyState.row.setString(columnInfo.soundUriIndex, value);
    }

    @Override
    public int l() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.vibrateLevelIndex);
    }

    @Override
    public void q(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.vibrateLevelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.vibrateLevelIndex, value);
    }

    @Override
    public int k() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.volumeIndex);
    }

    @Override
    public void g(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.volumeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.volumeIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static AlarmConfigRecord copyOrUpdate(Realm realm, AlarmConfigRecord object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (AlarmConfigRecord) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row for newObject and copies its fields; linked objects are taken from the cache or
     * copied with the same update flag.
     */
    public static AlarmConfigRecord copy(Realm realm, AlarmConfigRecord newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlarmConfigRecord) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        AlarmConfigRecord realmObject = realm.createObjectInternal(AlarmConfigRecord.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.j(newObject.o());
        realmObject.realmSet$personnelId(newObject.realmGet$personnelId());
        realmObject.h(newObject.realmGet$priority());
        realmObject.s(newObject.n());
        realmObject.b(newObject.c());
        realmObject.i(newObject.f());
        realmObject.q(newObject.l());
        realmObject.g(newObject.k());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static AlarmConfigRecord createDetachedCopy(AlarmConfigRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlarmConfigRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlarmConfigRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AlarmConfigRecord) cachedObject.object;
            }
            unmanagedObject = (AlarmConfigRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.j(realmObject.o());
        unmanagedObject.realmSet$personnelId(realmObject.realmGet$personnelId());
        unmanagedObject.h(realmObject.realmGet$priority());
        unmanagedObject.s(realmObject.n());
        unmanagedObject.b(realmObject.c());
        unmanagedObject.i(realmObject.f());
        unmanagedObject.q(realmObject.l());
        unmanagedObject.g(realmObject.k());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlarmConfigRecord = proxy[");
        stringBuilder.append("{endTime:");
        stringBuilder.append(o());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personnelId:");
        stringBuilder.append(realmGet$personnelId() != null ? realmGet$personnelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priority:");
        stringBuilder.append(realmGet$priority() != null ? realmGet$priority() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(n());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundName:");
        stringBuilder.append(c() != null ? c() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{soundUri:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vibrateLevel:");
        stringBuilder.append(l());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volume:");
        stringBuilder.append(k());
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
        AlarmConfigRecordRealmProxy other = (AlarmConfigRecordRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
