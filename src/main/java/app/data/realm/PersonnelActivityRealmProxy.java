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
import se.dravavia.tesapp.data.models.PersonnelActivity;

/**
 * Managed proxy for PersonnelActivity: every accessor reads or writes the row held in proxyState
 * instead of fields of the PersonnelActivity superclass.
 */
@SuppressWarnings("all")
public class PersonnelActivityRealmProxy extends PersonnelActivity
        implements RealmObjectProxy, PersonnelActivityRealmProxyInterface {

    /**
     * Column indexes of the "PersonnelActivity" table, looked up once by property name.
     */
    public static final class PersonnelActivityColumnInfo extends ColumnInfo {
        public long instanceIDIndex;
        public long activityIDIndex;
        public long activityNameIndex;
        public long descriptionIndex;
        public long startDateTimeIndex;
        public long durationIndex;
        public long travelModeIndex;
        public long infoIndex;

        public PersonnelActivityColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PersonnelActivity");
            this.instanceIDIndex = addColumnDetails("InstanceID", objectSchemaInfo);
            this.activityIDIndex = addColumnDetails("ActivityID", objectSchemaInfo);
            this.activityNameIndex = addColumnDetails("ActivityName", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("Description", objectSchemaInfo);
            this.startDateTimeIndex = addColumnDetails("StartDateTime", objectSchemaInfo);
            this.durationIndex = addColumnDetails("Duration", objectSchemaInfo);
            this.travelModeIndex = addColumnDetails("TravelMode", objectSchemaInfo);
            this.infoIndex = addColumnDetails("Info", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PersonnelActivityColumnInfo src = (PersonnelActivityColumnInfo) rawSrc;
            final PersonnelActivityColumnInfo dst = (PersonnelActivityColumnInfo) rawDst;
            dst.instanceIDIndex = src.instanceIDIndex;
            dst.activityIDIndex = src.activityIDIndex;
            dst.activityNameIndex = src.activityNameIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.startDateTimeIndex = src.startDateTimeIndex;
            dst.durationIndex = src.durationIndex;
            dst.travelModeIndex = src.travelModeIndex;
            dst.infoIndex = src.infoIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PersonnelActivity", 8, 0);
        builder.addPersistedProperty("InstanceID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("ActivityID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ActivityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("TravelMode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Info", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(8);
        fieldNames.add("InstanceID");
        fieldNames.add("ActivityID");
        fieldNames.add("ActivityName");
        fieldNames.add("Description");
        fieldNames.add("StartDateTime");
        fieldNames.add("Duration");
        fieldNames.add("TravelMode");
        fieldNames.add("Info");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public PersonnelActivityColumnInfo columnInfo;
    public ProxyState<PersonnelActivity> proxyState;

    public PersonnelActivityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PersonnelActivityColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<PersonnelActivity>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$InstanceID() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.instanceIDIndex);
    }

    @Override
    public void realmSet$InstanceID(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'InstanceID' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$ActivityID() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.activityIDIndex);
    }

    @Override
    public void realmSet$ActivityID(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.activityIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.activityIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.activityIDIndex);
            return;
        }
        proxyState.row.setString(columnInfo.activityIDIndex, value);
    }

    @Override
    public String realmGet$ActivityName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.activityNameIndex);
    }

    @Override
    public void realmSet$ActivityName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.activityNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.activityNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.activityNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.activityNameIndex, value);
    }

    @Override
    public String realmGet$Description() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$Description(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.row.setString(columnInfo.descriptionIndex, value);
    }

    @Override
    public Date realmGet$StartDateTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startDateTimeIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.startDateTimeIndex);
    }

    @Override
    public void realmSet$StartDateTime(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startDateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startDateTimeIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.startDateTimeIndex, value);
    }

    @Override
    public int realmGet$Duration() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$Duration(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.durationIndex, value);
    }

    @Override
    public String realmGet$TravelMode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.travelModeIndex);
    }

    @Override
    public void realmSet$TravelMode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.travelModeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.travelModeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.travelModeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.travelModeIndex, value);
    }

    @Override
    public String realmGet$Info() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.infoIndex);
    }

    @Override
    public void realmSet$Info(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.infoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.infoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.infoIndex);
            return;
        }
        proxyState.row.setString(columnInfo.infoIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static PersonnelActivity copyOrUpdate(Realm realm, PersonnelActivity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (PersonnelActivity) cachedRealmObject;
        }

        PersonnelActivity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(PersonnelActivity.class);
            long pkColumnIndex = ((PersonnelActivityColumnInfo) realm.getSchema().getColumnInfo(PersonnelActivity.class)).instanceIDIndex;
            String value = object.realmGet$InstanceID();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PersonnelActivity.class), false, Collections.<String>emptyList());
                    realmObject = new PersonnelActivityRealmProxy();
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
    public static PersonnelActivity copy(Realm realm, PersonnelActivity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PersonnelActivity) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        PersonnelActivity realmObject = realm.createObjectInternal(PersonnelActivity.class, newObject.realmGet$InstanceID(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$ActivityID(newObject.realmGet$ActivityID());
        realmObject.realmSet$ActivityName(newObject.realmGet$ActivityName());
        realmObject.realmSet$Description(newObject.realmGet$Description());
        realmObject.realmSet$StartDateTime(newObject.realmGet$StartDateTime());
        realmObject.realmSet$Duration(newObject.realmGet$Duration());
        realmObject.realmSet$TravelMode(newObject.realmGet$TravelMode());
        realmObject.realmSet$Info(newObject.realmGet$Info());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static PersonnelActivity update(Realm realm, PersonnelActivity realmObject, PersonnelActivity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$ActivityID(newObject.realmGet$ActivityID());
        realmObject.realmSet$ActivityName(newObject.realmGet$ActivityName());
        realmObject.realmSet$Description(newObject.realmGet$Description());
        realmObject.realmSet$StartDateTime(newObject.realmGet$StartDateTime());
        realmObject.realmSet$Duration(newObject.realmGet$Duration());
        realmObject.realmSet$TravelMode(newObject.realmGet$TravelMode());
        realmObject.realmSet$Info(newObject.realmGet$Info());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static PersonnelActivity createDetachedCopy(PersonnelActivity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PersonnelActivity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PersonnelActivity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PersonnelActivity) cachedObject.object;
            }
            unmanagedObject = (PersonnelActivity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$InstanceID(realmObject.realmGet$InstanceID());
        unmanagedObject.realmSet$ActivityID(realmObject.realmGet$ActivityID());
        unmanagedObject.realmSet$ActivityName(realmObject.realmGet$ActivityName());
        unmanagedObject.realmSet$Description(realmObject.realmGet$Description());
        unmanagedObject.realmSet$StartDateTime(realmObject.realmGet$StartDateTime());
        unmanagedObject.realmSet$Duration(realmObject.realmGet$Duration());
        unmanagedObject.realmSet$TravelMode(realmObject.realmGet$TravelMode());
        unmanagedObject.realmSet$Info(realmObject.realmGet$Info());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PersonnelActivity = proxy[");
        stringBuilder.append("{InstanceID:");
        stringBuilder.append(realmGet$InstanceID() != null ? realmGet$InstanceID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ActivityID:");
        stringBuilder.append(realmGet$ActivityID() != null ? realmGet$ActivityID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ActivityName:");
        stringBuilder.append(realmGet$ActivityName() != null ? realmGet$ActivityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description() != null ? realmGet$Description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDateTime:");
        stringBuilder.append(realmGet$StartDateTime() != null ? realmGet$StartDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Duration:");
        stringBuilder.append(realmGet$Duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TravelMode:");
        stringBuilder.append(realmGet$TravelMode() != null ? realmGet$TravelMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Info:");
        stringBuilder.append(realmGet$Info() != null ? realmGet$Info() : "null");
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
        PersonnelActivityRealmProxy other = (PersonnelActivityRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
