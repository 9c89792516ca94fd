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
import se.dravavia.tesapp.data.models.Action;

/**
 * Managed proxy for Action: every accessor reads or writes the row held in proxyState instead of
 * fields of the Action superclass.
 */
@SuppressWarnings("all")
public class ActionRealmProxy extends Action
        implements RealmObjectProxy, ServiceActionRealmInterface {

    /**
     * Column indexes of the "Action" table, looked up once by property name.
     */
    public static final class ActionColumnInfo extends ColumnInfo {
        public long actionIDIndex;
        public long serviceIDIndex;
        public long nameIndex;
        public long countIndex;
        public long timeIndex;
        public long doneIndex;
        public long plannedIndex;
        public long exceptionIDIndex;
        public long exceptionTextIndex;
        public long manualSelectionIndex;
        public long timeSelectionIndex;
        public long autoJournalIndex;

        public ActionColumnInfo(OsSchemaInfo schemaInfo) {
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Action");
            this.actionIDIndex = addColumnDetails("ActionID", objectSchemaInfo);
            this.serviceIDIndex = addColumnDetails("ServiceID", objectSchemaInfo);
            this.nameIndex = addColumnDetails("Name", objectSchemaInfo);
            this.countIndex = addColumnDetails("Count", objectSchemaInfo);
            this.timeIndex = addColumnDetails("Time", objectSchemaInfo);
            this.doneIndex = addColumnDetails("Done", objectSchemaInfo);
            this.plannedIndex = addColumnDetails("Planned", objectSchemaInfo);
            this.exceptionIDIndex = addColumnDetails("ExceptionID", objectSchemaInfo);
            this.exceptionTextIndex = addColumnDetails("ExceptionText", objectSchemaInfo);
            this.manualSelectionIndex = addColumnDetails("ManualSelection", objectSchemaInfo);
            this.timeSelectionIndex = addColumnDetails("TimeSelection", objectSchemaInfo);
            this.autoJournalIndex = addColumnDetails("AutoJournal", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ActionColumnInfo src = (ActionColumnInfo) rawSrc;
            final ActionColumnInfo dst = (ActionColumnInfo) rawDst;
            dst.actionIDIndex = src.actionIDIndex;
            dst.serviceIDIndex = src.serviceIDIndex;
            dst.nameIndex = src.nameIndex;
            dst.countIndex = src.countIndex;
            dst.timeIndex = src.timeIndex;
            dst.doneIndex = src.doneIndex;
            dst.plannedIndex = src.plannedIndex;
            dst.exceptionIDIndex = src.exceptionIDIndex;
            dst.exceptionTextIndex = src.exceptionTextIndex;
            dst.manualSelectionIndex = src.manualSelectionIndex;
            dst.timeSelectionIndex = src.timeSelectionIndex;
            dst.autoJournalIndex = src.autoJournalIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Action", 12, 0);
        builder.addPersistedProperty("ActionID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("ServiceID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Time", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Done", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Planned", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("ExceptionID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ExceptionText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ManualSelection", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("TimeSelection", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("AutoJournal", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(12);
        fieldNames.add("ActionID");
        fieldNames.add("ServiceID");
        fieldNames.add("Name");
        fieldNames.add("Count");
        fieldNames.add("Time");
        fieldNames.add("Done");
        fieldNames.add("Planned");
        fieldNames.add("ExceptionID");
        fieldNames.add("ExceptionText");
        fieldNames.add("ManualSelection");
        fieldNames.add("TimeSelection");
        fieldNames.add("AutoJournal");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public ActionColumnInfo columnInfo;
    public ProxyState<Action> proxyState;

    public ActionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ActionColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Action>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$ActionID() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.actionIDIndex);
    }

    @Override
    public void realmSet$ActionID(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'ActionID' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$ServiceID() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.serviceIDIndex);
    }

    @Override
    public void realmSet$ServiceID(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.serviceIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.serviceIDIndex);
            return;
        }
        proxyState.row.setString(columnInfo.serviceIDIndex, value);
    }

    @Override
    public String realmGet$Name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$Name(String value) {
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

    @Override
    public int realmGet$Time() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$Time(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.timeIndex, value);
    }

    @Override
    public boolean realmGet$Done() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.doneIndex);
    }

    @Override
    public void realmSet$Done(boolean value) {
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
    public boolean realmGet$Planned() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.plannedIndex);
    }

    @Override
    public void realmSet$Planned(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.plannedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.plannedIndex, value);
    }

    @Override
    public String realmGet$ExceptionID() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.exceptionIDIndex);
    }

    @Override
    public void realmSet$ExceptionID(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.exceptionIDIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.exceptionIDIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.exceptionIDIndex);
            return;
        }
        proxyState.row.setString(columnInfo.exceptionIDIndex, value);
    }

    @Override
    public String realmGet$ExceptionText() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.exceptionTextIndex);
    }

    @Override
    public void realmSet$ExceptionText(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.exceptionTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.exceptionTextIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.exceptionTextIndex);
            return;
        }
        proxyState.row.setString(columnInfo.exceptionTextIndex, value);
    }

    @Override
    public boolean realmGet$ManualSelection() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.manualSelectionIndex);
    }

    @Override
    public void realmSet$ManualSelection(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.manualSelectionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.manualSelectionIndex, value);
    }

    @Override
    public boolean realmGet$TimeSelection() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.timeSelectionIndex);
    }

    @Override
    public void realmSet$TimeSelection(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.timeSelectionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.timeSelectionIndex, value);
    }

    @Override
    public boolean realmGet$AutoJournal() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.autoJournalIndex);
    }

    @Override
    public void realmSet$AutoJournal(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.autoJournalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.autoJournalIndex, value);
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static Action copyOrUpdate(Realm realm, Action object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (Action) cachedRealmObject;
        }

        Action realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(Action.class);
            long pkColumnIndex = ((ActionColumnInfo) realm.getSchema().getColumnInfo(Action.class)).actionIDIndex;
            String value = object.realmGet$ActionID();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Action.class), false, Collections.<String>emptyList());
                    realmObject = new ActionRealmProxy();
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
    public static Action copy(Realm realm, Action newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Action) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        Action realmObject = realm.createObjectInternal(Action.class, newObject.realmGet$ActionID(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$ServiceID(newObject.realmGet$ServiceID());
        realmObject.realmSet$Name(newObject.realmGet$Name());
        realmObject.realmSet$Count(newObject.realmGet$Count());
        realmObject.realmSet$Time(newObject.realmGet$Time());
        realmObject.realmSet$Done(newObject.realmGet$Done());
        realmObject.realmSet$Planned(newObject.realmGet$Planned());
        realmObject.realmSet$ExceptionID(newObject.realmGet$ExceptionID());
        realmObject.realmSet$ExceptionText(newObject.realmGet$ExceptionText());
        realmObject.realmSet$ManualSelection(newObject.realmGet$ManualSelection());
        realmObject.realmSet$TimeSelection(newObject.realmGet$TimeSelection());
        realmObject.realmSet$AutoJournal(newObject.realmGet$AutoJournal());
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static Action update(Realm realm, Action realmObject, Action newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$ServiceID(newObject.realmGet$ServiceID());
        realmObject.realmSet$Name(newObject.realmGet$Name());
        realmObject.realmSet$Count(newObject.realmGet$Count());
        realmObject.realmSet$Time(newObject.realmGet$Time());
        realmObject.realmSet$Done(newObject.realmGet$Done());
        realmObject.realmSet$Planned(newObject.realmGet$Planned());
        realmObject.realmSet$ExceptionID(newObject.realmGet$ExceptionID());
        realmObject.realmSet$ExceptionText(newObject.realmGet$ExceptionText());
        realmObject.realmSet$ManualSelection(newObject.realmGet$ManualSelection());
        realmObject.realmSet$TimeSelection(newObject.realmGet$TimeSelection());
        realmObject.realmSet$AutoJournal(newObject.realmGet$AutoJournal());
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static Action createDetachedCopy(Action realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Action unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Action();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Action) cachedObject.object;
            }
            unmanagedObject = (Action) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$ActionID(realmObject.realmGet$ActionID());
        unmanagedObject.realmSet$ServiceID(realmObject.realmGet$ServiceID());
        unmanagedObject.realmSet$Name(realmObject.realmGet$Name());
        unmanagedObject.realmSet$Count(realmObject.realmGet$Count());
        unmanagedObject.realmSet$Time(realmObject.realmGet$Time());
        unmanagedObject.realmSet$Done(realmObject.realmGet$Done());
        unmanagedObject.realmSet$Planned(realmObject.realmGet$Planned());
        unmanagedObject.realmSet$ExceptionID(realmObject.realmGet$ExceptionID());
        unmanagedObject.realmSet$ExceptionText(realmObject.realmGet$ExceptionText());
        unmanagedObject.realmSet$ManualSelection(realmObject.realmGet$ManualSelection());
        unmanagedObject.realmSet$TimeSelection(realmObject.realmGet$TimeSelection());
        unmanagedObject.realmSet$AutoJournal(realmObject.realmGet$AutoJournal());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Action = proxy[");
        stringBuilder.append("{ActionID:");
        stringBuilder.append(realmGet$ActionID() != null ? realmGet$ActionID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ServiceID:");
        stringBuilder.append(realmGet$ServiceID() != null ? realmGet$ServiceID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Count:");
        stringBuilder.append(realmGet$Count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Time:");
        stringBuilder.append(realmGet$Time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Done:");
        stringBuilder.append(realmGet$Done());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Planned:");
        stringBuilder.append(realmGet$Planned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExceptionID:");
        stringBuilder.append(realmGet$ExceptionID() != null ? realmGet$ExceptionID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExceptionText:");
        stringBuilder.append(realmGet$ExceptionText() != null ? realmGet$ExceptionText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ManualSelection:");
        stringBuilder.append(realmGet$ManualSelection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TimeSelection:");
        stringBuilder.append(realmGet$TimeSelection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AutoJournal:");
        stringBuilder.append(realmGet$AutoJournal());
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
        ActionRealmProxy other = (ActionRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
