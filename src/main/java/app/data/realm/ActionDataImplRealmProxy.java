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
import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;

/**
 * Managed proxy for ActionDataImpl: every accessor reads or writes the row held in proxyState
 * instead of fields of the ActionDataImpl superclass.
 */
@SuppressWarnings("all")
public class ActionDataImplRealmProxy extends ActionDataImpl
        implements RealmObjectProxy, ActionDataImplRealmProxyInterface {

    /**
     * Column indexes of the "ActionDataImpl" table, looked up once by property name.
     */
    public static final class ActionDataImplColumnInfo extends ColumnInfo {
        public long mIdIndex;
        public long mHandlerKeyIndex;
        public long mClassNameIndex;
        public long mDataIndex;
        public long mDepartmentGuidIndex;
        public long mFailedIndex;
        public long mTimestampIndex;

        public ActionDataImplColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ActionDataImpl");
            this.mIdIndex = addColumnDetails("mId", objectSchemaInfo);
            this.mHandlerKeyIndex = addColumnDetails("mHandlerKey", objectSchemaInfo);
            this.mClassNameIndex = addColumnDetails("mClassName", objectSchemaInfo);
            this.mDataIndex = addColumnDetails("mData", objectSchemaInfo);
            this.mDepartmentGuidIndex = addColumnDetails("mDepartmentGuid", objectSchemaInfo);
            this.mFailedIndex = addColumnDetails("mFailed", objectSchemaInfo);
            this.mTimestampIndex = addColumnDetails("mTimestamp", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ActionDataImplColumnInfo src = (ActionDataImplColumnInfo) rawSrc;
            final ActionDataImplColumnInfo dst = (ActionDataImplColumnInfo) rawDst;
            dst.mIdIndex = src.mIdIndex;
            dst.mHandlerKeyIndex = src.mHandlerKeyIndex;
            dst.mClassNameIndex = src.mClassNameIndex;
            dst.mDataIndex = src.mDataIndex;
            dst.mDepartmentGuidIndex = src.mDepartmentGuidIndex;
            dst.mFailedIndex = src.mFailedIndex;
            dst.mTimestampIndex = src.mTimestampIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ActionDataImpl", 7, 0);
        builder.addPersistedProperty("mId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("mHandlerKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mClassName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mDepartmentGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mFailed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("mTimestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(7);
        fieldNames.add("mId");
        fieldNames.add("mHandlerKey");
        fieldNames.add("mClassName");
        fieldNames.add("mData");
        fieldNames.add("mDepartmentGuid");
        fieldNames.add("mFailed");
        fieldNames.add("mTimestamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public ActionDataImplColumnInfo columnInfo;
    public ProxyState<ActionDataImpl> proxyState;

    public ActionDataImplRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ActionDataImplColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ActionDataImpl>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$mId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mIdIndex);
    }

    @Override
    public void realmSet$mId(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'mId' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$mHandlerKey() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mHandlerKeyIndex);
    }

    @Override
    public void realmSet$mHandlerKey(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mHandlerKeyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mHandlerKeyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mHandlerKeyIndex);
            return;
        }
        proxyState.row.setString(columnInfo.mHandlerKeyIndex, value);
    }

    @Override
    public String realmGet$mClassName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mClassNameIndex);
    }

    @Override
    public void realmSet$mClassName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mClassNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mClassNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mClassNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.mClassNameIndex, value);
    }

    @Override
    public String realmGet$mData() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mDataIndex);
    }

    @Override
    public void realmSet$mData(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mDataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mDataIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mDataIndex);
            return;
        }
        proxyState.row.setString(columnInfo.mDataIndex, value);
    }

    @Override
    public String realmGet$mDepartmentGuid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mDepartmentGuidIndex);
    }

    @Override
    public void realmSet$mDepartmentGuid(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mDepartmentGuidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mDepartmentGuidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mDepartmentGuidIndex);
            return;
        }
        proxyState.row.setString(columnInfo.mDepartmentGuidIndex, value);
    }

    @Override
    public boolean realmGet$mFailed() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.mFailedIndex);
    }

    @Override
    public void realmSet$mFailed(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.mFailedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.mFailedIndex, value);
    }

    @Override
    public long realmGet$mTimestamp() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.mTimestampIndex);
    }

    @Override
    public void realmSet$mTimestamp(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.mTimestampIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.mTimestampIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static ActionDataImpl copyOrUpdate(Realm realm, ActionDataImpl object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ActionDataImpl) cachedRealmObject;
        }

        ActionDataImpl realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(ActionDataImpl.class);
            long pkColumnIndex = ((ActionDataImplColumnInfo) realm.getSchema().getColumnInfo(ActionDataImpl.class)).mIdIndex;
            String value = object.realmGet$mId();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ActionDataImpl.class), false, Collections.<String>emptyList());
                    realmObject = new ActionDataImplRealmProxy();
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
    public static ActionDataImpl copy(Realm realm, ActionDataImpl newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ActionDataImpl) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        ActionDataImpl realmObject = realm.createObjectInternal(ActionDataImpl.class, newObject.realmGet$mId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$mHandlerKey(newObject.realmGet$mHandlerKey());
        realmObject.realmSet$mClassName(newObject.realmGet$mClassName());
        realmObject.realmSet$mData(newObject.realmGet$mData());
        realmObject.realmSet$mDepartmentGuid(newObject.realmGet$mDepartmentGuid());
        realmObject.realmSet$mFailed(newObject.realmGet$mFailed());
        realmObject.realmSet$mTimestamp(newObject.realmGet$mTimestamp());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static ActionDataImpl update(Realm realm, ActionDataImpl realmObject, ActionDataImpl newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$mHandlerKey(newObject.realmGet$mHandlerKey());
        realmObject.realmSet$mClassName(newObject.realmGet$mClassName());
        realmObject.realmSet$mData(newObject.realmGet$mData());
        realmObject.realmSet$mDepartmentGuid(newObject.realmGet$mDepartmentGuid());
        realmObject.realmSet$mFailed(newObject.realmGet$mFailed());
        realmObject.realmSet$mTimestamp(newObject.realmGet$mTimestamp());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static ActionDataImpl createDetachedCopy(ActionDataImpl realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ActionDataImpl unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ActionDataImpl();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ActionDataImpl) cachedObject.object;
            }
            unmanagedObject = (ActionDataImpl) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$mId(realmObject.realmGet$mId());
        unmanagedObject.realmSet$mHandlerKey(realmObject.realmGet$mHandlerKey());
        unmanagedObject.realmSet$mClassName(realmObject.realmGet$mClassName());
        unmanagedObject.realmSet$mData(realmObject.realmGet$mData());
        unmanagedObject.realmSet$mDepartmentGuid(realmObject.realmGet$mDepartmentGuid());
        unmanagedObject.realmSet$mFailed(realmObject.realmGet$mFailed());
        unmanagedObject.realmSet$mTimestamp(realmObject.realmGet$mTimestamp());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ActionDataImpl = proxy[");
        stringBuilder.append("{mId:");
        stringBuilder.append(realmGet$mId() != null ? realmGet$mId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mHandlerKey:");
        stringBuilder.append(realmGet$mHandlerKey() != null ? realmGet$mHandlerKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mClassName:");
        stringBuilder.append(realmGet$mClassName() != null ? realmGet$mClassName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mData:");
        stringBuilder.append(realmGet$mData() != null ? realmGet$mData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mDepartmentGuid:");
        stringBuilder.append(realmGet$mDepartmentGuid() != null ? realmGet$mDepartmentGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mFailed:");
        stringBuilder.append(realmGet$mFailed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mTimestamp:");
        stringBuilder.append(realmGet$mTimestamp());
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
        ActionDataImplRealmProxy other = (ActionDataImplRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
