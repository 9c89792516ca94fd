/*
 * Maps the ChatMessage model onto a row of a Realm database table, so that reads and writes on the
 * object go straight to that row instead of to Java fields. ChatMessageColumnInfo resolves each
 * column index by name from the schema; the proxy then reads that index on every access through
 * proxyState, which holds the Realm, the row and the construction flags. Setters act in two modes:
 * while the object is under construction they write flagged default values or skip the write, and
 * afterwards they write directly. copyOrUpdate puts an unmanaged ChatMessage into a Realm, either
 * by updating the row with the same Id or by creating one. createDetachedCopy goes the other way
 * and builds an unmanaged copy.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.ChatMessage;

public class ChatMessageProxy extends ChatMessage implements RealmObjectProxy, RealmModelInterface {

    /**
     * Holds the column index of each of the seven persisted fields; every getter and setter reads
     * its index from here, so the order and names must match the schema built below.
     */
    public static final class ChatMessageColumnInfo extends ColumnInfo {

        public long idColumnIndex;
        public long sequenceNumberColumnIndex;
        public long fromPersonnelIdColumnIndex;
        public long toPersonnelIdColumnIndex;
        public long timeColumnIndex;
        public long messageBodyColumnIndex;
        public long seenColumnIndex;

        public ChatMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven matches the number of columns registered just below; each addColumnDetails
            // call looks up the named column in the ChatMessage object schema and returns its
            // index.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChatMessage");
            this.idColumnIndex = addColumnDetails("Id", objectSchemaInfo);
            this.sequenceNumberColumnIndex = addColumnDetails("SequenceNumber", objectSchemaInfo);
            this.fromPersonnelIdColumnIndex = addColumnDetails("FromPersonnelId", objectSchemaInfo);
            this.toPersonnelIdColumnIndex = addColumnDetails("ToPersonnelId", objectSchemaInfo);
            this.timeColumnIndex = addColumnDetails("Time", objectSchemaInfo);
            this.messageBodyColumnIndex = addColumnDetails("MessageBody", objectSchemaInfo);
            this.seenColumnIndex = addColumnDetails("Seen", objectSchemaInfo);
        }

        /**
         * Copies every index from one instance to another of the same concrete type; both
         * arguments are cast, so passing any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChatMessageColumnInfo src = (ChatMessageColumnInfo) rawSrc;
            final ChatMessageColumnInfo dst = (ChatMessageColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.sequenceNumberColumnIndex = src.sequenceNumberColumnIndex;
            dst.fromPersonnelIdColumnIndex = src.fromPersonnelIdColumnIndex;
            dst.toPersonnelIdColumnIndex = src.toPersonnelIdColumnIndex;
            dst.timeColumnIndex = src.timeColumnIndex;
            dst.messageBodyColumnIndex = src.messageBodyColumnIndex;
            dst.seenColumnIndex = src.seenColumnIndex;
        }
    }

    /**
     * Describes the table this proxy expects: seven persisted properties and no computed ones.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO = createExpectedObjectSchemaInfo();

    public static final List<String> FIELD_NAMES;
    static {
        // Lists the persisted field names in the same order as the column info and the schema
        // builder; the list is wrapped unmodifiable so callers cannot change it.
        ArrayList<String> fieldNames = new ArrayList<>(Arrays.asList("Id", "SequenceNumber", "FromPersonnelId", "ToPersonnelId"));
        fieldNames.add("Time");
        fieldNames.add("MessageBody");
        fieldNames.add("Seen");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by realm$injectObjectContext from the per-thread object context; it stays null until
     * that runs.
     */
    public ChatMessageColumnInfo columnInfo;
    public ProxyState<ChatMessage> proxyState;

    /**
     * proxyState must already be non-null when this body runs, or the call throws
     * NullPointerException. Once construction is finished, the setters write through the row
     * directly, and realmSet$Id refuses any change.
     */
    public ChatMessageProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info, default-value flag and excluded fields from the
     * per-thread object context. The early return keeps a second call from replacing state that
     * was already injected.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ChatMessageColumnInfo) context.columnInfo;
        proxyState = new ProxyState<>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Reads the stored integer column and narrows it to int; values only reach this column through
     * int setters or the primary key given at creation.
     */
    @Override
    public int realmGet$Id() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.idColumnIndex);
    }

    /**
     * Id is the primary key, so this setter never writes: during construction the value is
     * silently dropped, and afterwards the call throws after the validity check.
     */
    @Override
    public void realmSet$Id(int value) {
        if (!proxyState.underConstruction) {
            proxyState.realm.checkIfValid();
            throw new RealmException("Primary key field 'Id' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$SequenceNumber() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.sequenceNumberColumnIndex);
    }

    /**
     * During construction the value is written only when acceptDefaultValue is true, and the
     * trailing true flags it as a default. Otherwise it is dropped. After construction it is
     * written straight to the row once the Realm has been checked.
     */
    @Override
    public void realmSet$SequenceNumber(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setLong(columnInfo.sequenceNumberColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setLong(columnInfo.sequenceNumberColumnIndex, value);
        }
    }

    @Override
    public String realmGet$FromPersonnelId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.fromPersonnelIdColumnIndex);
    }

    /**
     * Nullable string column: a null value stores a database null instead of a string. In both
     * modes the null branch returns before the string write.
     */
    @Override
    public void realmSet$FromPersonnelId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.fromPersonnelIdColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.fromPersonnelIdColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.fromPersonnelIdColumnIndex);
                return;
            }
            proxyState.row.setString(columnInfo.fromPersonnelIdColumnIndex, value);
        }
    }

    @Override
    public String realmGet$ToPersonnelId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.toPersonnelIdColumnIndex);
    }

    /**
     * Same two-mode write as FromPersonnelId, with null stored as a database null in either mode.
     */
    @Override
    public void realmSet$ToPersonnelId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.toPersonnelIdColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.toPersonnelIdColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.toPersonnelIdColumnIndex);
                return;
            }
            proxyState.row.setString(columnInfo.toPersonnelIdColumnIndex, value);
        }
    }

    /**
     * The null check comes before getDate because Time is a nullable column; a missing date is
     * returned as null rather than read as a date.
     */
    @Override
    public Date realmGet$Time() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.timeColumnIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.timeColumnIndex);
    }

    /**
     * Dates follow the same pattern as the strings: null becomes a database null, and during
     * construction the write is kept only when default values are accepted.
     */
    @Override
    public void realmSet$Time(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.timeColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.timeColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.timeColumnIndex);
                return;
            }
            proxyState.row.setDate(columnInfo.timeColumnIndex, value);
        }
    }

    @Override
    public String realmGet$MessageBody() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.messageBodyColumnIndex);
    }

    /**
     * Same two-mode write as the other nullable string columns.
     */
    @Override
    public void realmSet$MessageBody(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.messageBodyColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageBodyColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            if (value == null) {
                proxyState.row.setNull(columnInfo.messageBodyColumnIndex);
                return;
            }
            proxyState.row.setString(columnInfo.messageBodyColumnIndex, value);
        }
    }

    /**
     * Seen is a required boolean column, so neither the getter nor the setter has a null case.
     */
    @Override
    public boolean realmGet$Seen() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.seenColumnIndex);
    }

    @Override
    public void realmSet$Seen(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.seenColumnIndex, row.getIndex(), value, true);
        } else {
            proxyState.realm.checkIfValid();
            proxyState.row.setBoolean(columnInfo.seenColumnIndex, value);
        }
    }

    /**
     * The builder's arguments per property are the name, type, primary key, indexed and required
     * flags. Id is the indexed, required primary key; SequenceNumber and Seen are required; the
     * two personnel ids, Time and MessageBody may be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatMessage", 7, 0);
        builder.addPersistedProperty("Id", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("SequenceNumber", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("FromPersonnelId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ToPersonnelId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Time", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("MessageBody", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Seen", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the object itself if it is already managed by a Realm with the same canonical path.
     * A managed object from a Realm on another thread causes an exception. Otherwise the cache is
     * checked first so one source object maps to one managed object. With update true, the row
     * whose Id matches is reused and overwritten; with no match, or update false, a new row is
     * created with the source Id. Id is never copied by a setter.
     */
    public static ChatMessage copyOrUpdate(Realm realm, ChatMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objProxy.realmGet$proxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a different file on the same thread falls through and is
                // copied like an unmanaged one.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatMessage) cachedRealmObject;
        }
        ChatMessage realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.schema.getTable(ChatMessage.class);
            RealmSchema schema = realm.schema;
            schema.checkIndices();
            final long pkColumnIndex = ((ChatMessageColumnInfo) schema.columnIndices.getColumnInfo(ChatMessage.class)).idColumnIndex;
            // Looks up an existing row by primary key; NO_MATCH switches to the create path below
            // instead of updating.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.realmGet$Id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.getUncheckedRow(rowIndex);
                    RealmSchema rowSchema = realm.schema;
                    rowSchema.checkIndices();
                    ColumnInfo rowColumnInfo = rowSchema.columnIndices.getColumnInfo(ChatMessage.class);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    // acceptDefaultValue is false, so any setter that runs while this proxy is
                    // under construction drops its value. The real copy happens after
                    // construction, at the lines below.
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = excludeFields;
                    realmObject = new ChatMessageProxy();
                    // The proxy is cached before its fields are copied, so a later lookup of the
                    // same source object returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clears the per-thread context even if proxy creation throws, so the next
                    // proxy built on this thread cannot pick up this row.
                    objectContext.clear();
                }
            }
        }
        if (canUpdate) {
            // These setters run after construction has finished, so each one writes directly to
            // the existing row, overwriting whatever was stored there.
            realmObject.realmSet$SequenceNumber(object.realmGet$SequenceNumber());
            realmObject.realmSet$FromPersonnelId(object.realmGet$FromPersonnelId());
            realmObject.realmSet$ToPersonnelId(object.realmGet$ToPersonnelId());
            realmObject.realmSet$Time(object.realmGet$Time());
            realmObject.realmSet$MessageBody(object.realmGet$MessageBody());
            realmObject.realmSet$Seen(object.realmGet$Seen());
        } else {
            RealmObjectProxy cachedRealmObjectCheck = cache.get(object);
            if (cachedRealmObjectCheck != null) {
                realmObject = (ChatMessage) cachedRealmObjectCheck;
            } else {
                // Creates the row with the source Id as primary key and no excluded fields, then
                // caches it before copying the remaining six fields.
                realmObject = realm.createObjectInternal(ChatMessage.class, object.realmGet$Id(), false, Collections.<String> emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                realmObject.realmSet$SequenceNumber(object.realmGet$SequenceNumber());
                realmObject.realmSet$FromPersonnelId(object.realmGet$FromPersonnelId());
                realmObject.realmSet$ToPersonnelId(object.realmGet$ToPersonnelId());
                realmObject.realmSet$Time(object.realmGet$Time());
                realmObject.realmSet$MessageBody(object.realmGet$MessageBody());
                realmObject.realmSet$Seen(object.realmGet$Seen());
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged ChatMessage with the same field values, or returns null when
     * currentDepth exceeds maxDepth. For example, maxDepth 0 copies at depth 0 but returns null at
     * depth 1.
     */
    public static ChatMessage createDetachedCopy(ChatMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        // Check if object is already cached
        ChatMessage unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // First visit: a fresh unmanaged object is cached with the depth at which it was seen.
        if (cachedObject == null) {
            unmanagedObject = new ChatMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatMessage)cachedObject.object;
            } else {
                unmanagedObject = (ChatMessage)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        // Copy simple fields (int, long, String etc).
        ChatMessage realmEntry = realmObject;
        ChatMessage unmanagedCopy = unmanagedObject;
        // Id is copied here, unlike in copyOrUpdate, because the target is an unmanaged
        // ChatMessage and not a proxy.
        unmanagedCopy.realmSet$Id(realmEntry.realmGet$Id());
        unmanagedCopy.realmSet$SequenceNumber(realmEntry.realmGet$SequenceNumber());
        unmanagedCopy.realmSet$FromPersonnelId(realmEntry.realmGet$FromPersonnelId());
        unmanagedCopy.realmSet$ToPersonnelId(realmEntry.realmGet$ToPersonnelId());
        unmanagedCopy.realmSet$Time(realmEntry.realmGet$Time());
        unmanagedCopy.realmSet$MessageBody(realmEntry.realmGet$MessageBody());
        unmanagedCopy.realmSet$Seen(realmEntry.realmGet$Seen());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm gives the fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as ChatMessage =
        // proxy[{Id:3},{SequenceNumber:1},{FromPersonnelId:null},...,{Seen:false}]. Each nullable
        // getter is called twice, once for the null test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("ChatMessage = proxy[").append("{Id:");
        stringBuilder.append(realmGet$Id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SequenceNumber:");
        stringBuilder.append(realmGet$SequenceNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FromPersonnelId:");
        stringBuilder.append(realmGet$FromPersonnelId() != null ? realmGet$FromPersonnelId() : "null").append("}").append(",").append("{ToPersonnelId:");
        stringBuilder.append(realmGet$ToPersonnelId() != null ? realmGet$ToPersonnelId() : "null").append("}").append(",").append("{Time:");
        stringBuilder.append(realmGet$Time() != null ? realmGet$Time() : "null").append("}").append(",").append("{MessageBody:");
        stringBuilder.append(realmGet$MessageBody() != null ? realmGet$MessageBody() : "null").append("}").append(",").append("{Seen:");
        stringBuilder.append(realmGet$Seen());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. Field values play no part. The long row index is folded into an
     * int with high XOR low bits; for example, index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are exactly this class and point at the same row of the
     * same table in the same Realm file. Two distinct rows holding identical field values are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Compares exact classes, so a plain ChatMessage or a subclass is never equal to a proxy.
        if (ChatMessageProxy.class != o.getClass()) return false;

        ChatMessageProxy aChatMessage = (ChatMessageProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aChatMessage.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aChatMessage.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.row.getIndex() != aChatMessage.proxyState.row.getIndex()) return false;

        return true;
    }
}
