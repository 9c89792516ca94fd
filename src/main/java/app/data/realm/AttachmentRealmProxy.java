/*
 * Binds an Attachment to one row of the Realm "Attachment" table, so each realmGet$/realmSet$ call
 * reads or writes that row's column instead of a Java field. The static block declares the
 * six-column schema the table is expected to have, and AttachmentColumnInfo resolves the column
 * indexes that every accessor uses. copyOrUpdate is the entry point for storing an unmanaged
 * Attachment: it either finds an existing row by AttachmentID and hands off to update, or creates
 * a new row through copy. createDetachedCopy goes the other way, copying a stored row's values
 * into a plain Attachment. injectObjectContext takes its realm, row and column indexes from the
 * thread-local object context, which copyOrUpdate fills just before constructing a proxy and
 * clears right after.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import se.dravavia.tesapp.data.models.Attachment;

public class AttachmentRealmProxy extends Attachment implements RealmObjectProxy, AttachmentInterface {

    /**
     * Holds the native column index of each Attachment property, looked up once per schema so the
     * accessors need no name lookup on each call.
     */
    public static final class AttachmentColumnInfo extends ColumnInfo {
        public long attachmentIdIndex;
        public long contentTypeIndex;
        public long lengthIndex;
        public long md5Index;
        public long dataIndex;
        public long downloadedDateIndex;

        /**
         * The 6 passed to super matches the six columns added below. Each index is looked up by
         * its stored column name in the "Attachment" object schema, so these names must match the
         * ones declared in the static block.
         */
        public AttachmentColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Attachment");
            this.attachmentIdIndex = addColumnDetails("AttachmentID", objectSchemaInfo);
            this.contentTypeIndex = addColumnDetails("ContentType", objectSchemaInfo);
            this.lengthIndex = addColumnDetails("Length", objectSchemaInfo);
            this.md5Index = addColumnDetails("MD5", objectSchemaInfo);
            this.dataIndex = addColumnDetails("Data", objectSchemaInfo);
            this.downloadedDateIndex = addColumnDetails("DownloadedDate", objectSchemaInfo);
        }

        /**
         * Copies all six indexes from src to dst. Both must be AttachmentColumnInfo instances, or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final AttachmentColumnInfo rawSrc = (AttachmentColumnInfo) src;
            final AttachmentColumnInfo rawDst = (AttachmentColumnInfo) dst;
            rawDst.attachmentIdIndex = rawSrc.attachmentIdIndex;
            rawDst.contentTypeIndex = rawSrc.contentTypeIndex;
            rawDst.lengthIndex = rawSrc.lengthIndex;
            rawDst.md5Index = rawSrc.md5Index;
            rawDst.dataIndex = rawSrc.dataIndex;
            rawDst.downloadedDateIndex = rawSrc.downloadedDateIndex;
        }
    }

    /**
     * Both fields are filled by injectObjectContext from the thread-local object context, and
     * every accessor reads through them.
     */
    public AttachmentColumnInfo columnInfo;
    public ProxyState<Attachment> proxyState;
    /**
     * The schema this class expects the stored "Attachment" table to have, and its property names
     * in column order.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public static final List<String> FIELD_NAMES;
    static {
        // Declares six stored properties and no computed ones. In each
        // nativeCreatePersistedProperty call, the two trailing flags mark primary key and indexed,
        // so only AttachmentID is both. The second argument to convertFromRealmFieldType marks the
        // value required, which makes Length a non-null integer while the strings and the date may
        // be null.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("AttachmentID", Property.convertFromRealmFieldType(stringType, false), true, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("ContentType", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("Length", Property.convertFromRealmFieldType(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("MD5", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("Data", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("DownloadedDate", Property.convertFromRealmFieldType(RealmFieldType.DATE, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("Attachment", null);
        OsObjectSchemaInfo.nativeAddProperties(schemaInfo.nativePtr, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = schemaInfo;

        // Uses the same names and order as the persisted properties above. The list is read-only,
        // so callers cannot alter it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("AttachmentID");
        fieldNames.add("ContentType");
        fieldNames.add("Length");
        fieldNames.add("MD5");
        fieldNames.add("Data");
        fieldNames.add("DownloadedDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished. From here on the setters write through to the row, and
     * realmSet$AttachmentID throws instead of ignoring its value.
     */
    public AttachmentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the realm, row, column indexes and default-value settings that copyOrUpdate places in
     * BaseRealm.objectContext before constructing a proxy. If proxyState is already set, it
     * returns at once, so a second call cannot rebind the instance to another row.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AttachmentColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Attachment>(this);
        this.proxyState.realm = context.realm;
        this.proxyState.row = context.row;
        this.proxyState.acceptDefaultValue = context.acceptDefaultValue;
        this.proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Each getter first calls checkIfValid, which throws if the Realm is closed or used from
     * another thread. It then reads the column by its cached index.
     */
    @Override
    public String realmGet$AttachmentID() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.attachmentIdIndex);
    }

    @Override
    public void realmSet$AttachmentID(String value) {
        // The primary key is ignored while the object is under construction and cannot change afterwards.
        if (proxyState.underConstruction) {
            return;
        }
        proxyState.realm.checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'AttachmentID' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$ContentType() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.contentTypeIndex);
    }

    /**
     * This pattern is shared by the ContentType, MD5, Data and DownloadedDate setters. While the
     * object is under construction, a value is written only if acceptDefaultValue is set, and then
     * through the table with the default flag true. copyOrUpdate sets acceptDefaultValue to false,
     * so values assigned during construction leave an existing row untouched. After construction,
     * null clears the column and any other value overwrites it.
     */
    @Override
    public void realmSet$ContentType(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.contentTypeIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.contentTypeIndex, row.getIndex(), value, true);
                return;
            }
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.contentTypeIndex);
            return;
        } else {
            this.proxyState.row.setString(columnInfo.contentTypeIndex, value);
            return;
        }
    }

    /**
     * The column holds a long, and the cast keeps only its low 32 bits; a stored 4294967297 reads
     * back as 1.
     */
    @Override
    public int realmGet$Length() {
        this.proxyState.realm.checkIfValid();
        return (int) this.proxyState.row.getLong(columnInfo.lengthIndex);
    }

    /**
     * Length is a required integer, so unlike the string setters there is no null branch. The int
     * widens to the long the column stores.
     */
    @Override
    public void realmSet$Length(int value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            row.getTable().setLong(columnInfo.lengthIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(columnInfo.lengthIndex, value);
    }

    @Override
    public String realmGet$MD5() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.md5Index);
    }

    @Override
    public void realmSet$MD5(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.md5Index, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.md5Index, row.getIndex(), value, true);
                return;
            }
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.md5Index);
            return;
        } else {
            this.proxyState.row.setString(columnInfo.md5Index, value);
            return;
        }
    }

    @Override
    public String realmGet$Data() {
        this.proxyState.realm.checkIfValid();
        return this.proxyState.row.getString(columnInfo.dataIndex);
    }

    @Override
    public void realmSet$Data(String value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.dataIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.dataIndex, row.getIndex(), value, true);
                return;
            }
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.dataIndex);
            return;
        } else {
            this.proxyState.row.setString(columnInfo.dataIndex, value);
            return;
        }
    }

    /**
     * The date column may be null. Checking isNull first returns Java null for an empty cell
     * rather than reading a date from it.
     */
    @Override
    public Date realmGet$DownloadedDate() {
        this.proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(columnInfo.downloadedDateIndex)) {
            return null;
        }
        return this.proxyState.row.getDate(columnInfo.downloadedDateIndex);
    }

    @Override
    public void realmSet$DownloadedDate(Date value) {
        if (this.proxyState.underConstruction) {
            if (!this.proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.downloadedDateIndex, row.getIndex(), true);
                return;
            } else {
                row.getTable().setDate(columnInfo.downloadedDateIndex, row.getIndex(), value, true);
                return;
            }
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(columnInfo.downloadedDateIndex);
            return;
        } else {
            this.proxyState.row.setDate(columnInfo.downloadedDateIndex, value);
            return;
        }
    }

    /**
     * Returns "Invalid object" for a deleted object or a closed Realm without calling any getter,
     * since the getters' validity check would throw. Otherwise it prints each column in schema
     * order, e.g. Attachment = proxy[{AttachmentID:a1},{ContentType:null},{Length:0},...].
     * Non-null values are read twice: once for the test and once to append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Attachment = proxy[");
        stringBuilder.append("{AttachmentID:");
        stringBuilder.append(realmGet$AttachmentID() != null ? realmGet$AttachmentID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContentType:");
        stringBuilder.append(realmGet$ContentType() != null ? realmGet$ContentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Length:");
        stringBuilder.append(realmGet$Length());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MD5:");
        stringBuilder.append(realmGet$MD5() != null ? realmGet$MD5() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Data:");
        stringBuilder.append(realmGet$Data() != null ? realmGet$Data() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DownloadedDate:");
        stringBuilder.append(realmGet$DownloadedDate() != null ? realmGet$DownloadedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its contents: the Realm file path, the table name and the row
     * index. For example, with both names null and row index 5, the result is (17*31 + 0)*31 + 5 =
     * 16342. The index is folded by XOR of its high and low 32 bits, as Long.hashCode does.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row index of the same table in the
     * same Realm file; field values are not compared. The exact class check means a plain
     * Attachment is never equal to a proxy, even with the same AttachmentID.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (this.getClass() != o.getClass()) return false;

        AttachmentRealmProxy aAttachment = (AttachmentRealmProxy)o;

        String path = proxyState.realm.configuration.path;
        String otherPath = aAttachment.proxyState.realm.configuration.path;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aAttachment.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aAttachment.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Returns the managed Attachment for newObject. Unless newObject is already managed here or
     * cached in map, update false creates a new row through copy. Update true first looks up a row
     * with the same AttachmentID and, if found, overwrites that row's other columns through
     * update.
     */
    public static Attachment copyOrUpdate(Realm realm, Attachment newObject, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if (newObject instanceof RealmObjectProxy) {
            RealmObjectProxy existingRealmObject = (RealmObjectProxy) newObject;

            // Managed objects are tied to their thread, so one from a Realm on another thread is
            // rejected. One already in the same Realm file is returned as is, with no copy.
            if (existingRealmObject.getProxyState().realm != null && existingRealmObject.getProxyState().realm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (existingRealmObject.getProxyState().realm != null && existingRealmObject.getProxyState().realm.configuration.path.equals(realm.configuration.path)) {
                return newObject;
            }
        }
        // This thread-local scratch context is what the proxy constructor below picks up through
        // injectObjectContext.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();

        Attachment realmObject = null;
        boolean canUpdate = update;

            // map records source objects already stored during this operation, so the same source
            // always maps to one managed object.
            final RealmObjectProxy cachedRealmObject = map.get(newObject);
        if (cachedRealmObject != null) {
            return (Attachment) cachedRealmObject;
        }

        if (canUpdate) {
            Table table = realm.schema.getTable(Attachment.class);
            RealmSchema realmSchema = realm.schema;
            realmSchema.checkIndices();
            long pkColumnIndex = ((AttachmentColumnInfo) realmSchema.columnIndices.getColumnInfo(Attachment.class)).attachmentIdIndex;
            long rowIndex;
            // A null primary key is allowed, so the lookup searches for the row whose AttachmentID
            // is null.
            if (newObject.realmGet$AttachmentID() == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, newObject.realmGet$AttachmentID());
            }
            // With no row for this key, the code falls back to copy, which creates one.
            if (rowIndex == -1L /* no match */) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema schema = realm.schema;
                    schema.checkIndices();
                    ColumnInfo columnInfo = schema.columnIndices.getColumnInfo(Attachment.class);
                    // acceptDefaultValue false makes the setters ignore values assigned while the
                    // proxy is being constructed, so the existing row is not overwritten before
                    // update runs. The finally clears the context, so a later construction on this
                    // thread cannot pick up this row.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = columnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String>emptyList();
                    realmObject = new AttachmentRealmProxy();
                    map.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, with update true and key "a1" found at row 3, this calls update on a proxy
        // over row 3. If the key is not found, or update is false, it calls copy.
        return canUpdate ? update(realm, realmObject, newObject, map) : copy(realm, newObject, update, map);
    }

    /**
     * Creates a new row keyed by newObject's AttachmentID, then copies the other five columns. The
     * key goes in at creation because realmSet$AttachmentID never writes it. The result is cached
     * before the fields are set, so a later request for the same source in this operation returns
     * this row instead of creating another with the same key.
     */
    public static Attachment copy(Realm realm, Attachment newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy existingObject = cache.get(newObject);
        if (existingObject != null) {
            return (Attachment) existingObject;
        }

        Attachment realmObject = realm.createObjectInternal(Attachment.class, newObject.realmGet$AttachmentID(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$ContentType(newObject.realmGet$ContentType());
        realmObject.realmSet$Length(newObject.realmGet$Length());
        realmObject.realmSet$MD5(newObject.realmGet$MD5());
        realmObject.realmSet$Data(newObject.realmGet$Data());
        realmObject.realmSet$DownloadedDate(newObject.realmGet$DownloadedDate());
        return realmObject;
    }

    /**
     * Overwrites every column except the primary key with newObject's values, including nulls.
     * realm and cache are not used here.
     */
    public static Attachment update(Realm realm, Attachment realmObject, Attachment newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$ContentType(newObject.realmGet$ContentType());
        realmObject.realmSet$Length(newObject.realmGet$Length());
        realmObject.realmSet$MD5(newObject.realmGet$MD5());
        realmObject.realmSet$Data(newObject.realmGet$Data());
        realmObject.realmSet$DownloadedDate(newObject.realmGet$DownloadedDate());
        return realmObject;
    }

    /**
     * Builds a plain Attachment holding this row's values, and returns null when currentDepth
     * exceeds maxDepth (e.g. currentDepth 1 with maxDepth 0). cache maps each managed object to
     * its copy and the shallowest depth that copy was made at.
     */
    public static Attachment createDetachedCopy(Attachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Attachment unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Attachment();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object is reached again at the same or a greater depth, the earlier copy is
            // reused as is. If it is reached at a shallower depth (e.g. first at 2, now at 1), the
            // same copy is reused, minDepth drops to 1 and its fields are filled again.
            if (currentDepth >= cachedObject.minDepth) {
                return (Attachment) cachedObject.object;
            } else {
                unmanagedObject = (Attachment) cachedObject.object;
                RealmObjectProxy.CacheData<RealmModel> newVal = cache.get(realmObject);
                newVal.minDepth = currentDepth;
            }
        }
        // All six columns, the key included, are copied. Attachment has no link fields, so depth
        // matters only for the checks above.
        unmanagedObject.realmSet$AttachmentID(realmObject.realmGet$AttachmentID());
        unmanagedObject.realmSet$ContentType(realmObject.realmGet$ContentType());
        unmanagedObject.realmSet$Length(realmObject.realmGet$Length());
        unmanagedObject.realmSet$MD5(realmObject.realmGet$MD5());
        unmanagedObject.realmSet$Data(realmObject.realmGet$Data());
        unmanagedObject.realmSet$DownloadedDate(realmObject.realmGet$DownloadedDate());
        return unmanagedObject;
    }

}
