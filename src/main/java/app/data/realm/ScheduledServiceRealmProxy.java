/*
 * Binds the ScheduledService model to a Realm table row. A static block fixes the expected
 * seven-column schema and field-name list, and ScheduledServiceColumnInfo resolves each column's
 * index by name. Each proxy takes its realm, row and column info from the thread-local object
 * context in initRealmState, after which getters and setters go straight to the row by column
 * index. copyOrUpdate moves an unmanaged or foreign object into a Realm, reusing the row with the
 * same ID when an update is requested, and createDetachedCopy builds unmanaged copies with a
 * depth-limited cache.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.ScheduledService;

/**
 * Subclassing the model lets a managed instance stand in wherever a ScheduledService is expected,
 * with every field access overridden to go to the bound row instead of Java fields.
 */
public class ScheduledServiceRealmProxy extends ScheduledService implements RealmObjectProxy, ScheduledServiceRealmInterface {

    public static final OsObjectSchemaInfo expectedSchema;
    public static final List<String> FIELD_NAMES;
    static {
        // The 7 here matches the seven builder.c calls below, the seven FIELD_NAMES entries and
        // the super(7) in the column info, so adding a field means updating all of them together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScheduledService", 7, 0);
        builder.c("ID", RealmFieldType.STRING, true, true, false);
        builder.c("Type", RealmFieldType.STRING, false, false, false);
        builder.c("SubType", RealmFieldType.STRING, false, false, false);
        builder.c("ServiceID", RealmFieldType.STRING, false, false, false);
        builder.c("ServiceName", RealmFieldType.STRING, false, false, false);
        builder.c("AutoJournal", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("ItemCount", RealmFieldType.INTEGER, false, false, true);
        expectedSchema = builder.d();
        List<String> fieldNames = new ArrayList<>(7);
        fieldNames.add("ID");
        fieldNames.add("Type");
        fieldNames.add("SubType");
        fieldNames.add("ServiceID");
        fieldNames.add("ServiceName");
        fieldNames.add("AutoJournal");
        fieldNames.add("ItemCount");
        // Wrapped unmodifiable so the shared static list cannot be altered by callers.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Holds the native column index for each field, looked up once by column name, so accessors
     * never search by name at run time.
     */
    public static final class ScheduledServiceColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long typeColumnIndex;
        public long subTypeColumnIndex;
        public long serviceIdColumnIndex;
        public long serviceNameColumnIndex;
        public long autoJournalColumnIndex;
        public long itemCountColumnIndex;

        public ScheduledServiceColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScheduledService");
            this.idColumnIndex = addColumnDetails("ID", objectSchemaInfo);
            this.typeColumnIndex = addColumnDetails("Type", objectSchemaInfo);
            this.subTypeColumnIndex = addColumnDetails("SubType", objectSchemaInfo);
            this.serviceIdColumnIndex = addColumnDetails("ServiceID", objectSchemaInfo);
            this.serviceNameColumnIndex = addColumnDetails("ServiceName", objectSchemaInfo);
            this.autoJournalColumnIndex = addColumnDetails("AutoJournal", objectSchemaInfo);
            this.itemCountColumnIndex = addColumnDetails("ItemCount", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScheduledServiceColumnInfo src = (ScheduledServiceColumnInfo) rawSrc;
            final ScheduledServiceColumnInfo dst = (ScheduledServiceColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.typeColumnIndex = src.typeColumnIndex;
            dst.subTypeColumnIndex = src.subTypeColumnIndex;
            dst.serviceIdColumnIndex = src.serviceIdColumnIndex;
            dst.serviceNameColumnIndex = src.serviceNameColumnIndex;
            dst.autoJournalColumnIndex = src.autoJournalColumnIndex;
            dst.itemCountColumnIndex = src.itemCountColumnIndex;
        }
    }

    /**
     * Both stay null until initRealmState runs, and every accessor dereferences them, so no
     * accessor may be called before that.
     */
    public ScheduledServiceColumnInfo columnInfo;
    public ProxyState<ScheduledService> proxyState;

    /**
     * proxyState is dereferenced here, so initRealmState must already have been called, and only
     * superclass construction runs before this body; once construction is finished, setters leave
     * the under-construction path and write through the row.
     */
    public ScheduledServiceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void initRealmState() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.localObjectContext.get();
        columnInfo = (ScheduledServiceColumnInfo) objectContext.columnInfo;
        proxyState = new ProxyState<ScheduledService>(this);
        proxyState.realm = objectContext.realm;
        proxyState.row = objectContext.row;
        proxyState.acceptDefaultValue = objectContext.acceptDefaultValue;
        proxyState.excludeFields = objectContext.excludeFields;
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ID() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.idColumnIndex);
    }

