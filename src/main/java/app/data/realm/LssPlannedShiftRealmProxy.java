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
import io.realm.RealmResults;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.Person;

/**
 * Managed proxy for LssPlannedShift: every accessor reads or writes the row held in proxyState
 * instead of fields of the LssPlannedShift superclass.
 */
@SuppressWarnings("all")
public class LssPlannedShiftRealmProxy extends LssPlannedShift
        implements RealmObjectProxy, LssPlannedShiftRealmProxyInterface {

    /**
     * Column indexes of the "LssPlannedShift" table, looked up once by property name.
     */
    public static final class LssPlannedShiftColumnInfo extends ColumnInfo {
        public long fromIndex;
        public long toIndex;
        public long typeIndex;

        public LssPlannedShiftColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LssPlannedShift");
            this.fromIndex = addColumnDetails("From", objectSchemaInfo);
            this.toIndex = addColumnDetails("To", objectSchemaInfo);
            this.typeIndex = addColumnDetails("Type", objectSchemaInfo);
            addBacklinkDetails(schemaInfo, "persons", "Person", "LssSchedule");
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LssPlannedShiftColumnInfo src = (LssPlannedShiftColumnInfo) rawSrc;
            final LssPlannedShiftColumnInfo dst = (LssPlannedShiftColumnInfo) rawDst;
            dst.fromIndex = src.fromIndex;
            dst.toIndex = src.toIndex;
            dst.typeIndex = src.typeIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LssPlannedShift", 3, 1);
        builder.addPersistedProperty("From", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("To", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Type", RealmFieldType.STRING, false, false, false);
        builder.addComputedLinkProperty("persons", "Person", "LssSchedule");
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("From");
        fieldNames.add("To");
        fieldNames.add("Type");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public LssPlannedShiftColumnInfo columnInfo;
    public ProxyState<LssPlannedShift> proxyState;
    public RealmResults<Person> personsBacklinks;

    public LssPlannedShiftRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LssPlannedShiftColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<LssPlannedShift>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public Date realmGet$From() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.fromIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.fromIndex);
    }

    @Override
    public void realmSet$From(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.fromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.fromIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.fromIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.fromIndex, value);
    }

    @Override
    public Date realmGet$To() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.toIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.toIndex);
    }

    @Override
    public void realmSet$To(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.toIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.toIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.toIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.toIndex, value);
    }

    @Override
    public String realmGet$Type() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$Type(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.typeIndex, value);
    }

    @Override
    public RealmResults<Person> realmGet$persons() {
        BaseRealm realm = proxyState.realm;
        realm.checkIfValid();
        if (personsBacklinks == null) {
            personsBacklinks = RealmResults.createBacklinkResults(realm, proxyState.row, Person.class, "LssSchedule");
        }
        return personsBacklinks;
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static LssPlannedShift copyOrUpdate(Realm realm, LssPlannedShift object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (LssPlannedShift) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row for newObject and copies its fields; linked objects are taken from the cache or
     * copied with the same update flag.
     */
    public static LssPlannedShift copy(Realm realm, LssPlannedShift newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LssPlannedShift) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        LssPlannedShift realmObject = realm.createObjectInternal(LssPlannedShift.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$From(newObject.realmGet$From());
        realmObject.realmSet$To(newObject.realmGet$To());
        realmObject.realmSet$Type(newObject.realmGet$Type());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static LssPlannedShift createDetachedCopy(LssPlannedShift realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LssPlannedShift unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LssPlannedShift();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LssPlannedShift) cachedObject.object;
            }
            unmanagedObject = (LssPlannedShift) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$From(realmObject.realmGet$From());
        unmanagedObject.realmSet$To(realmObject.realmGet$To());
        unmanagedObject.realmSet$Type(realmObject.realmGet$Type());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LssPlannedShift = proxy[");
        stringBuilder.append("{From:");
        stringBuilder.append(realmGet$From() != null ? realmGet$From() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{To:");
        stringBuilder.append(realmGet$To() != null ? realmGet$To() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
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
        LssPlannedShiftRealmProxy other = (LssPlannedShiftRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
