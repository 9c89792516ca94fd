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
import se.dravavia.tesapp.data.models.PerformerRelay;

/**
 * Managed proxy for PerformerRelay: every accessor reads or writes the row held in proxyState
 * instead of fields of the PerformerRelay superclass.
 */
@SuppressWarnings("all")
public class PerformerRelayRealmProxy extends PerformerRelay
        implements RealmObjectProxy, PerformerRelayRealmProxyInterface {

    /**
     * Column indexes of the "PerformerRelay" table, looked up once by property name.
     */
    public static final class PerformerRelayColumnInfo extends ColumnInfo {
        public long idIndex;
        public long personIdIndex;
        public long createdIndex;
        public long textIndex;
        public long fromIndex;
        public long attachmentIdIndex;
        public long attachmentTypeIndex;

        public PerformerRelayColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PerformerRelay");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.personIdIndex = addColumnDetails("personId", objectSchemaInfo);
            this.createdIndex = addColumnDetails("created", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", objectSchemaInfo);
            this.fromIndex = addColumnDetails("from", objectSchemaInfo);
            this.attachmentIdIndex = addColumnDetails("attachmentId", objectSchemaInfo);
            this.attachmentTypeIndex = addColumnDetails("attachmentType", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PerformerRelayColumnInfo src = (PerformerRelayColumnInfo) rawSrc;
            final PerformerRelayColumnInfo dst = (PerformerRelayColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.personIdIndex = src.personIdIndex;
            dst.createdIndex = src.createdIndex;
            dst.textIndex = src.textIndex;
            dst.fromIndex = src.fromIndex;
            dst.attachmentIdIndex = src.attachmentIdIndex;
            dst.attachmentTypeIndex = src.attachmentTypeIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PerformerRelay", 7, 0);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("personId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("created", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("from", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attachmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attachmentType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(7);
        fieldNames.add("id");
        fieldNames.add("personId");
        fieldNames.add("created");
        fieldNames.add("text");
        fieldNames.add("from");
        fieldNames.add("attachmentId");
        fieldNames.add("attachmentType");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public PerformerRelayColumnInfo columnInfo;
    public ProxyState<PerformerRelay> proxyState;

    public PerformerRelayRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PerformerRelayColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<PerformerRelay>(this);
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
    public String realmGet$personId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$personId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.personIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.personIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.personIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.personIdIndex, value);
    }

    @Override
    public Date realmGet$created() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.createdIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.createdIndex);
    }

    @Override
    public void realmSet$created(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.createdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.createdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.createdIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.createdIndex, value);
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
    public String realmGet$from() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.fromIndex);
    }

    @Override
    public void realmSet$from(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.fromIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.fromIndex);
            return;
        }
        proxyState.row.setString(columnInfo.fromIndex, value);
    }

    @Override
    public String realmGet$attachmentId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.attachmentIdIndex);
    }

    @Override
    public void realmSet$attachmentId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.attachmentIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.attachmentIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.attachmentIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.attachmentIdIndex, value);
    }

    @Override
    public String realmGet$attachmentType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.attachmentTypeIndex);
    }

    @Override
    public void realmSet$attachmentType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.attachmentTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.attachmentTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.attachmentTypeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.attachmentTypeIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static PerformerRelay copyOrUpdate(Realm realm, PerformerRelay object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (PerformerRelay) cachedRealmObject;
        }

        PerformerRelay realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(PerformerRelay.class);
            long pkColumnIndex = ((PerformerRelayColumnInfo) realm.getSchema().getColumnInfo(PerformerRelay.class)).idIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PerformerRelay.class), false, Collections.<String>emptyList());
                    realmObject = new PerformerRelayRealmProxy();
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
    public static PerformerRelay copy(Realm realm, PerformerRelay newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PerformerRelay) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        PerformerRelay realmObject = realm.createObjectInternal(PerformerRelay.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$personId(newObject.realmGet$personId());
        realmObject.realmSet$created(newObject.realmGet$created());
        realmObject.realmSet$text(newObject.realmGet$text());
        realmObject.realmSet$from(newObject.realmGet$from());
        realmObject.realmSet$attachmentId(newObject.realmGet$attachmentId());
        realmObject.realmSet$attachmentType(newObject.realmGet$attachmentType());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static PerformerRelay update(Realm realm, PerformerRelay realmObject, PerformerRelay newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$personId(newObject.realmGet$personId());
        realmObject.realmSet$created(newObject.realmGet$created());
        realmObject.realmSet$text(newObject.realmGet$text());
        realmObject.realmSet$from(newObject.realmGet$from());
        realmObject.realmSet$attachmentId(newObject.realmGet$attachmentId());
        realmObject.realmSet$attachmentType(newObject.realmGet$attachmentType());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static PerformerRelay createDetachedCopy(PerformerRelay realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PerformerRelay unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PerformerRelay();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PerformerRelay) cachedObject.object;
            }
            unmanagedObject = (PerformerRelay) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$personId(realmObject.realmGet$personId());
        unmanagedObject.realmSet$created(realmObject.realmGet$created());
        unmanagedObject.realmSet$text(realmObject.realmGet$text());
        unmanagedObject.realmSet$from(realmObject.realmGet$from());
        unmanagedObject.realmSet$attachmentId(realmObject.realmGet$attachmentId());
        unmanagedObject.realmSet$attachmentType(realmObject.realmGet$attachmentType());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PerformerRelay = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$personId() != null ? realmGet$personId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from:");
        stringBuilder.append(realmGet$from() != null ? realmGet$from() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentId:");
        stringBuilder.append(realmGet$attachmentId() != null ? realmGet$attachmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentType:");
        stringBuilder.append(realmGet$attachmentType() != null ? realmGet$attachmentType() : "null");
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
        PerformerRelayRealmProxy other = (PerformerRelayRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
