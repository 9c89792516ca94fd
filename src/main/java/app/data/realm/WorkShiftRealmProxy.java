package app.data.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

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
import se.dravavia.tesapp.data.models.WorkShift;

/**
 * Managed proxy for WorkShift: every accessor reads or writes the row held in proxyState instead
 * of fields of the WorkShift superclass.
 */
@SuppressWarnings("all")
public class WorkShiftRealmProxy extends WorkShift
        implements RealmObjectProxy, WorkShiftRealmProxyInterface {

    /**
     * Column indexes of the "WorkShift" table, looked up once by property name.
     */
    public static final class WorkShiftColumnInfo extends ColumnInfo {
        public long startDateIndex;
        public long stopDateIndex;

        public WorkShiftColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WorkShift");
            this.startDateIndex = addColumnDetails("startDate", objectSchemaInfo);
            this.stopDateIndex = addColumnDetails("stopDate", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WorkShiftColumnInfo src = (WorkShiftColumnInfo) rawSrc;
            final WorkShiftColumnInfo dst = (WorkShiftColumnInfo) rawDst;
            dst.startDateIndex = src.startDateIndex;
            dst.stopDateIndex = src.stopDateIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("WorkShift", 2, 0);
        builder.addPersistedProperty("startDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("stopDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("startDate");
        fieldNames.add("stopDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public WorkShiftColumnInfo columnInfo;
    public ProxyState<WorkShift> proxyState;

    public WorkShiftRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WorkShiftColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<WorkShift>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public Date realmGet$startDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.startDateIndex);
    }

    @Override
    public void realmSet$startDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.startDateIndex, value);
    }

    @Override
    public Date realmGet$stopDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.stopDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.stopDateIndex);
    }

    @Override
    public void realmSet$stopDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.stopDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.stopDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.stopDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.stopDateIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static WorkShift copyOrUpdate(Realm realm, WorkShift object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (WorkShift) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row for newObject and copies its fields; linked objects are taken from the cache or
     * copied with the same update flag.
     */
    public static WorkShift copy(Realm realm, WorkShift newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WorkShift) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        WorkShift realmObject = realm.createObjectInternal(WorkShift.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$startDate(newObject.realmGet$startDate());
        realmObject.realmSet$stopDate(newObject.realmGet$stopDate());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static WorkShift createDetachedCopy(WorkShift realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WorkShift unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new WorkShift();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (WorkShift) cachedObject.object;
            }
            unmanagedObject = (WorkShift) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$startDate(realmObject.realmGet$startDate());
        unmanagedObject.realmSet$stopDate(realmObject.realmGet$stopDate());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WorkShift = proxy[");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopDate:");
        stringBuilder.append(realmGet$stopDate() != null ? realmGet$stopDate() : "null");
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
        WorkShiftRealmProxy other = (WorkShiftRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
