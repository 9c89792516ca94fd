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
import se.dravavia.tesapp.data.models.ColleagueInfo;

/**
 * Managed proxy for ColleagueInfo: every accessor reads or writes the row held in proxyState
 * instead of fields of the ColleagueInfo superclass.
 */
@SuppressWarnings("all")
public class ColleagueInfoRealmProxy extends ColleagueInfo
        implements RealmObjectProxy, ColleagueInfoRealmProxyInterface {

    /**
     * Column indexes of the "ColleagueInfo" table, looked up once by property name.
     */
    public static final class ColleagueInfoColumnInfo extends ColumnInfo {
        public long personnelCodeIndex;
        public long nameIndex;
        public long phoneIndex;
        public long presenceIndex;
        public long presenceTimeIndex;
        public long stateIndex;
        public long departmentUuidIndex;
        public long departmentNameIndex;

        public ColleagueInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ColleagueInfo");
            this.personnelCodeIndex = addColumnDetails("PersonnelCode", objectSchemaInfo);
            this.nameIndex = addColumnDetails("Name", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("Phone", objectSchemaInfo);
            this.presenceIndex = addColumnDetails("Presence", objectSchemaInfo);
            this.presenceTimeIndex = addColumnDetails("PresenceTime", objectSchemaInfo);
            this.stateIndex = addColumnDetails("State", objectSchemaInfo);
            this.departmentUuidIndex = addColumnDetails("DepartmentUuid", objectSchemaInfo);
            this.departmentNameIndex = addColumnDetails("DepartmentName", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ColleagueInfoColumnInfo src = (ColleagueInfoColumnInfo) rawSrc;
            final ColleagueInfoColumnInfo dst = (ColleagueInfoColumnInfo) rawDst;
            dst.personnelCodeIndex = src.personnelCodeIndex;
            dst.nameIndex = src.nameIndex;
            dst.phoneIndex = src.phoneIndex;
            dst.presenceIndex = src.presenceIndex;
            dst.presenceTimeIndex = src.presenceTimeIndex;
            dst.stateIndex = src.stateIndex;
            dst.departmentUuidIndex = src.departmentUuidIndex;
            dst.departmentNameIndex = src.departmentNameIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ColleagueInfo", 8, 0);
        builder.addPersistedProperty("PersonnelCode", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Presence", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("State", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("DepartmentUuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("DepartmentName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(8);
        fieldNames.add("PersonnelCode");
        fieldNames.add("Name");
        fieldNames.add("Phone");
        fieldNames.add("Presence");
        fieldNames.add("PresenceTime");
        fieldNames.add("State");
        fieldNames.add("DepartmentUuid");
        fieldNames.add("DepartmentName");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public ColleagueInfoColumnInfo columnInfo;
    public ProxyState<ColleagueInfo> proxyState;

    public ColleagueInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ColleagueInfoColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ColleagueInfo>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$PersonnelCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.personnelCodeIndex);
    }

    @Override
    public void realmSet$PersonnelCode(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'PersonnelCode' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$Name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$Name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$Phone() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.phoneIndex);
    }

    @Override
    public void realmSet$Phone(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.phoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.phoneIndex);
            return;
        }
        proxyState.row.setString(columnInfo.phoneIndex, value);
    }

    @Override
    public String realmGet$Presence() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.presenceIndex);
    }

    @Override
    public void realmSet$Presence(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.presenceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.presenceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.presenceIndex);
            return;
        }
        proxyState.row.setString(columnInfo.presenceIndex, value);
    }

    @Override
    public Date realmGet$PresenceTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.presenceTimeIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.presenceTimeIndex);
    }

    @Override
    public void realmSet$PresenceTime(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.presenceTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.presenceTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.presenceTimeIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.presenceTimeIndex, value);
    }

    @Override
    public int realmGet$State() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.stateIndex);
    }

    @Override
    public void realmSet$State(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.stateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.stateIndex, value);
    }

    @Override
    public String realmGet$DepartmentUuid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.departmentUuidIndex);
    }

    @Override
    public void realmSet$DepartmentUuid(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentUuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departmentUuidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.departmentUuidIndex);
            return;
        }
        proxyState.row.setString(columnInfo.departmentUuidIndex, value);
    }

    @Override
    public String realmGet$DepartmentName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.departmentNameIndex);
    }

    @Override
    public void realmSet$DepartmentName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departmentNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.departmentNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.departmentNameIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static ColleagueInfo copyOrUpdate(Realm realm, ColleagueInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ColleagueInfo) cachedRealmObject;
        }

        ColleagueInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(ColleagueInfo.class);
            long pkColumnIndex = ((ColleagueInfoColumnInfo) realm.getSchema().getColumnInfo(ColleagueInfo.class)).personnelCodeIndex;
            String value = object.realmGet$PersonnelCode();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ColleagueInfo.class), false, Collections.<String>emptyList());
                    realmObject = new ColleagueInfoRealmProxy();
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
    public static ColleagueInfo copy(Realm realm, ColleagueInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ColleagueInfo) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        ColleagueInfo realmObject = realm.createObjectInternal(ColleagueInfo.class, newObject.realmGet$PersonnelCode(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$Name(newObject.realmGet$Name());
        realmObject.realmSet$Phone(newObject.realmGet$Phone());
        realmObject.realmSet$Presence(newObject.realmGet$Presence());
        realmObject.realmSet$PresenceTime(newObject.realmGet$PresenceTime());
        realmObject.realmSet$State(newObject.realmGet$State());
        realmObject.realmSet$DepartmentUuid(newObject.realmGet$DepartmentUuid());
        realmObject.realmSet$DepartmentName(newObject.realmGet$DepartmentName());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static ColleagueInfo update(Realm realm, ColleagueInfo realmObject, ColleagueInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$Name(newObject.realmGet$Name());
        realmObject.realmSet$Phone(newObject.realmGet$Phone());
        realmObject.realmSet$Presence(newObject.realmGet$Presence());
        realmObject.realmSet$PresenceTime(newObject.realmGet$PresenceTime());
        realmObject.realmSet$State(newObject.realmGet$State());
        realmObject.realmSet$DepartmentUuid(newObject.realmGet$DepartmentUuid());
        realmObject.realmSet$DepartmentName(newObject.realmGet$DepartmentName());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static ColleagueInfo createDetachedCopy(ColleagueInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ColleagueInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ColleagueInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ColleagueInfo) cachedObject.object;
            }
            unmanagedObject = (ColleagueInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$PersonnelCode(realmObject.realmGet$PersonnelCode());
        unmanagedObject.realmSet$Name(realmObject.realmGet$Name());
        unmanagedObject.realmSet$Phone(realmObject.realmGet$Phone());
        unmanagedObject.realmSet$Presence(realmObject.realmGet$Presence());
        unmanagedObject.realmSet$PresenceTime(realmObject.realmGet$PresenceTime());
        unmanagedObject.realmSet$State(realmObject.realmGet$State());
        unmanagedObject.realmSet$DepartmentUuid(realmObject.realmGet$DepartmentUuid());
        unmanagedObject.realmSet$DepartmentName(realmObject.realmGet$DepartmentName());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ColleagueInfo = proxy[");
        stringBuilder.append("{PersonnelCode:");
        stringBuilder.append(realmGet$PersonnelCode() != null ? realmGet$PersonnelCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Phone:");
        stringBuilder.append(realmGet$Phone() != null ? realmGet$Phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Presence:");
        stringBuilder.append(realmGet$Presence() != null ? realmGet$Presence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PresenceTime:");
        stringBuilder.append(realmGet$PresenceTime() != null ? realmGet$PresenceTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{State:");
        stringBuilder.append(realmGet$State());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DepartmentUuid:");
        stringBuilder.append(realmGet$DepartmentUuid() != null ? realmGet$DepartmentUuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DepartmentName:");
        stringBuilder.append(realmGet$DepartmentName() != null ? realmGet$DepartmentName() : "null");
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
        ColleagueInfoRealmProxy other = (ColleagueInfoRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
