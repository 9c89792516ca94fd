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
import se.dravavia.tesapp.data.models.ChatMessageUnseen;

/**
 * Managed proxy for ChatMessageUnseen: every accessor reads or writes the row held in proxyState
 * instead of fields of the ChatMessageUnseen superclass.
 */
@SuppressWarnings("all")
public class ChatMessageUnseenRealmProxy extends ChatMessageUnseen
        implements RealmObjectProxy, ChatMessageUnseenRealmProxyInterface {

    /**
     * Column indexes of the "ChatMessageUnseen" table, looked up once by property name.
     */
    public static final class ChatMessageUnseenColumnInfo extends ColumnInfo {
        public long fromPersonnelIdIndex;
        public long countIndex;

        public ChatMessageUnseenColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChatMessageUnseen");
            this.fromPersonnelIdIndex = addColumnDetails("FromPersonnelId", objectSchemaInfo);
            this.countIndex = addColumnDetails("Count", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChatMessageUnseenColumnInfo src = (ChatMessageUnseenColumnInfo) rawSrc;
            final ChatMessageUnseenColumnInfo dst = (ChatMessageUnseenColumnInfo) rawDst;
            dst.fromPersonnelIdIndex = src.fromPersonnelIdIndex;
            dst.countIndex = src.countIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatMessageUnseen", 2, 0);
        builder.addPersistedProperty("FromPersonnelId", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Count", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(2);
        fieldNames.add("FromPersonnelId");
        fieldNames.add("Count");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public ChatMessageUnseenColumnInfo columnInfo;
    public ProxyState<ChatMessageUnseen> proxyState;

    public ChatMessageUnseenRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChatMessageUnseenColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ChatMessageUnseen>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$FromPersonnelId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.fromPersonnelIdIndex);
    }

    @Override
    public void realmSet$FromPersonnelId(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'FromPersonnelId' cannot be changed after object was created.");
    }

    @Override
    public int realmGet$Count() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.countIndex);
    }

    @Override
    public void realmSet$Count(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.countIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static ChatMessageUnseen copyOrUpdate(Realm realm, ChatMessageUnseen object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ChatMessageUnseen) cachedRealmObject;
        }

        ChatMessageUnseen realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(ChatMessageUnseen.class);
            long pkColumnIndex = ((ChatMessageUnseenColumnInfo) realm.getSchema().getColumnInfo(ChatMessageUnseen.class)).fromPersonnelIdIndex;
            String value = object.realmGet$FromPersonnelId();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ChatMessageUnseen.class), false, Collections.<String>emptyList());
                    realmObject = new ChatMessageUnseenRealmProxy();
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
    public static ChatMessageUnseen copy(Realm realm, ChatMessageUnseen newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatMessageUnseen) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        ChatMessageUnseen realmObject = realm.createObjectInternal(ChatMessageUnseen.class, newObject.realmGet$FromPersonnelId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$Count(newObject.realmGet$Count());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static ChatMessageUnseen update(Realm realm, ChatMessageUnseen realmObject, ChatMessageUnseen newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$Count(newObject.realmGet$Count());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static ChatMessageUnseen createDetachedCopy(ChatMessageUnseen realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatMessageUnseen unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ChatMessageUnseen();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatMessageUnseen) cachedObject.object;
            }
            unmanagedObject = (ChatMessageUnseen) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$FromPersonnelId(realmObject.realmGet$FromPersonnelId());
        unmanagedObject.realmSet$Count(realmObject.realmGet$Count());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatMessageUnseen = proxy[");
        stringBuilder.append("{FromPersonnelId:");
        stringBuilder.append(realmGet$FromPersonnelId() != null ? realmGet$FromPersonnelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Count:");
        stringBuilder.append(realmGet$Count());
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
        ChatMessageUnseenRealmProxy other = (ChatMessageUnseenRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
