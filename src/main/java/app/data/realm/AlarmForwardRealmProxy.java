package app.data.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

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
import se.dravavia.tesapp.data.models.AlarmForward;

/**
 * Managed proxy for AlarmForward: every accessor reads or writes the row held in proxyState
 * instead of fields of the AlarmForward superclass.
 */
@SuppressWarnings("all")
public class AlarmForwardRealmProxy extends AlarmForward
        implements RealmObjectProxy, AlarmForwardRealmProxyInterface {

    /**
     * Column indexes of the "AlarmForward" table, looked up once by property name.
     */
    public static final class AlarmForwardColumnInfo extends ColumnInfo {
        public long alarmIdIndex;
        public long colleagueIdIndex;

        public AlarmForwardColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AlarmForward");
            this.alarmIdIndex = addColumnDetails("AlarmId", objectSchemaInfo);
            this.colleagueIdIndex = addColumnDetails("ColleagueId", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AlarmForwardColumnInfo src = (AlarmForwardColumnInfo) rawSrc;
            final AlarmForwardColumnInfo dst = (AlarmForwardColumnInfo) rawDst;
            dst.alarmIdIndex = src.alarmIdIndex;
            dst.colleagueIdIndex = src.colleagueIdIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AlarmForward", 2, 0);
        builder.addPersistedProperty("AlarmId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("ColleagueId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("AlarmId");
        fieldNames.add("ColleagueId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public AlarmForwardColumnInfo columnInfo;
    public ProxyState<AlarmForward> proxyState;

    public AlarmForwardRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AlarmForwardColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<AlarmForward>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$AlarmId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.alarmIdIndex);
    }

    @Override
    public void realmSet$AlarmId(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'AlarmId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$ColleagueId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.colleagueIdIndex);
    }

    @Override
    public void realmSet$ColleagueId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.colleagueIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.colleagueIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.colleagueIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.colleagueIdIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static AlarmForward copyOrUpdate(Realm realm, AlarmForward object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (AlarmForward) cachedRealmObject;
        }

        AlarmForward realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(AlarmForward.class);
            long pkColumnIndex = ((AlarmForwardColumnInfo) realm.getSchema().getColumnInfo(AlarmForward.class)).alarmIdIndex;
            String value = object.realmGet$AlarmId();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AlarmForward.class), false, Collections.<String>emptyList());
                    realmObject = new AlarmForwardRealmProxy();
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
    public static AlarmForward copy(Realm realm, AlarmForward newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlarmForward) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        AlarmForward realmObject = realm.createObjectInternal(AlarmForward.class, newObject.realmGet$AlarmId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$ColleagueId(newObject.realmGet$ColleagueId());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static AlarmForward update(Realm realm, AlarmForward realmObject, AlarmForward newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$ColleagueId(newObject.realmGet$ColleagueId());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static AlarmForward createDetachedCopy(AlarmForward realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlarmForward unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AlarmForward();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AlarmForward) cachedObject.object;
            }
            unmanagedObject = (AlarmForward) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$AlarmId(realmObject.realmGet$AlarmId());
        unmanagedObject.realmSet$ColleagueId(realmObject.realmGet$ColleagueId());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AlarmForward = proxy[");
        stringBuilder.append("{AlarmId:");
        stringBuilder.append(realmGet$AlarmId() != null ? realmGet$AlarmId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ColleagueId:");
        stringBuilder.append(realmGet$ColleagueId() != null ? realmGet$ColleagueId() : "null");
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
        AlarmForwardRealmProxy other = (AlarmForwardRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
