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
import io.realm.RealmResults;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Relative;

/**
 * Managed proxy for Relative: every accessor reads or writes the row held in proxyState instead of
 * fields of the Relative superclass.
 */
@SuppressWarnings("all")
public class RelativeRealmProxy extends Relative
        implements RealmObjectProxy, RelativeRealmProxyInterface {

    /**
     * Column indexes of the "Relative" table, looked up once by property name.
     */
    public static final class RelativeColumnInfo extends ColumnInfo {
        public long nameIndex;
        public long descIndex;
        public long phoneIndex;
        public long mobileIndex;

        public RelativeColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Relative");
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.descIndex = addColumnDetails("desc", objectSchemaInfo);
            this.phoneIndex = addColumnDetails("phone", objectSchemaInfo);
            this.mobileIndex = addColumnDetails("mobile", objectSchemaInfo);
            addBacklinkDetails(schemaInfo, "persons", "Person", "Relatives");
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RelativeColumnInfo src = (RelativeColumnInfo) rawSrc;
            final RelativeColumnInfo dst = (RelativeColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.descIndex = src.descIndex;
            dst.phoneIndex = src.phoneIndex;
            dst.mobileIndex = src.mobileIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Relative", 4, 1);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("desc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mobile", RealmFieldType.STRING, false, false, false);
        builder.addComputedLinkProperty("persons", "Person", "Relatives");
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(4);
        fieldNames.add("name");
        fieldNames.add("desc");
        fieldNames.add("phone");
        fieldNames.add("mobile");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public RelativeColumnInfo columnInfo;
    public ProxyState<Relative> proxyState;
    public RealmResults<Person> personsBacklinks;

    public RelativeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RelativeColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Relative>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$desc() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descIndex);
    }

    @Override
    public void realmSet$desc(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.descIndex);
            return;
        }
        proxyState.row.setString(columnInfo.descIndex, value);
    }

    @Override
    public String realmGet$phone() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.phoneIndex);
    }

    @Override
    public void realmSet$phone(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.phoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.phoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.phoneIndex);
            return;
        }
        proxyState.row.setString(columnInfo.phoneIndex, value);
    }

    @Override
    public String realmGet$mobile() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mobileIndex);
    }

    @Override
    public void realmSet$mobile(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mobileIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mobileIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mobileIndex);
            return;
        }
        proxyState.row.setString(columnInfo.mobileIndex, value);
    }

    @Override
    public RealmResults<Person> realmGet$persons() {
        BaseRealm realm = proxyState.realm;
        realm.checkIfValid();
        if (personsBacklinks == null) {
            personsBacklinks = RealmResults.createBacklinkResults(realm, proxyState.row, Person.class, "Relatives");
        }
        return personsBacklinks;
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static Relative copyOrUpdate(Realm realm, Relative object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (Relative) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a row for newObject and copies its fields; linked objects are taken from the cache or
     * copied with the same update flag.
     */
    public static Relative copy(Realm realm, Relative newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Relative) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        Relative realmObject = realm.createObjectInternal(Relative.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$name(newObject.realmGet$name());
        realmObject.realmSet$desc(newObject.realmGet$desc());
        realmObject.realmSet$phone(newObject.realmGet$phone());
        realmObject.realmSet$mobile(newObject.realmGet$mobile());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static Relative createDetachedCopy(Relative realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Relative unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Relative();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Relative) cachedObject.object;
            }
            unmanagedObject = (Relative) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$name(realmObject.realmGet$name());
        unmanagedObject.realmSet$desc(realmObject.realmGet$desc());
        unmanagedObject.realmSet$phone(realmObject.realmGet$phone());
        unmanagedObject.realmSet$mobile(realmObject.realmGet$mobile());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Relative = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(realmGet$phone() != null ? realmGet$phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mobile:");
        stringBuilder.append(realmGet$mobile() != null ? realmGet$mobile() : "null");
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
        RelativeRealmProxy other = (RelativeRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
