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
import se.dravavia.tesapp.data.models.Message;

/**
 * Managed proxy for Message: every accessor reads or writes the row held in proxyState instead of
 * fields of the Message superclass.
 */
@SuppressWarnings("all")
public class MessageRealmProxy extends Message
        implements RealmObjectProxy, MessageRealmProxyInterface {

    /**
     * Column indexes of the "Message" table, looked up once by property name.
     */
    public static final class MessageColumnInfo extends ColumnInfo {
        public long idIndex;
        public long readIndex;
        public long sentDateIndex;
        public long fromIndex;
        public long subjectIndex;
        public long bodyIndex;
        public long attachmentIdIndex;
        public long attachmentTypeIndex;

        public MessageColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Message");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.readIndex = addColumnDetails("Read", objectSchemaInfo);
            this.sentDateIndex = addColumnDetails("SentDate", objectSchemaInfo);
            this.fromIndex = addColumnDetails("From", objectSchemaInfo);
            this.subjectIndex = addColumnDetails("Subject", objectSchemaInfo);
            this.bodyIndex = addColumnDetails("Body", objectSchemaInfo);
            this.attachmentIdIndex = addColumnDetails("AttachmentId", objectSchemaInfo);
            this.attachmentTypeIndex = addColumnDetails("AttachmentType", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageColumnInfo src = (MessageColumnInfo) rawSrc;
            final MessageColumnInfo dst = (MessageColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.readIndex = src.readIndex;
            dst.sentDateIndex = src.sentDateIndex;
            dst.fromIndex = src.fromIndex;
            dst.subjectIndex = src.subjectIndex;
            dst.bodyIndex = src.bodyIndex;
            dst.attachmentIdIndex = src.attachmentIdIndex;
            dst.attachmentTypeIndex = src.attachmentTypeIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Message", 8, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Read", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("SentDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("From", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Subject", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Body", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AttachmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AttachmentType", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(8);
        fieldNames.add("id");
        fieldNames.add("Read");
        fieldNames.add("SentDate");
        fieldNames.add("From");
        fieldNames.add("Subject");
        fieldNames.add("Body");
        fieldNames.add("AttachmentId");
        fieldNames.add("AttachmentType");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public MessageColumnInfo columnInfo;
    public ProxyState<Message> proxyState;

    public MessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MessageColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Message>(this);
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
    public boolean realmGet$Read() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.readIndex);
    }

    @Override
    public void realmSet$Read(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.readIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.readIndex, value);
    }

    @Override
    public Date realmGet$SentDate() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.sentDateIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.sentDateIndex);
    }

    @Override
    public void realmSet$SentDate(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.sentDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.sentDateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.sentDateIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.sentDateIndex, value);
    }

    @Override
    public String realmGet$From() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.fromIndex);
    }

    @Override
    public void realmSet$From(String value) {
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
    public String realmGet$Subject() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.subjectIndex);
    }

    @Override
    public void realmSet$Subject(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subjectIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.subjectIndex);
            return;
        }
        proxyState.row.setString(columnInfo.subjectIndex, value);
    }

    @Override
    public String realmGet$Body() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.bodyIndex);
    }

    @Override
    public void realmSet$Body(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.bodyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.bodyIndex);
            return;
        }
        proxyState.row.setString(columnInfo.bodyIndex, value);
    }

    @Override
    public String realmGet$AttachmentId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.attachmentIdIndex);
    }

    @Override
    public void realmSet$AttachmentId(String value) {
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
    public String realmGet$AttachmentType() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.attachmentTypeIndex);
    }

    @Override
    public void realmSet$AttachmentType(String value) {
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
    public static Message copyOrUpdate(Realm realm, Message object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (Message) cachedRealmObject;
        }

        Message realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(Message.class);
            long pkColumnIndex = ((MessageColumnInfo) realm.getSchema().getColumnInfo(Message.class)).idIndex;
            String value = object.realmGet$id();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Message.class), false, Collections.<String>emptyList());
                    realmObject = new MessageRealmProxy();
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
    public static Message copy(Realm realm, Message newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Message) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        Message realmObject = realm.createObjectInternal(Message.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$Read(newObject.realmGet$Read());
        realmObject.realmSet$SentDate(newObject.realmGet$SentDate());
        realmObject.realmSet$From(newObject.realmGet$From());
        realmObject.realmSet$Subject(newObject.realmGet$Subject());
        realmObject.realmSet$Body(newObject.realmGet$Body());
        realmObject.realmSet$AttachmentId(newObject.realmGet$AttachmentId());
        realmObject.realmSet$AttachmentType(newObject.realmGet$AttachmentType());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static Message update(Realm realm, Message realmObject, Message newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$Read(newObject.realmGet$Read());
        realmObject.realmSet$SentDate(newObject.realmGet$SentDate());
        realmObject.realmSet$From(newObject.realmGet$From());
        realmObject.realmSet$Subject(newObject.realmGet$Subject());
        realmObject.realmSet$Body(newObject.realmGet$Body());
        realmObject.realmSet$AttachmentId(newObject.realmGet$AttachmentId());
        realmObject.realmSet$AttachmentType(newObject.realmGet$AttachmentType());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static Message createDetachedCopy(Message realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Message unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Message();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Message) cachedObject.object;
            }
            unmanagedObject = (Message) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$Read(realmObject.realmGet$Read());
        unmanagedObject.realmSet$SentDate(realmObject.realmGet$SentDate());
        unmanagedObject.realmSet$From(realmObject.realmGet$From());
        unmanagedObject.realmSet$Subject(realmObject.realmGet$Subject());
        unmanagedObject.realmSet$Body(realmObject.realmGet$Body());
        unmanagedObject.realmSet$AttachmentId(realmObject.realmGet$AttachmentId());
        unmanagedObject.realmSet$AttachmentType(realmObject.realmGet$AttachmentType());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Message = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Read:");
        stringBuilder.append(realmGet$Read());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SentDate:");
        stringBuilder.append(realmGet$SentDate() != null ? realmGet$SentDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{From:");
        stringBuilder.append(realmGet$From() != null ? realmGet$From() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Subject:");
        stringBuilder.append(realmGet$Subject() != null ? realmGet$Subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Body:");
        stringBuilder.append(realmGet$Body() != null ? realmGet$Body() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AttachmentId:");
        stringBuilder.append(realmGet$AttachmentId() != null ? realmGet$AttachmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AttachmentType:");
        stringBuilder.append(realmGet$AttachmentType() != null ? realmGet$AttachmentType() : "null");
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
        MessageRealmProxy other = (MessageRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
