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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.TBDN;

/**
 * Managed proxy for TBDN: every accessor reads or writes the row held in proxyState instead of
 * fields of the TBDN superclass.
 */
@SuppressWarnings("all")
public class TBDNProxy extends TBDN
        implements RealmObjectProxy, TBDNRealmProxyInterface {

    /**
     * Column indexes of the "TBDN" table, looked up once by property name.
     */
    public static final class TBDNColumnInfo extends ColumnInfo {
        public long keyIndex;
        public long addressIndex;
        public long validFromSecondsIndex;
        public long validUntilSecondsIndex;
        public long lockIndex;
        public long departmentIndex;

        public TBDNColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TBDN");
            this.keyIndex = addColumnDetails("Key", objectSchemaInfo);
            this.addressIndex = addColumnDetails("Address", objectSchemaInfo);
            this.validFromSecondsIndex = addColumnDetails("ValidFromSeconds", objectSchemaInfo);
            this.validUntilSecondsIndex = addColumnDetails("ValidUntilSeconds", objectSchemaInfo);
            this.lockIndex = addColumnDetails("lock", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TBDNColumnInfo src = (TBDNColumnInfo) rawSrc;
            final TBDNColumnInfo dst = (TBDNColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.addressIndex = src.addressIndex;
            dst.validFromSecondsIndex = src.validFromSecondsIndex;
            dst.validUntilSecondsIndex = src.validUntilSecondsIndex;
            dst.lockIndex = src.lockIndex;
            dst.departmentIndex = src.departmentIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TBDN", 6, 0);
        builder.addPersistedProperty("Key", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ValidFromSeconds", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ValidUntilSeconds", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("lock", RealmFieldType.OBJECT, "LockInfo");
        builder.addPersistedLinkProperty("department", RealmFieldType.OBJECT, "Department");
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(6);
        fieldNames.add("Key");
        fieldNames.add("Address");
        fieldNames.add("ValidFromSeconds");
        fieldNames.add("ValidUntilSeconds");
        fieldNames.add("lock");
        fieldNames.add("department");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public TBDNColumnInfo columnInfo;
    public ProxyState<TBDN> proxyState;

    public TBDNProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TBDNColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<TBDN>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$Key() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.keyIndex);
    }

    @Override
    public void realmSet$Key(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.keyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.keyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.keyIndex);
            return;
        }
        proxyState.row.setString(columnInfo.keyIndex, value);
    }

    @Override
    public String realmGet$Address() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.addressIndex);
    }

    @Override
    public void realmSet$Address(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.addressIndex);
            return;
        }
        proxyState.row.setString(columnInfo.addressIndex, value);
    }

    @Override
    public long realmGet$ValidFromSeconds() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.validFromSecondsIndex);
    }

    @Override
    public void realmSet$ValidFromSeconds(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.validFromSecondsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.validFromSecondsIndex, value);
    }

    @Override
    public long realmGet$ValidUntilSeconds() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.validUntilSecondsIndex);
    }

    @Override
    public void realmSet$ValidUntilSeconds(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.validUntilSecondsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.validUntilSecondsIndex, value);
    }

    @Override
    public LockInfo realmGet$lock() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.lockIndex)) {
            return null;
        }
        return proxyState.realm.get(LockInfo.class, proxyState.row.getLink(columnInfo.lockIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$lock(LockInfo value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("lock")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is copied in first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.lockIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.lockIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.lockIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.lockIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    @Override
    public Department realmGet$department() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.departmentIndex)) {
            return null;
        }
        return proxyState.realm.get(Department.class, proxyState.row.getLink(columnInfo.departmentIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$department(Department value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("department")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is copied in first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.departmentIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.departmentIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.departmentIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.departmentIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static TBDN copyOrUpdate(Realm realm, TBDN object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (TBDN) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row for newObject and copies its fields; linked objects are taken from the cache or
     * copied with the same update flag.
     */
    public static TBDN copy(Realm realm, TBDN newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TBDN) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        TBDN realmObject = realm.createObjectInternal(TBDN.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$Key(newObject.realmGet$Key());
        realmObject.realmSet$Address(newObject.realmGet$Address());
        realmObject.realmSet$ValidFromSeconds(newObject.realmGet$ValidFromSeconds());
        realmObject.realmSet$ValidUntilSeconds(newObject.realmGet$ValidUntilSeconds());
        LockInfo lockObj = newObject.realmGet$lock();
        if (lockObj == null) {
            realmObject.realmSet$lock(null);
        } else {
            LockInfo cachelock = (LockInfo) cache.get(lockObj);
            realmObject.realmSet$lock(cachelock != null ? cachelock : LockInfoProxy.copyOrUpdate(realm, lockObj, update, cache));
        }
        Department departmentObj = newObject.realmGet$department();
        if (departmentObj == null) {
            realmObject.realmSet$department(null);
        } else {
            Department cachedepartment = (Department) cache.get(departmentObj);
            realmObject.realmSet$department(cachedepartment != null ? cachedepartment : DepartmentRealmProxy.copyOrUpdate(realm, departmentObj, update, cache));
        }
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static TBDN createDetachedCopy(TBDN realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TBDN unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TBDN();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TBDN) cachedObject.object;
            }
            unmanagedObject = (TBDN) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$Key(realmObject.realmGet$Key());
        unmanagedObject.realmSet$Address(realmObject.realmGet$Address());
        unmanagedObject.realmSet$ValidFromSeconds(realmObject.realmGet$ValidFromSeconds());
        unmanagedObject.realmSet$ValidUntilSeconds(realmObject.realmGet$ValidUntilSeconds());
        unmanagedObject.realmSet$lock(LockInfoProxy.createDetachedCopy(realmObject.realmGet$lock(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$department(DepartmentRealmProxy.createDetachedCopy(realmObject.realmGet$department(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TBDN = proxy[");
        stringBuilder.append("{Key:");
        stringBuilder.append(realmGet$Key() != null ? realmGet$Key() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Address:");
        stringBuilder.append(realmGet$Address() != null ? realmGet$Address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ValidFromSeconds:");
        stringBuilder.append(realmGet$ValidFromSeconds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ValidUntilSeconds:");
        stringBuilder.append(realmGet$ValidUntilSeconds());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lock:");
        stringBuilder.append(realmGet$lock() != null ? "LockInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(realmGet$department() != null ? "Department" : "null");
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
        TBDNProxy other = (TBDNProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
