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
import se.dravavia.tesapp.data.models.Note;

/**
 * Managed proxy for Note: every accessor reads or writes the row held in proxyState instead of
 * fields of the Note superclass.
 */
@SuppressWarnings("all")
public class NoteRealmProxy extends Note
        implements RealmObjectProxy, MessageRealmInterface {

    /**
     * Column indexes of the "Note" table, looked up once by property name.
     */
    public static final class NoteColumnInfo extends ColumnInfo {
        public long primaryKeyIndex;
        public long textIndex;
        public long timeIndex;
        public long personnelIndex;
        public long personIdIndex;

        public NoteColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Note");
            this.primaryKeyIndex = addColumnDetails("PrimaryKey", objectSchemaInfo);
            this.textIndex = addColumnDetails("Text", objectSchemaInfo);
            this.timeIndex = addColumnDetails("Time", objectSchemaInfo);
            this.personnelIndex = addColumnDetails("Personnel", objectSchemaInfo);
            this.personIdIndex = addColumnDetails("personId", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NoteColumnInfo src = (NoteColumnInfo) rawSrc;
            final NoteColumnInfo dst = (NoteColumnInfo) rawDst;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.textIndex = src.textIndex;
            dst.timeIndex = src.timeIndex;
            dst.personnelIndex = src.personnelIndex;
            dst.personIdIndex = src.personIdIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Note", 5, 0);
        builder.addPersistedProperty("PrimaryKey", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Time", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Personnel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("personId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(5);
        fieldNames.add("PrimaryKey");
        fieldNames.add("Text");
        fieldNames.add("Time");
        fieldNames.add("Personnel");
        fieldNames.add("personId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public NoteColumnInfo columnInfo;
    public ProxyState<Note> proxyState;

    public NoteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NoteColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Note>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$PrimaryKey() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.primaryKeyIndex);
    }

    @Override
    public void realmSet$PrimaryKey(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'PrimaryKey' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$Text() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.textIndex);
    }

    @Override
    public void realmSet$Text(String value) {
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
    public Date realmGet$Time() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.timeIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$Time(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.timeIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.timeIndex, value);
    }

    @Override
    public String realmGet$Personnel() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.personnelIndex);
    }

    @Override
    public void realmSet$Personnel(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.personnelIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.personnelIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.personnelIndex);
            return;
        }
        proxyState.row.setString(columnInfo.personnelIndex, value);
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

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static Note copyOrUpdate(Realm realm, Note object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (Note) cachedRealmObject;
        }

        Note realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(Note.class);
            long pkColumnIndex = ((NoteColumnInfo) realm.getSchema().getColumnInfo(Note.class)).primaryKeyIndex;
            String value = object.realmGet$PrimaryKey();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Note.class), false, Collections.<String>emptyList());
                    realmObject = new NoteRealmProxy();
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
    public static Note copy(Realm realm, Note newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Note) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        Note realmObject = realm.createObjectInternal(Note.class, newObject.realmGet$PrimaryKey(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$Text(newObject.realmGet$Text());
        realmObject.realmSet$Time(newObject.realmGet$Time());
        realmObject.realmSet$Personnel(newObject.realmGet$Personnel());
        realmObject.realmSet$personId(newObject.realmGet$personId());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static Note update(Realm realm, Note realmObject, Note newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$Text(newObject.realmGet$Text());
        realmObject.realmSet$Time(newObject.realmGet$Time());
        realmObject.realmSet$Personnel(newObject.realmGet$Personnel());
        realmObject.realmSet$personId(newObject.realmGet$personId());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static Note createDetachedCopy(Note realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Note unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Note();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Note) cachedObject.object;
            }
            unmanagedObject = (Note) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$PrimaryKey(realmObject.realmGet$PrimaryKey());
        unmanagedObject.realmSet$Text(realmObject.realmGet$Text());
        unmanagedObject.realmSet$Time(realmObject.realmGet$Time());
        unmanagedObject.realmSet$Personnel(realmObject.realmGet$Personnel());
        unmanagedObject.realmSet$personId(realmObject.realmGet$personId());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Note = proxy[");
        stringBuilder.append("{PrimaryKey:");
        stringBuilder.append(realmGet$PrimaryKey() != null ? realmGet$PrimaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Text:");
        stringBuilder.append(realmGet$Text() != null ? realmGet$Text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Time:");
        stringBuilder.append(realmGet$Time() != null ? realmGet$Time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Personnel:");
        stringBuilder.append(realmGet$Personnel() != null ? realmGet$Personnel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personId:");
        stringBuilder.append(realmGet$personId() != null ? realmGet$personId() : "null");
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
        NoteRealmProxy other = (NoteRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
