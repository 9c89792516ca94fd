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
import se.dravavia.tesapp.data.models.Service;

/**
 * Managed proxy for Service: every accessor reads or writes the row held in proxyState instead of
 * fields of the Service superclass.
 */
@SuppressWarnings("all")
public class ServiceRealmProxy extends Service
        implements RealmObjectProxy, ServiceRealmProxyInterface {

    /**
     * Column indexes of the "Service" table, looked up once by property name.
     */
    public static final class ServiceColumnInfo extends ColumnInfo {
        public long idIndex;
        public long textIndex;
        public long typeIndex;
        public long subTypeIndex;
        public long autoJournalIndex;
        public long fixedTimeIndex;
        public long itemCountIndex;
        public long defaultTimeIndex;

        public ServiceColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Service");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", objectSchemaInfo);
            this.subTypeIndex = addColumnDetails("subType", objectSchemaInfo);
            this.autoJournalIndex = addColumnDetails("autoJournal", objectSchemaInfo);
            this.fixedTimeIndex = addColumnDetails("fixedTime", objectSchemaInfo);
            this.itemCountIndex = addColumnDetails("itemCount", objectSchemaInfo);
            this.defaultTimeIndex = addColumnDetails("defaultTime", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ServiceColumnInfo src = (ServiceColumnInfo) rawSrc;
            final ServiceColumnInfo dst = (ServiceColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.textIndex = src.textIndex;
            dst.typeIndex = src.typeIndex;
            dst.subTypeIndex = src.subTypeIndex;
            dst.autoJournalIndex = src.autoJournalIndex;
            dst.fixedTimeIndex = src.fixedTimeIndex;
            dst.itemCountIndex = src.itemCountIndex;
            dst.defaultTimeIndex = src.defaultTimeIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Service", 8, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("autoJournal", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("fixedTime", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("itemCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("defaultTime", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(8);
        fieldNames.add("id");
        fieldNames.add("text");
        fieldNames.add("type");
        fieldNames.add("subType");
        fieldNames.add("autoJournal");
        fieldNames.add("fixedTime");
        fieldNames.add("itemCount");
        fieldNames.add("defaultTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public ServiceColumnInfo columnInfo;
    public ProxyState<Service> proxyState;

    public ServiceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ServiceColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Service>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$id() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$text() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.textIndex);
            return;
        }
        proxyState.row.setString(columnInfo.textIndex, value);
    }

    @Override
    public String realmGet$type() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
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
    public String realmGet$subType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.subTypeIndex);
    }

    @Override
    public void realmSet$subType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.subTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.subTypeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.subTypeIndex, value);
    }

    @Override
    public boolean realmGet$autoJournal() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.autoJournalIndex);
    }

    @Override
    public void realmSet$autoJournal(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.autoJournalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.autoJournalIndex, value);
    }

    @Override
    public boolean realmGet$fixedTime() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.fixedTimeIndex);
    }

    @Override
    public void realmSet$fixedTime(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.fixedTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.fixedTimeIndex, value);
    }

    @Override
    public int realmGet$itemCount() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.itemCountIndex);
    }

    @Override
    public void realmSet$itemCount(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.itemCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.itemCountIndex, value);
    }

    @Override
    public int realmGet$defaultTime() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.defaultTimeIndex);
    }

    @Override
    public void realmSet$defaultTime(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.defaultTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.defaultTimeIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static Service copyOrUpdate(Realm realm, Service object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (Service) cachedRealmObject;
        }

        Service realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(Service.class);
            long pkColumnIndex = ((ServiceColumnInfo) realm.getSchema().getColumnInfo(Service.class)).idIndex;
            String value = object.realmGet$id();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Service.class), false, Collections.<String>emptyList());
                    realmObject = new ServiceRealmProxy();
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
    public static Service copy(Realm realm, Service newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Service) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        Service realmObject = realm.createObjectInternal(Service.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$text(newObject.realmGet$text());
        realmObject.realmSet$type(newObject.realmGet$type());
        realmObject.realmSet$subType(newObject.realmGet$subType());
        realmObject.realmSet$autoJournal(newObject.realmGet$autoJournal());
        realmObject.realmSet$fixedTime(newObject.realmGet$fixedTime());
        realmObject.realmSet$itemCount(newObject.realmGet$itemCount());
        realmObject.realmSet$defaultTime(newObject.realmGet$defaultTime());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static Service update(Realm realm, Service realmObject, Service newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$text(newObject.realmGet$text());
        realmObject.realmSet$type(newObject.realmGet$type());
        realmObject.realmSet$subType(newObject.realmGet$subType());
        realmObject.realmSet$autoJournal(newObject.realmGet$autoJournal());
        realmObject.realmSet$fixedTime(newObject.realmGet$fixedTime());
        realmObject.realmSet$itemCount(newObject.realmGet$itemCount());
        realmObject.realmSet$defaultTime(newObject.realmGet$defaultTime());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static Service createDetachedCopy(Service realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Service unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Service();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Service) cachedObject.object;
            }
            unmanagedObject = (Service) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$subType(realmObject.realmGet$subType());
        unmanagedObject.realmSet$autoJournal(realmObject.realmGet$autoJournal());
        unmanagedObject.realmSet$fixedTime(realmObject.realmGet$fixedTime());
        unmanagedObject.realmSet$itemCount(realmObject.realmGet$itemCount());
        unmanagedObject.realmSet$defaultTime(realmObject.realmGet$defaultTime());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Service = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subType:");
        stringBuilder.append(realmGet$subType() != null ? realmGet$subType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{autoJournal:");
        stringBuilder.append(realmGet$autoJournal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixedTime:");
        stringBuilder.append(realmGet$fixedTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemCount:");
        stringBuilder.append(realmGet$itemCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultTime:");
        stringBuilder.append(realmGet$defaultTime());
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
        ServiceRealmProxy other = (ServiceRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
