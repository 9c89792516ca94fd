package app.data.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.StoredFeature;

/**
 * Managed proxy for SessionUser: every accessor reads or writes the row held in proxyState instead
 * of fields of the SessionUser superclass.
 */
@SuppressWarnings("all")
public class SessionUserRealmProxy extends SessionUser
        implements RealmObjectProxy, SessionUserRealmProxyInterface {

    /**
     * Column indexes of the "SessionUser" table, looked up once by property name.
     */
    public static final class SessionUserColumnInfo extends ColumnInfo {
        public long realmNameIndex;
        public long personnelIdIndex;
        public long identifierIndex;
        public long alarmVolumeMutedIndex;
        public long enabledFeaturesIndex;
        public long disabledFeaturesIndex;

        public SessionUserColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SessionUser");
            this.realmNameIndex = addColumnDetails("realmName", objectSchemaInfo);
            this.personnelIdIndex = addColumnDetails("personnelId", objectSchemaInfo);
            this.identifierIndex = addColumnDetails("identifier", objectSchemaInfo);
            this.alarmVolumeMutedIndex = addColumnDetails("alarmVolumeMuted", objectSchemaInfo);
            this.enabledFeaturesIndex = addColumnDetails("enabledFeatures", objectSchemaInfo);
            this.disabledFeaturesIndex = addColumnDetails("disabledFeatures", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SessionUserColumnInfo src = (SessionUserColumnInfo) rawSrc;
            final SessionUserColumnInfo dst = (SessionUserColumnInfo) rawDst;
            dst.realmNameIndex = src.realmNameIndex;
            dst.personnelIdIndex = src.personnelIdIndex;
            dst.identifierIndex = src.identifierIndex;
            dst.alarmVolumeMutedIndex = src.alarmVolumeMutedIndex;
            dst.enabledFeaturesIndex = src.enabledFeaturesIndex;
            dst.disabledFeaturesIndex = src.disabledFeaturesIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SessionUser", 6, 0);
        builder.addPersistedProperty("realmName", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("personnelId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("identifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("alarmVolumeMuted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("enabledFeatures", RealmFieldType.LIST, "StoredFeature");
        builder.addPersistedLinkProperty("disabledFeatures", RealmFieldType.LIST, "StoredFeature");
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(6);
        fieldNames.add("realmName");
        fieldNames.add("personnelId");
        fieldNames.add("identifier");
        fieldNames.add("alarmVolumeMuted");
        fieldNames.add("enabledFeatures");
        fieldNames.add("disabledFeatures");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public SessionUserColumnInfo columnInfo;
    public ProxyState<SessionUser> proxyState;
    public RealmList<StoredFeature> enabledFeaturesRealmList;
    public RealmList<StoredFeature> disabledFeaturesRealmList;

    public SessionUserRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SessionUserColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<SessionUser>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$realmName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.realmNameIndex);
    }

    @Override
    public void realmSet$realmName(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'realmName' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$personnelId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.personnelIdIndex);
    }

    @Override
    public void realmSet$personnelId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.personnelIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.personnelIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.personnelIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.personnelIdIndex, value);
    }

    @Override
    public String realmGet$identifier() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.identifierIndex);
    }

    @Override
    public void realmSet$identifier(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.identifierIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.identifierIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.identifierIndex);
            return;
        }
        proxyState.row.setString(columnInfo.identifierIndex, value);
    }

    @Override
    public boolean realmGet$alarmVolumeMuted() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.alarmVolumeMutedIndex);
    }

    @Override
    public void realmSet$alarmVolumeMuted(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.alarmVolumeMutedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.alarmVolumeMutedIndex, value);
    }

    @Override
    public RealmList<StoredFeature> realmGet$enabledFeatures() {
        proxyState.realm.checkIfValid();
        if (enabledFeaturesRealmList == null) {
            OsList osList = proxyState.row.getModelList(columnInfo.enabledFeaturesIndex);
            enabledFeaturesRealmList = new RealmList<StoredFeature>(StoredFeature.class, osList, proxyState.realm);
        }
        return enabledFeaturesRealmList;
    }

    @Override
    public void realmSet$enabledFeatures(RealmList<StoredFeature> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("enabledFeatures")) {
                return;
            }
            // Unmanaged items are copied into the realm; the caller's list is not changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<StoredFeature> original = value;
                value = new RealmList<StoredFeature>();
                for (StoredFeature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.enabledFeaturesIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (StoredFeature item : value) {
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    @Override
    public RealmList<StoredFeature> realmGet$disabledFeatures() {
        proxyState.realm.checkIfValid();
        if (disabledFeaturesRealmList == null) {
            OsList osList = proxyState.row.getModelList(columnInfo.disabledFeaturesIndex);
            disabledFeaturesRealmList = new RealmList<StoredFeature>(StoredFeature.class, osList, proxyState.realm);
        }
        return disabledFeaturesRealmList;
    }

    @Override
    public void realmSet$disabledFeatures(RealmList<StoredFeature> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("disabledFeatures")) {
                return;
            }
            // Unmanaged items are copied into the realm; the caller's list is not changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<StoredFeature> original = value;
                value = new RealmList<StoredFeature>();
                for (StoredFeature item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.disabledFeaturesIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (StoredFeature item : value) {
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static SessionUser copyOrUpdate(Realm realm, SessionUser object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (SessionUser) cachedRealmObject;
        }

        SessionUser realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(SessionUser.class);
            long pkColumnIndex = ((SessionUserColumnInfo) realm.getSchema().getColumnInfo(SessionUser.class)).realmNameIndex;
            String value = object.realmGet$realmName();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SessionUser.class), false, Collections.<String>emptyList());
                    realmObject = new SessionUserRealmProxy();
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
    public static SessionUser copy(Realm realm, SessionUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SessionUser) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        SessionUser realmObject = realm.createObjectInternal(SessionUser.class, newObject.realmGet$realmName(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$personnelId(newObject.realmGet$personnelId());
        realmObject.realmSet$identifier(newObject.realmGet$identifier());
        realmObject.realmSet$alarmVolumeMuted(newObject.realmGet$alarmVolumeMuted());
        RealmList<StoredFeature> enabledFeaturesList = newObject.realmGet$enabledFeatures();
        if (enabledFeaturesList != null) {
            RealmList<StoredFeature> enabledFeaturesRealmList = realmObject.realmGet$enabledFeatures();
            enabledFeaturesRealmList.clear();
            for (int i = 0; i < enabledFeaturesList.size(); i++) {
                StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                StoredFeature cacheenabledFeatures = (StoredFeature) cache.get(enabledFeaturesItem);
                enabledFeaturesRealmList.add(cacheenabledFeatures != null ? cacheenabledFeatures : StoredFeatureRealmProxy.copyOrUpdate(realm, enabledFeaturesItem, update, cache));
            }
        }
        RealmList<StoredFeature> disabledFeaturesList = newObject.realmGet$disabledFeatures();
        if (disabledFeaturesList != null) {
            RealmList<StoredFeature> disabledFeaturesRealmList = realmObject.realmGet$disabledFeatures();
            disabledFeaturesRealmList.clear();
            for (int i = 0; i < disabledFeaturesList.size(); i++) {
                StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                StoredFeature cachedisabledFeatures = (StoredFeature) cache.get(disabledFeaturesItem);
                disabledFeaturesRealmList.add(cachedisabledFeatures != null ? cachedisabledFeatures : StoredFeatureRealmProxy.copyOrUpdate(realm, disabledFeaturesItem, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static SessionUser update(Realm realm, SessionUser realmObject, SessionUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$personnelId(newObject.realmGet$personnelId());
        realmObject.realmSet$identifier(newObject.realmGet$identifier());
        realmObject.realmSet$alarmVolumeMuted(newObject.realmGet$alarmVolumeMuted());
        RealmList<StoredFeature> enabledFeaturesList = newObject.realmGet$enabledFeatures();
        if (enabledFeaturesList != null) {
            RealmList<StoredFeature> enabledFeaturesRealmList = realmObject.realmGet$enabledFeatures();
            enabledFeaturesRealmList.clear();
            for (int i = 0; i < enabledFeaturesList.size(); i++) {
                StoredFeature enabledFeaturesItem = enabledFeaturesList.get(i);
                StoredFeature cacheenabledFeatures = (StoredFeature) cache.get(enabledFeaturesItem);
                enabledFeaturesRealmList.add(cacheenabledFeatures != null ? cacheenabledFeatures : StoredFeatureRealmProxy.copyOrUpdate(realm, enabledFeaturesItem, true, cache));
            }
        }
        RealmList<StoredFeature> disabledFeaturesList = newObject.realmGet$disabledFeatures();
        if (disabledFeaturesList != null) {
            RealmList<StoredFeature> disabledFeaturesRealmList = realmObject.realmGet$disabledFeatures();
            disabledFeaturesRealmList.clear();
            for (int i = 0; i < disabledFeaturesList.size(); i++) {
                StoredFeature disabledFeaturesItem = disabledFeaturesList.get(i);
                StoredFeature cachedisabledFeatures = (StoredFeature) cache.get(disabledFeaturesItem);
                disabledFeaturesRealmList.add(cachedisabledFeatures != null ? cachedisabledFeatures : StoredFeatureRealmProxy.copyOrUpdate(realm, disabledFeaturesItem, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static SessionUser createDetachedCopy(SessionUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SessionUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SessionUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SessionUser) cachedObject.object;
            }
            unmanagedObject = (SessionUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$realmName(realmObject.realmGet$realmName());
        unmanagedObject.realmSet$personnelId(realmObject.realmGet$personnelId());
        unmanagedObject.realmSet$identifier(realmObject.realmGet$identifier());
        unmanagedObject.realmSet$alarmVolumeMuted(realmObject.realmGet$alarmVolumeMuted());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$enabledFeatures(null);
        } else {
            RealmList<StoredFeature> managedenabledFeaturesList = realmObject.realmGet$enabledFeatures();
            RealmList<StoredFeature> unmanagedenabledFeaturesList = new RealmList<StoredFeature>();
            unmanagedObject.realmSet$enabledFeatures(unmanagedenabledFeaturesList);
            for (int i = 0; i < managedenabledFeaturesList.size(); i++) {
                unmanagedenabledFeaturesList.add(StoredFeatureRealmProxy.createDetachedCopy(managedenabledFeaturesList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$disabledFeatures(null);
        } else {
            RealmList<StoredFeature> manageddisabledFeaturesList = realmObject.realmGet$disabledFeatures();
            RealmList<StoredFeature> unmanageddisabledFeaturesList = new RealmList<StoredFeature>();
            unmanagedObject.realmSet$disabledFeatures(unmanageddisabledFeaturesList);
            for (int i = 0; i < manageddisabledFeaturesList.size(); i++) {
                unmanageddisabledFeaturesList.add(StoredFeatureRealmProxy.createDetachedCopy(manageddisabledFeaturesList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SessionUser = proxy[");
        stringBuilder.append("{realmName:");
        stringBuilder.append(realmGet$realmName() != null ? realmGet$realmName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personnelId:");
        stringBuilder.append(realmGet$personnelId() != null ? realmGet$personnelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{identifier:");
        stringBuilder.append(realmGet$identifier() != null ? realmGet$identifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alarmVolumeMuted:");
        stringBuilder.append(realmGet$alarmVolumeMuted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enabledFeatures:");
        stringBuilder.append("RealmList<StoredFeature>[").append(realmGet$enabledFeatures().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{disabledFeatures:");
        stringBuilder.append("RealmList<StoredFeature>[").append(realmGet$disabledFeatures().size()).append("]");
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
        SessionUserRealmProxy other = (SessionUserRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
