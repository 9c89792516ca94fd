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
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

/**
 * Managed proxy for LockHistory: every accessor reads or writes the row held in proxyState instead
 * of fields of the LockHistory superclass.
 */
@SuppressWarnings("all")
public class LockHistoryRealmProxy extends LockHistory
        implements RealmObjectProxy, LockHistoryRealmProxyInterface {

    /**
     * Column indexes of the "LockHistory" table, looked up once by property name.
     */
    public static final class LockHistoryColumnInfo extends ColumnInfo {
        public long dateIndex;
        public long personIndex;
        public long lockIndex;
        public long locationIndex;
        public long lockDescIndex;
        public long eventIndex;
        public long resultIndex;
        public long lockResultCodeIndex;
        public long lockActionFailCodeIndex;
        public long pinNumberIndex;

        public LockHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LockHistory");
            this.dateIndex = addColumnDetails("Date", objectSchemaInfo);
            this.personIndex = addColumnDetails("person", objectSchemaInfo);
            this.lockIndex = addColumnDetails("lock", objectSchemaInfo);
            this.locationIndex = addColumnDetails("Location", objectSchemaInfo);
            this.lockDescIndex = addColumnDetails("LockDesc", objectSchemaInfo);
            this.eventIndex = addColumnDetails("Event", objectSchemaInfo);
            this.resultIndex = addColumnDetails("Result", objectSchemaInfo);
            this.lockResultCodeIndex = addColumnDetails("LockResultCode", objectSchemaInfo);
            this.lockActionFailCodeIndex = addColumnDetails("LockActionFailCode", objectSchemaInfo);
            this.pinNumberIndex = addColumnDetails("PinNumber", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LockHistoryColumnInfo src = (LockHistoryColumnInfo) rawSrc;
            final LockHistoryColumnInfo dst = (LockHistoryColumnInfo) rawDst;
            dst.dateIndex = src.dateIndex;
            dst.personIndex = src.personIndex;
            dst.lockIndex = src.lockIndex;
            dst.locationIndex = src.locationIndex;
            dst.lockDescIndex = src.lockDescIndex;
            dst.eventIndex = src.eventIndex;
            dst.resultIndex = src.resultIndex;
            dst.lockResultCodeIndex = src.lockResultCodeIndex;
            dst.lockActionFailCodeIndex = src.lockActionFailCodeIndex;
            dst.pinNumberIndex = src.pinNumberIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LockHistory", 10, 0);
        builder.addPersistedProperty("Date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedLinkProperty("person", RealmFieldType.OBJECT, "Person");
        builder.addPersistedLinkProperty("lock", RealmFieldType.OBJECT, "LockInfo");
        builder.addPersistedProperty("Location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("LockDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Event", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Result", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("LockResultCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("LockActionFailCode", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("PinNumber", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(10);
        fieldNames.add("Date");
        fieldNames.add("person");
        fieldNames.add("lock");
        fieldNames.add("Location");
        fieldNames.add("LockDesc");
        fieldNames.add("Event");
        fieldNames.add("Result");
        fieldNames.add("LockResultCode");
        fieldNames.add("LockActionFailCode");
        fieldNames.add("PinNumber");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public LockHistoryColumnInfo columnInfo;
    public ProxyState<LockHistory> proxyState;

    public LockHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LockHistoryColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<LockHistory>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public Date realmGet$Date() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.dateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$Date(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.dateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.dateIndex, value);
    }

    @Override
    public Person realmGet$person() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.personIndex)) {
            return null;
        }
        return proxyState.realm.get(Person.class, proxyState.row.getLink(columnInfo.personIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$person(Person value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("person")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is copied in first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.personIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.personIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.personIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.personIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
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
    public String realmGet$Location() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.locationIndex);
    }

    @Override
    public void realmSet$Location(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.locationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.locationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.locationIndex);
            return;
        }
        proxyState.row.setString(columnInfo.locationIndex, value);
    }

    @Override
    public String realmGet$LockDesc() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.lockDescIndex);
    }

    @Override
    public void realmSet$LockDesc(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.lockDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lockDescIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.lockDescIndex);
            return;
        }
        proxyState.row.setString(columnInfo.lockDescIndex, value);
    }

    @Override
    public int realmGet$Event() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.eventIndex);
    }

    @Override
    public void realmSet$Event(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.eventIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.eventIndex, value);
    }

    @Override
    public int realmGet$Result() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.resultIndex);
    }

    @Override
    public void realmSet$Result(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.resultIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.resultIndex, value);
    }

    @Override
    public int realmGet$LockResultCode() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.lockResultCodeIndex);
    }

    @Override
    public void realmSet$LockResultCode(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.lockResultCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.lockResultCodeIndex, value);
    }

    @Override
    public int realmGet$LockActionFailCode() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.lockActionFailCodeIndex);
    }

    @Override
    public void realmSet$LockActionFailCode(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.lockActionFailCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.lockActionFailCodeIndex, value);
    }

    @Override
    public int realmGet$PinNumber() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.pinNumberIndex);
    }

    @Override
    public void realmSet$PinNumber(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.pinNumberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.pinNumberIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static LockHistory copyOrUpdate(Realm realm, LockHistory object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (LockHistory) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row for newObject and copies its fields; linked objects are taken from the cache or
     * copied with the same update flag.
     */
    public static LockHistory copy(Realm realm, LockHistory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LockHistory) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        LockHistory realmObject = realm.createObjectInternal(LockHistory.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$Date(newObject.realmGet$Date());
        Person personObj = newObject.realmGet$person();
        if (personObj == null) {
            realmObject.realmSet$person(null);
        } else {
            Person cacheperson = (Person) cache.get(personObj);
            realmObject.realmSet$person(cacheperson != null ? cacheperson : PersonRealmProxy.copyOrUpdate(realm, personObj, update, cache));
        }
        LockInfo lockObj = newObject.realmGet$lock();
        if (lockObj == null) {
            realmObject.realmSet$lock(null);
        } else {
            LockInfo cachelock = (LockInfo) cache.get(lockObj);
            realmObject.realmSet$lock(cachelock != null ? cachelock : LockInfoProxy.copyOrUpdate(realm, lockObj, update, cache));
        }
        realmObject.realmSet$Location(newObject.realmGet$Location());
        realmObject.realmSet$LockDesc(newObject.realmGet$LockDesc());
        realmObject.realmSet$Event(newObject.realmGet$Event());
        realmObject.realmSet$Result(newObject.realmGet$Result());
        realmObject.realmSet$LockResultCode(newObject.realmGet$LockResultCode());
        realmObject.realmSet$LockActionFailCode(newObject.realmGet$LockActionFailCode());
        realmObject.realmSet$PinNumber(newObject.realmGet$PinNumber());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static LockHistory createDetachedCopy(LockHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LockHistory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LockHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LockHistory) cachedObject.object;
            }
            unmanagedObject = (LockHistory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$Date(realmObject.realmGet$Date());
        unmanagedObject.realmSet$person(PersonRealmProxy.createDetachedCopy(realmObject.realmGet$person(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$lock(LockInfoProxy.createDetachedCopy(realmObject.realmGet$lock(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$Location(realmObject.realmGet$Location());
        unmanagedObject.realmSet$LockDesc(realmObject.realmGet$LockDesc());
        unmanagedObject.realmSet$Event(realmObject.realmGet$Event());
        unmanagedObject.realmSet$Result(realmObject.realmGet$Result());
        unmanagedObject.realmSet$LockResultCode(realmObject.realmGet$LockResultCode());
        unmanagedObject.realmSet$LockActionFailCode(realmObject.realmGet$LockActionFailCode());
        unmanagedObject.realmSet$PinNumber(realmObject.realmGet$PinNumber());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LockHistory = proxy[");
        stringBuilder.append("{Date:");
        stringBuilder.append(realmGet$Date() != null ? realmGet$Date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{person:");
        stringBuilder.append(realmGet$person() != null ? "Person" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lock:");
        stringBuilder.append(realmGet$lock() != null ? "LockInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Location:");
        stringBuilder.append(realmGet$Location() != null ? realmGet$Location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LockDesc:");
        stringBuilder.append(realmGet$LockDesc() != null ? realmGet$LockDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Event:");
        stringBuilder.append(realmGet$Event());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Result:");
        stringBuilder.append(realmGet$Result());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LockResultCode:");
        stringBuilder.append(realmGet$LockResultCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LockActionFailCode:");
        stringBuilder.append(realmGet$LockActionFailCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PinNumber:");
        stringBuilder.append(realmGet$PinNumber());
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
        LockHistoryRealmProxy other = (LockHistoryRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