    @Override
    public void realmSet$ID(String value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Type() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.typeColumnIndex);
    }

    @Override
    public void realmSet$Type(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().s(columnInfo.typeColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().t(columnInfo.typeColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.typeColumnIndex);
        } else {
            proxyState.row.setString(columnInfo.typeColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$SubType() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.subTypeColumnIndex);
    }

    @Override
    public void realmSet$SubType(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().s(columnInfo.subTypeColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().t(columnInfo.subTypeColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.subTypeColumnIndex);
        } else {
            proxyState.row.setString(columnInfo.subTypeColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ServiceID() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.serviceIdColumnIndex);
    }

    @Override
    public void realmSet$ServiceID(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().s(columnInfo.serviceIdColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().t(columnInfo.serviceIdColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.serviceIdColumnIndex);
        } else {
            proxyState.row.setString(columnInfo.serviceIdColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ServiceName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(columnInfo.serviceNameColumnIndex);
    }

    @Override
    public void realmSet$ServiceName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().s(columnInfo.serviceNameColumnIndex, row.getIndex(), true);
            } else {
                row.getTable().t(columnInfo.serviceNameColumnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.serviceNameColumnIndex);
        } else {
            proxyState.row.setString(columnInfo.serviceNameColumnIndex, value);
        }
    }

    @Override
    public boolean realmGet$AutoJournal() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(columnInfo.autoJournalColumnIndex);
    }

    @Override
    public void realmSet$AutoJournal(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().o(columnInfo.autoJournalColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.autoJournalColumnIndex, value);
    }

    @Override
    public int realmGet$ItemCount() {
        proxyState.realm.checkIfValid();
        // The column is read as long and narrowed to int, so stored values outside the int range
        // wrap: 4294967297 reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.itemCountColumnIndex);
    }

    @Override
    public void realmSet$ItemCount(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().r(columnInfo.itemCountColumnIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        // The int widens to long losslessly, so anything written here reads back unchanged.
        proxyState.row.setLong(columnInfo.itemCountColumnIndex, value);
    }

    /**
     * Returns a managed ScheduledService in realm holding object's field values. A managed object
     * already in the same Realm file comes back unchanged; otherwise cache maps each source object
     * to the copy made in this pass. With update true, an existing row with the same ID is
     * overwritten, otherwise a new row is created with that ID.
     */
    public static ScheduledService copyOrUpdate(Realm realm, ScheduledService object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.getProxyState().realm;
            if (otherRealm != null) {
                // A managed object from another thread is rejected outright; one from another
                // Realm file on this thread falls through and is copied like an unmanaged object.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.configuration.path.equals(realm.configuration.path)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.localObjectContext.get();
        // A cache hit returns the copy already made for this source without touching its fields
        // again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScheduledService) cachedRealmObject;
        } else {
            ScheduledService realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.schema.getTable(ScheduledService.class);
                RealmSchema schema = realm.schema;
                // checkColumnInfo runs before columnIndices is read so the column info used for
                // the key lookup is in place.
                schema.checkColumnInfo();
                long pkColumnIndex = ((ScheduledServiceColumnInfo) schema.columnIndices.getColumnInfo(ScheduledService.class)).idColumnIndex;
                String value = object.realmGet$ID();
                long rowIndex;
                // A null ID and a non-null ID use separate table lookups, table.c and table.d; a
                // result of -1 is treated below as no matching row.
                if (value == null) {
                    rowIndex = table.c(pkColumnIndex);
                } else {
                    rowIndex = table.d(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    // No row has this ID, so the object is created as if update were false.
                    canUpdate = false;
                } else {
                    try {
                        UncheckedRow row = table.m(rowIndex);
                        RealmSchema rowSchema = realm.schema;
                        rowSchema.checkColumnInfo();
                        ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(ScheduledService.class);
                        List<String> excludeFields = Collections.emptyList();
                        // These assignments feed initRealmState when the constructor below runs;
                        // acceptDefaultValue false makes any field assignments made during
                        // construction be discarded instead of overwriting the existing row.
                        objectContext.realm = realm;
                        objectContext.row = row;
                        objectContext.columnInfo = rowColumnInfo;
                        objectContext.acceptDefaultValue = false;
                        objectContext.excludeFields = excludeFields;
                        realmObject = new ScheduledServiceRealmProxy();
                        // Cached before fields are copied so the same source maps to this proxy
                        // for the rest of the pass.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Cleared in finally so a throwing constructor cannot leave this row in
                        // the thread's context for the next proxy built on the thread.
                        objectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                // ID is not copied: the row was found by that ID, and realmSet$ID would throw
                // after construction.
                realmObject.realmSet$Type(object.realmGet$Type());
                realmObject.realmSet$SubType(object.realmGet$SubType());
                realmObject.realmSet$ServiceID(object.realmGet$ServiceID());
                realmObject.realmSet$ServiceName(object.realmGet$ServiceName());
                realmObject.realmSet$AutoJournal(object.realmGet$AutoJournal());
                realmObject.realmSet$ItemCount(object.realmGet$ItemCount());
            } else {
                RealmObjectProxy cachedCopy = cache.get(object);
                if (cachedCopy != null) {
                    realmObject = (ScheduledService) cachedCopy;
                } else {
                    // The ID is supplied at creation because realmSet$ID refuses any change once
                    // construction finishes; the new object is cached before its other fields are
                    // copied.
                    realmObject = realm.createObjectInternal(ScheduledService.class, object.realmGet$ID(), false, Collections.<String>emptyList());
                    cache.put(object, (RealmObjectProxy) realmObject);
                    realmObject.realmSet$Type(object.realmGet$Type());
                    realmObject.realmSet$SubType(object.realmGet$SubType());
                    realmObject.realmSet$ServiceID(object.realmGet$ServiceID());
                    realmObject.realmSet$ServiceName(object.realmGet$ServiceName());
                    realmObject.realmSet$AutoJournal(object.realmGet$AutoJournal());
                    realmObject.realmSet$ItemCount(object.realmGet$ItemCount());
                }
            }
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged ScheduledService with the same field values, or null when realmObject is
     * null or currentDepth exceeds maxDepth; with maxDepth 0, a call at depth 0 copies and one at
     * depth 1 returns null. cache records each source with the shallowest depth it was copied at.
     */
    public static ScheduledService createDetachedCopy(ScheduledService realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScheduledService unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScheduledService();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ScheduledService) cachedObject.object;
            }
            // Example: minDepth 2 and currentDepth 1 land here; the same unmanaged object is
            // refilled and minDepth becomes 1, so a later call at depth 1 or deeper reuses it.
            unmanagedObject = (ScheduledService) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Unlike copyOrUpdate, all seven fields including ID are copied, since the target is a
        // fresh unmanaged ScheduledService.
        unmanagedObject.realmSet$ID(realmObject.realmGet$ID());
        unmanagedObject.realmSet$Type(realmObject.realmGet$Type());
        unmanagedObject.realmSet$SubType(realmObject.realmGet$SubType());
        unmanagedObject.realmSet$ServiceID(realmObject.realmGet$ServiceID());
        unmanagedObject.realmSet$ServiceName(realmObject.realmGet$ServiceName());
        unmanagedObject.realmSet$AutoJournal(realmObject.realmGet$AutoJournal());
        unmanagedObject.realmSet$ItemCount(realmObject.realmGet$ItemCount());
        return unmanagedObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ScheduledServiceRealmProxy.class != o.getClass()) return false;

        ScheduledServiceRealmProxy that = (ScheduledServiceRealmProxy) o;

        String realmPath = proxyState.realm.configuration.path;
        String otherObjectRealmPath = that.proxyState.realm.configuration.path;
        if (realmPath != null ? !realmPath.equals(otherObjectRealmPath) : otherObjectRealmPath != null) return false;

        String tableName = proxyState.row.getTable().k();
        String otherTableName = that.proxyState.row.getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != that.proxyState.row.getIndex()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three values that equals compares, so equal proxies hash alike; the
        // long row index is folded to 32 bits by XOR of its halves, e.g. index 4294967296 gives
        // 4294967297, which casts to 1.
        String realmName = proxyState.realm.configuration.path;
        String tableName = proxyState.row.getTable().k();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Checked first so the getters below are only reached for a valid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces e.g. ScheduledService =
        // proxy[{ID:a},{Type:null},...,{AutoJournal:true},{ItemCount:3}], with null strings shown
        // as the text null.
        StringBuilder stringBuilder = new StringBuilder("ScheduledService = proxy[");
        stringBuilder.append("{ID:");
        stringBuilder.append(realmGet$ID() != null ? realmGet$ID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SubType:");
        stringBuilder.append(realmGet$SubType() != null ? realmGet$SubType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ServiceID:");
        stringBuilder.append(realmGet$ServiceID() != null ? realmGet$ServiceID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ServiceName:");
        stringBuilder.append(realmGet$ServiceName() != null ? realmGet$ServiceName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AutoJournal:");
        stringBuilder.append(realmGet$AutoJournal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ItemCount:");
        stringBuilder.append(realmGet$ItemCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
