package app.data.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import f.b.FirmwareSignatureRealmProxyInterface;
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
import se.dravavia.tesapp.data.models.FirmwareSignature;

/**
 * Managed proxy for FirmwareSignature: every accessor reads or writes the row held in proxyState
 * instead of fields of the FirmwareSignature superclass.
 */
@SuppressWarnings("all")
public class FirmwareSignatureRealmProxy extends FirmwareSignature
        implements RealmObjectProxy, FirmwareSignatureRealmProxyInterface {

    /**
     * Column indexes of the "FirmwareSignature" table, looked up once by property name.
     */
    public static final class FirmwareSignatureColumnInfo extends ColumnInfo {
        public long deviceAddressIndex;
        public long firmwareVersionIndex;
        public long signatureIndex;

        public FirmwareSignatureColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FirmwareSignature");
            this.deviceAddressIndex = addColumnDetails("DeviceAddress", objectSchemaInfo);
            this.firmwareVersionIndex = addColumnDetails("FirmwareVersion", objectSchemaInfo);
            this.signatureIndex = addColumnDetails("Signature", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FirmwareSignatureColumnInfo src = (FirmwareSignatureColumnInfo) rawSrc;
            final FirmwareSignatureColumnInfo dst = (FirmwareSignatureColumnInfo) rawDst;
            dst.deviceAddressIndex = src.deviceAddressIndex;
            dst.firmwareVersionIndex = src.firmwareVersionIndex;
            dst.signatureIndex = src.signatureIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FirmwareSignature", 3, 0);
        builder.addPersistedProperty("DeviceAddress", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("FirmwareVersion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Signature", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(3);
        fieldNames.add("DeviceAddress");
        fieldNames.add("FirmwareVersion");
        fieldNames.add("Signature");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public FirmwareSignatureColumnInfo columnInfo;
    public ProxyState<FirmwareSignature> proxyState;

    public FirmwareSignatureRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FirmwareSignatureColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<FirmwareSignature>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$DeviceAddress() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.deviceAddressIndex);
    }

    @Override
    public void realmSet$DeviceAddress(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'DeviceAddress' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$FirmwareVersion() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.firmwareVersionIndex);
    }

    @Override
    public void realmSet$FirmwareVersion(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.firmwareVersionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.firmwareVersionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.firmwareVersionIndex);
            return;
        }
        proxyState.row.setString(columnInfo.firmwareVersionIndex, value);
    }

    @Override
    public String realmGet$Signature() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.signatureIndex);
    }

    @Override
    public void realmSet$Signature(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.signatureIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.signatureIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.signatureIndex);
            return;
        }
        proxyState.row.setString(columnInfo.signatureIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static FirmwareSignature copyOrUpdate(Realm realm, FirmwareSignature object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (FirmwareSignature) cachedRealmObject;
        }

        FirmwareSignature realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(FirmwareSignature.class);
            long pkColumnIndex = ((FirmwareSignatureColumnInfo) realm.getSchema().getColumnInfo(FirmwareSignature.class)).deviceAddressIndex;
            String value = object.realmGet$DeviceAddress();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FirmwareSignature.class), false, Collections.<String>emptyList());
                    realmObject = new FirmwareSignatureRealmProxy();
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
    public static FirmwareSignature copy(Realm realm, FirmwareSignature newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FirmwareSignature) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        FirmwareSignature realmObject = realm.createObjectInternal(FirmwareSignature.class, newObject.realmGet$DeviceAddress(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$FirmwareVersion(newObject.realmGet$FirmwareVersion());
        realmObject.realmSet$Signature(newObject.realmGet$Signature());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static FirmwareSignature update(Realm realm, FirmwareSignature realmObject, FirmwareSignature newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$FirmwareVersion(newObject.realmGet$FirmwareVersion());
        realmObject.realmSet$Signature(newObject.realmGet$Signature());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static FirmwareSignature createDetachedCopy(FirmwareSignature realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FirmwareSignature unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FirmwareSignature();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FirmwareSignature) cachedObject.object;
            }
            unmanagedObject = (FirmwareSignature) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$DeviceAddress(realmObject.realmGet$DeviceAddress());
        unmanagedObject.realmSet$FirmwareVersion(realmObject.realmGet$FirmwareVersion());
        unmanagedObject.realmSet$Signature(realmObject.realmGet$Signature());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FirmwareSignature = proxy[");
        stringBuilder.append("{DeviceAddress:");
        stringBuilder.append(realmGet$DeviceAddress() != null ? realmGet$DeviceAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirmwareVersion:");
        stringBuilder.append(realmGet$FirmwareVersion() != null ? realmGet$FirmwareVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Signature:");
        stringBuilder.append(realmGet$Signature() != null ? realmGet$Signature() : "null");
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
        FirmwareSignatureRealmProxy other = (FirmwareSignatureRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
