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
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;

/**
 * Managed proxy for NextPlannedVisitInfo: every accessor reads or writes the row held in
 * proxyState instead of fields of the NextPlannedVisitInfo superclass.
 */
@SuppressWarnings("all")
public class NextPlannedVisitInfoRealmProxy extends NextPlannedVisitInfo
        implements RealmObjectProxy, NextPlannedVisitInfoRealmProxyInterface {

    /**
     * Column indexes of the "NextPlannedVisitInfo" table, looked up once by property name.
     */
    public static final class NextPlannedVisitInfoColumnInfo extends ColumnInfo {
        public long dateTimeIndex;
        public long visitNameIndex;
        public long personnelIndex;

        public NextPlannedVisitInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("NextPlannedVisitInfo");
            this.dateTimeIndex = addColumnDetails("DateTime", objectSchemaInfo);
            this.visitNameIndex = addColumnDetails("VisitName", objectSchemaInfo);
            this.personnelIndex = addColumnDetails("Personnel", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NextPlannedVisitInfoColumnInfo src = (NextPlannedVisitInfoColumnInfo) rawSrc;
            final NextPlannedVisitInfoColumnInfo dst = (NextPlannedVisitInfoColumnInfo) rawDst;
            dst.dateTimeIndex = src.dateTimeIndex;
            dst.visitNameIndex = src.visitNameIndex;
            dst.personnelIndex = src.personnelIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("NextPlannedVisitInfo", 3, 0);
        builder.addPersistedProperty("DateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("VisitName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Personnel", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("DateTime");
        fieldNames.add("VisitName");
        fieldNames.add("Personnel");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public NextPlannedVisitInfoColumnInfo columnInfo;
    public ProxyState<NextPlannedVisitInfo> proxyState;

    public NextPlannedVisitInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NextPlannedVisitInfoColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<NextPlannedVisitInfo>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public Date realmGet$DateTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.dateTimeIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.dateTimeIndex);
    }

    @Override
    public void realmSet$DateTime(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateTimeIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.dateTimeIndex, value);
    }

    @Override
    public String realmGet$VisitName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.visitNameIndex);
    }

    @Override
    public void realmSet$VisitName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.visitNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.visitNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.visitNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.visitNameIndex, value);
    }

    @Override
    public String realmGet$Personnel() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.personnelIndex);
    }

    @Override
    public void realmSet$Personnel(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.personnelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.personnelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.personnelIndex);
            return;
        }
        proxyState.row.setString(columnInfo.personnelIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static NextPlannedVisitInfo copyOrUpdate(Realm realm, NextPlannedVisitInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (NextPlannedVisitInfo) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row for newObject and copies its fields; linked objects are taken from the cache or
     * copied with the same update flag.
     */
    public static NextPlannedVisitInfo copy(Realm realm, NextPlannedVisitInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NextPlannedVisitInfo) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        NextPlannedVisitInfo realmObject = realm.createObjectInternal(NextPlannedVisitInfo.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$DateTime(newObject.realmGet$DateTime());
        realmObject.realmSet$VisitName(newObject.realmGet$VisitName());
        realmObject.realmSet$Personnel(newObject.realmGet$Personnel());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static NextPlannedVisitInfo createDetachedCopy(NextPlannedVisitInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NextPlannedVisitInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new NextPlannedVisitInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NextPlannedVisitInfo) cachedObject.object;
            }
            unmanagedObject = (NextPlannedVisitInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$DateTime(realmObject.realmGet$DateTime());
        unmanagedObject.realmSet$VisitName(realmObject.realmGet$VisitName());
        unmanagedObject.realmSet$Personnel(realmObject.realmGet$Personnel());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NextPlannedVisitInfo = proxy[");
        stringBuilder.append("{DateTime:");
        stringBuilder.append(realmGet$DateTime() != null ? realmGet$DateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitName:");
        stringBuilder.append(realmGet$VisitName() != null ? realmGet$VisitName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Personnel:");
        stringBuilder.append(realmGet$Personnel() != null ? realmGet$Personnel() : "null");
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
        NextPlannedVisitInfoRealmProxy other = (NextPlannedVisitInfoRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
