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
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.realm.LssWorkShift;

/**
 * Managed proxy for LssWorkShift: every accessor reads or writes the row held in proxyState
 * instead of fields of the LssWorkShift superclass.
 */
@SuppressWarnings("all")
public class LssWorkShiftRealmProxy extends LssWorkShift
        implements RealmObjectProxy, LssWorkShiftRealmProxyInterface {

    /**
     * Column indexes of the "LssWorkShift" table, looked up once by property name.
     */
    public static final class LssWorkShiftColumnInfo extends ColumnInfo {
        public long idIndex;
        public long startIndex;
        public long stopIndex;
        public long doneIndex;
        public long timeChangedIndex;
        public long personIndex;
        public long departmentIndex;
        public long startVerificationIndex;
        public long stopVerificationIndex;
        public long shiftsIndex;

        public LssWorkShiftColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LssWorkShift");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.startIndex = addColumnDetails("start", objectSchemaInfo);
            this.stopIndex = addColumnDetails("stop", objectSchemaInfo);
            this.doneIndex = addColumnDetails("done", objectSchemaInfo);
            this.timeChangedIndex = addColumnDetails("timeChanged", objectSchemaInfo);
            this.personIndex = addColumnDetails("person", objectSchemaInfo);
            this.departmentIndex = addColumnDetails("department", objectSchemaInfo);
            this.startVerificationIndex = addColumnDetails("startVerification", objectSchemaInfo);
            this.stopVerificationIndex = addColumnDetails("stopVerification", objectSchemaInfo);
            this.shiftsIndex = addColumnDetails("shifts", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LssWorkShiftColumnInfo src = (LssWorkShiftColumnInfo) rawSrc;
            final LssWorkShiftColumnInfo dst = (LssWorkShiftColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.startIndex = src.startIndex;
            dst.stopIndex = src.stopIndex;
            dst.doneIndex = src.doneIndex;
            dst.timeChangedIndex = src.timeChangedIndex;
            dst.personIndex = src.personIndex;
            dst.departmentIndex = src.departmentIndex;
            dst.startVerificationIndex = src.startVerificationIndex;
            dst.stopVerificationIndex = src.stopVerificationIndex;
            dst.shiftsIndex = src.shiftsIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LssWorkShift", 10, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("start", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("stop", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("done", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("timeChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("person", RealmFieldType.OBJECT, "Person");
        builder.addPersistedProperty("department", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("startVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("stopVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("shifts", RealmFieldType.LIST, "LssShift");
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(10);
        fieldNames.add("id");
        fieldNames.add("start");
        fieldNames.add("stop");
        fieldNames.add("done");
        fieldNames.add("timeChanged");
        fieldNames.add("person");
        fieldNames.add("department");
        fieldNames.add("startVerification");
        fieldNames.add("stopVerification");
        fieldNames.add("shifts");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public LssWorkShiftColumnInfo columnInfo;
    public ProxyState<LssWorkShift> proxyState;
    public RealmList<LssShift> shiftsRealmList;

    public LssWorkShiftRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LssWorkShiftColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<LssWorkShift>(this);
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
    public Date realmGet$start() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.startIndex);
    }

    @Override
    public void realmSet$start(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.startIndex, value);
    }

    @Override
    public Date realmGet$stop() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.stopIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.stopIndex);
    }

    @Override
    public void realmSet$stop(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.stopIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.stopIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.stopIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.stopIndex, value);
    }

    @Override
    public boolean realmGet$done() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.doneIndex);
    }

    @Override
    public void realmSet$done(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.doneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.doneIndex, value);
    }

    @Override
    public boolean realmGet$timeChanged() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.timeChangedIndex);
    }

    @Override
    public void realmSet$timeChanged(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.timeChangedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.timeChangedIndex, value);
    }

    @Override
    public Person realmGet$person() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.personIndex)) {
            return null;
        }
        return proxyState.realm.get(Person.class, proxyState.row.getLink(columnInfo.personIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$person(Person value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("person")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is copied in first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.personIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.personIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.personIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.personIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    @Override
    public String realmGet$department() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.departmentIndex);
    }

    @Override
    public void realmSet$department(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departmentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.departmentIndex);
            return;
        }
        proxyState.row.setString(columnInfo.departmentIndex, value);
    }

    @Override
    public String realmGet$startVerification() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.startVerificationIndex);
    }

    @Override
    public void realmSet$startVerification(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startVerificationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.startVerificationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startVerificationIndex);
            return;
        }
        proxyState.row.setString(columnInfo.startVerificationIndex, value);
    }

    @Override
    public String realmGet$stopVerification() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.stopVerificationIndex);
    }

    @Override
    public void realmSet$stopVerification(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.stopVerificationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.stopVerificationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.stopVerificationIndex);
            return;
        }
        proxyState.row.setString(columnInfo.stopVerificationIndex, value);
    }

    @Override
    public RealmList<LssShift> realmGet$shifts() {
        proxyState.realm.checkIfValid();
        if (shiftsRealmList == null) {
            OsList osList = proxyState.row.getModelList(columnInfo.shiftsIndex);
            shiftsRealmList = new RealmList<LssShift>(LssShift.class, osList, proxyState.realm);
        }
        return shiftsRealmList;
    }

    @Override
    public void realmSet$shifts(RealmList<LssShift> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("shifts")) {
                return;
            }
            // Unmanaged items are copied into the realm; the caller's list is not changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<LssShift> original = value;
                value = new RealmList<LssShift>();
                for (LssShift item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.shiftsIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (LssShift item : value) {
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static LssWorkShift copyOrUpdate(Realm realm, LssWorkShift object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (LssWorkShift) cachedRealmObject;
        }

        LssWorkShift realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(LssWorkShift.class);
            long pkColumnIndex = ((LssWorkShiftColumnInfo) realm.getSchema().getColumnInfo(LssWorkShift.class)).idIndex;
            String value = object.realmGet$id();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LssWorkShift.class), false, Collections.<String>emptyList());
                    realmObject = new LssWorkShiftRealmProxy();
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
    public static LssWorkShift copy(Realm realm, LssWorkShift newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LssWorkShift) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        LssWorkShift realmObject = realm.createObjectInternal(LssWorkShift.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$start(newObject.realmGet$start());
        realmObject.realmSet$stop(newObject.realmGet$stop());
        realmObject.realmSet$done(newObject.realmGet$done());
        realmObject.realmSet$timeChanged(newObject.realmGet$timeChanged());
        Person personObj = newObject.realmGet$person();
        if (personObj == null) {
            realmObject.realmSet$person(null);
        } else {
            Person cacheperson = (Person) cache.get(personObj);
            realmObject.realmSet$person(cacheperson != null ? cacheperson : PersonRealmProxy.copyOrUpdate(realm, personObj, update, cache));
        }
        realmObject.realmSet$department(newObject.realmGet$department());
        realmObject.realmSet$startVerification(newObject.realmGet$startVerification());
        realmObject.realmSet$stopVerification(newObject.realmGet$stopVerification());
        RealmList<LssShift> shiftsList = newObject.realmGet$shifts();
        if (shiftsList != null) {
            RealmList<LssShift> shiftsRealmList = realmObject.realmGet$shifts();
            shiftsRealmList.clear();
            for (int i = 0; i < shiftsList.size(); i++) {
                LssShift shiftsItem = shiftsList.get(i);
                LssShift cacheshifts = (LssShift) cache.get(shiftsItem);
                shiftsRealmList.add(cacheshifts != null ? cacheshifts : LssShiftRealmProxy.copyOrUpdate(realm, shiftsItem, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static LssWorkShift update(Realm realm, LssWorkShift realmObject, LssWorkShift newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$start(newObject.realmGet$start());
        realmObject.realmSet$stop(newObject.realmGet$stop());
        realmObject.realmSet$done(newObject.realmGet$done());
        realmObject.realmSet$timeChanged(newObject.realmGet$timeChanged());
        Person personObj = newObject.realmGet$person();
        if (personObj == null) {
            realmObject.realmSet$person(null);
        } else {
            Person cacheperson = (Person) cache.get(personObj);
            realmObject.realmSet$person(cacheperson != null ? cacheperson : PersonRealmProxy.copyOrUpdate(realm, personObj, true, cache));
        }
        realmObject.realmSet$department(newObject.realmGet$department());
        realmObject.realmSet$startVerification(newObject.realmGet$startVerification());
        realmObject.realmSet$stopVerification(newObject.realmGet$stopVerification());
        RealmList<LssShift> shiftsList = newObject.realmGet$shifts();
        if (shiftsList != null) {
            RealmList<LssShift> shiftsRealmList = realmObject.realmGet$shifts();
            shiftsRealmList.clear();
            for (int i = 0; i < shiftsList.size(); i++) {
                LssShift shiftsItem = shiftsList.get(i);
                LssShift cacheshifts = (LssShift) cache.get(shiftsItem);
                shiftsRealmList.add(cacheshifts != null ? cacheshifts : LssShiftRealmProxy.copyOrUpdate(realm, shiftsItem, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static LssWorkShift createDetachedCopy(LssWorkShift realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LssWorkShift unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LssWorkShift();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LssWorkShift) cachedObject.object;
            }
            unmanagedObject = (LssWorkShift) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$id(realmObject.realmGet$id());
        unmanagedObject.realmSet$start(realmObject.realmGet$start());
        unmanagedObject.realmSet$stop(realmObject.realmGet$stop());
        unmanagedObject.realmSet$done(realmObject.realmGet$done());
        unmanagedObject.realmSet$timeChanged(realmObject.realmGet$timeChanged());
        unmanagedObject.realmSet$person(PersonRealmProxy.createDetachedCopy(realmObject.realmGet$person(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$department(realmObject.realmGet$department());
        unmanagedObject.realmSet$startVerification(realmObject.realmGet$startVerification());
        unmanagedObject.realmSet$stopVerification(realmObject.realmGet$stopVerification());
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$shifts(null);
        } else {
            RealmList<LssShift> managedshiftsList = realmObject.realmGet$shifts();
            RealmList<LssShift> unmanagedshiftsList = new RealmList<LssShift>();
            unmanagedObject.realmSet$shifts(unmanagedshiftsList);
            for (int i = 0; i < managedshiftsList.size(); i++) {
                unmanagedshiftsList.add(LssShiftRealmProxy.createDetachedCopy(managedshiftsList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LssWorkShift = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        stringBuilder.append(realmGet$start() != null ? realmGet$start() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stop:");
        stringBuilder.append(realmGet$stop() != null ? realmGet$stop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{done:");
        stringBuilder.append(realmGet$done());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeChanged:");
        stringBuilder.append(realmGet$timeChanged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{person:");
        stringBuilder.append(realmGet$person() != null ? "Person" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(realmGet$department() != null ? realmGet$department() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startVerification:");
        stringBuilder.append(realmGet$startVerification() != null ? realmGet$startVerification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopVerification:");
        stringBuilder.append(realmGet$stopVerification() != null ? realmGet$stopVerification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shifts:");
        stringBuilder.append("RealmList<LssShift>[").append(realmGet$shifts().size()).append("]");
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
        LssWorkShiftRealmProxy other = (LssWorkShiftRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
