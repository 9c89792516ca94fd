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
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import se.dravavia.tesapp.data.models.PersonnelInfo;

/**
 * Managed proxy for PersonnelInfo: every accessor reads or writes the row held in proxyState
 * instead of fields of the PersonnelInfo superclass.
 */
@SuppressWarnings("all")
public class PersonnelInfoRealmProxy extends PersonnelInfo
        implements RealmObjectProxy, PersonnelInfoRealmProxyInterface {

    /**
     * Column indexes of the "PersonnelInfo" table, looked up once by property name.
     */
    public static final class PersonnelInfoColumnInfo extends ColumnInfo {
        public long idIndex;
        public long workStartIndex;
        public long workStopIndex;

        public PersonnelInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PersonnelInfo");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.workStartIndex = addColumnDetails("workStart", objectSchemaInfo);
            this.workStopIndex = addColumnDetails("workStop", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PersonnelInfoColumnInfo src = (PersonnelInfoColumnInfo) rawSrc;
            final PersonnelInfoColumnInfo dst = (PersonnelInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.workStartIndex = src.workStartIndex;
            dst.workStopIndex = src.workStopIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PersonnelInfo", 3, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("workStart", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("workStop", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("id");
        fieldNames.add("workStart");
        fieldNames.add("workStop");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public PersonnelInfoColumnInfo columnInfo;
    public ProxyState<PersonnelInfo> proxyState;

    public PersonnelInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PersonnelInfoColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<PersonnelInfo>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public long realmGet$id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public Date realmGet$workStart() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.workStartIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.workStartIndex);
    }

    @Override
    public void realmSet$workStart(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.workStartIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.workStartIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.workStartIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.workStartIndex, value);
    }

    @Override
    public Date realmGet$workStop() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.workStopIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.workStopIndex);
    }

    @Override
    public void realmSet$workStop(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.workStopIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.workStopIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.workStopIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.workStopIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static PersonnelInfo copyOrUpdate(Realm realm, PersonnelInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (PersonnelInfo) cachedRealmObject;
        }

        PersonnelInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(PersonnelInfo.class);
            long pkColumnIndex = ((PersonnelInfoColumnInfo) realm.getSchema().getColumnInfo(PersonnelInfo.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PersonnelInfo.class), false, Collections.<String>emptyList());
                    realmObject = new PersonnelInfoRealmProxy();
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
    public static PersonnelInfo copy(Realm realm, PersonnelInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PersonnelInfo) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        PersonnelInfo realmObject = realm.createObjectInternal(PersonnelInfo.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$workStart(newObject.realmGet$workStart());
        realmObject.realmSet$workStop(newObject.realmGet$workStop());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static PersonnelInfo update(Realm realm, PersonnelInfo realmObject, PersonnelInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$workStart(newObject.realmGet$workStart());
        realmObject.realmSet$workStop(newObject.realmGet$workStop());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static PersonnelInfo createDetachedCopy(PersonnelInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PersonnelInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PersonnelInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PersonnelInfo) cachedObject.object;
            }
            unmanagedObject = (PersonnelInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$workStart(realmObject.realmGet$workStart());
        unmanagedObject.realmSet$workStop(realmObject.realmGet$workStop());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PersonnelInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workStart:");
        stringBuilder.append(realmGet$workStart() != null ? realmGet$workStart() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workStop:");
        stringBuilder.append(realmGet$workStop() != null ? realmGet$workStop() : "null");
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
        PersonnelInfoRealmProxy other = (PersonnelInfoRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
