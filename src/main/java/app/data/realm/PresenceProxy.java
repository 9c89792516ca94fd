/*
 * Binds the Presence model to a Realm table: each managed instance reads and writes its twelve
 * columns through a ProxyState, which holds the Realm and the row, and a PresenceColumnInfo, which
 * maps each field to a column index. realm$injectObjectContext fills both from the thread's object
 * context before the constructor marks construction finished, and every getter and setter then
 * goes through them. createExpectedObjectSchemaInfo describes the table shape that
 * PresenceColumnInfo resolves its indexes against. copyOrUpdate and copy turn a foreign or plain
 * Presence into a managed row field by field, and createDetachedCopy goes the other way into a
 * plain Presence. equals and hashCode identify an object by Realm path, table name and row index,
 * not by its field values.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.Presence;

/**
 * Extends Presence so a managed row can be handed out wherever the model type is expected; copy
 * and createDetachedCopy cast both source and target to PresenceRealmInterface to move field
 * values across.
 */
public class PresenceProxy extends Presence implements RealmObjectProxy, PresenceRealmInterface {
    /**
     * Built once when the class loads; its property names and types must agree with the names
     * PresenceColumnInfo looks up, or index resolution against the Realm schema will not line up.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column names in the same order that createExpectedObjectSchemaInfo declares them; the list
     * is wrapped unmodifiable, so callers cannot add or remove entries.
     */
    public static final List<String> fieldNames = Collections.unmodifiableList(new ArrayList<String>(){{
        add("TagId");
        add("StartPresenceTime");
        add("StopPresenceTime");
        add("PresenceTime");
        add("StartVerification");
        add("StopVerfication");
        add("Presence");
        add("PresenceState");
        add("PersonId");
        add("AlarmCode");
        add("Reason");
        add("mGuid");
    }});

    /**
     * Null until realm$injectObjectContext runs; every getter and setter reads its column index
     * from here.
     */
    public PresenceColumnInfo columnInfo;
    /**
     * Null until injected, and that null check is what makes realm$injectObjectContext run only
     * once per instance.
     */
    public ProxyState<Presence> proxyState;

    /**
     * Caches one column index per field, resolved by name from the Realm's schema, so accessors
     * use a number instead of looking names up on every read or write.
     */
    public static final class PresenceColumnInfo extends ColumnInfo {
        public long tagIdIndex;
        public long startPresenceTimeIndex;
        public long stopPresenceTimeIndex;
        public long presenceTimeIndex;
        public long startVerificationIndex;
        public long stopVerficationIndex;
        public long presenceIndex;
        public long presenceStateIndex;
        public long personIdIndex;
        public long alarmCodeIndex;
        public long reasonIndex;
        public long mGuidIndex;

        public PresenceColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 12 matches the twelve addColumnDetails calls below; adding a field
            // means raising this count and adding a call here, in copy and in the schema builder.
            super(12);
            // The class name "Presence" must equal the name given to the Builder in
            // createExpectedObjectSchemaInfo, otherwise no object schema is found to resolve
            // columns from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Presence");
            this.tagIdIndex = addColumnDetails("TagId", objectSchemaInfo);
            this.startPresenceTimeIndex = addColumnDetails("StartPresenceTime", objectSchemaInfo);
            this.stopPresenceTimeIndex = addColumnDetails("StopPresenceTime", objectSchemaInfo);
            this.presenceTimeIndex = addColumnDetails("PresenceTime", objectSchemaInfo);
            this.startVerificationIndex = addColumnDetails("StartVerification", objectSchemaInfo);
            this.stopVerficationIndex = addColumnDetails("StopVerfication", objectSchemaInfo);
            this.presenceIndex = addColumnDetails("Presence", objectSchemaInfo);
            this.presenceStateIndex = addColumnDetails("PresenceState", objectSchemaInfo);
            this.personIdIndex = addColumnDetails("PersonId", objectSchemaInfo);
            this.alarmCodeIndex = addColumnDetails("AlarmCode", objectSchemaInfo);
            this.reasonIndex = addColumnDetails("Reason", objectSchemaInfo);
            this.mGuidIndex = addColumnDetails("mGuid", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst){
            final PresenceColumnInfo src = (PresenceColumnInfo) rawSrc;
            final PresenceColumnInfo dst = (PresenceColumnInfo) rawDst;
            dst.tagIdIndex = src.tagIdIndex;
            dst.startPresenceTimeIndex = src.startPresenceTimeIndex;
            dst.stopPresenceTimeIndex = src.stopPresenceTimeIndex;
            dst.presenceTimeIndex = src.presenceTimeIndex;
            dst.startVerificationIndex = src.startVerificationIndex;
            dst.stopVerficationIndex = src.stopVerficationIndex;
            dst.presenceIndex = src.presenceIndex;
            dst.presenceStateIndex = src.presenceStateIndex;
            dst.personIdIndex = src.personIdIndex;
            dst.alarmCodeIndex = src.alarmCodeIndex;
            dst.reasonIndex = src.reasonIndex;
            dst.mGuidIndex = src.mGuidIndex;
        }
    }

    public PresenceProxy() {
        // proxyState must already be non-null here, as realm$injectObjectContext leaves it; after
        // this call the setters stop taking the default-value path and instead write through the
        // validated row path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        this.columnInfo = (PresenceProxy.PresenceColumnInfo) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<Presence>(this);
        proxyState.realm = objectContext.getRealm();
        proxyState.row = objectContext.getRow();
        // acceptDefaultValue decides whether setters called while the object is still under
        // construction write to the table at all; excludeFields is carried along with it from the
        // same context.
        proxyState.acceptDefaultValue = objectContext.getAcceptDefaultValue();
        proxyState.excludeFields = objectContext.getExcludeFields();
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$TagId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.tagIdIndex);
    }

    @Override
    public void realmSet$TagId(String value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            // Writes go through row.getTable() with row.getIndex() because only the table form
            // takes the final true argument that marks the value as a default.
            final Row row = proxyState.row;
            if (value == null) {
                // A null is stored as a column null rather than as a string, which the nullable
                // schema entry for TagId allows.
                row.getTable().setNull(columnInfo.tagIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tagIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Reached only after construction has finished, so each write first checks that the Realm
        // is still usable.
        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.tagIdIndex);
        } else {
            proxyState.row.setString(columnInfo.tagIdIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$StartPresenceTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startPresenceTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.startPresenceTimeIndex);
    }

    @Override
    public void realmSet$StartPresenceTime(java.util.Date value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startPresenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.startPresenceTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startPresenceTimeIndex);
        } else {
            proxyState.row.setDate(columnInfo.startPresenceTimeIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$StopPresenceTime() {
        // A stop time that has not been stored reads back as null through the null check below.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.stopPresenceTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.stopPresenceTimeIndex);
    }

    @Override
    public void realmSet$StopPresenceTime(java.util.Date value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.stopPresenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.stopPresenceTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.stopPresenceTimeIndex);
        } else {
            proxyState.row.setDate(columnInfo.stopPresenceTimeIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$PresenceTime() {
        // Returns null when no presence time is stored, otherwise the stored Date.
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.presenceTimeIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(columnInfo.presenceTimeIndex);
    }

    @Override
    public void realmSet$PresenceTime(java.util.Date value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.presenceTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.presenceTimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.presenceTimeIndex);
        } else {
            proxyState.row.setDate(columnInfo.presenceTimeIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$StartVerification() {
        // Plain nullable string column; no extra handling beyond the validity check.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.startVerificationIndex);
    }

    @Override
    public void realmSet$StartVerification(String value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.startVerificationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startVerificationIndex);
        } else {
            proxyState.row.setString(columnInfo.startVerificationIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$StopVerfication() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.stopVerficationIndex);
    }

    @Override
    public void realmSet$StopVerfication(String value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.stopVerficationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.stopVerficationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.stopVerficationIndex);
        } else {
            proxyState.row.setString(columnInfo.stopVerficationIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Presence() {
        // Reads the string column named "Presence", which is separate from the class and table
        // name.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.presenceIndex);
    }

    @Override
    public void realmSet$Presence(String value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.presenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.presenceIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.presenceIndex);
        } else {
            proxyState.row.setString(columnInfo.presenceIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$PresenceState() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.presenceStateIndex);
    }

    @Override
    public void realmSet$PresenceState(int value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            // The int widens to long for storage, so every int value round-trips unchanged through
            // realmGet$PresenceState.
            row.getTable().setLong(columnInfo.presenceStateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.presenceStateIndex, value);

    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PersonId() {
        // Nullable string column read straight from the row.
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.personIdIndex);
    }

    @Override
    public void realmSet$PersonId(String value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.personIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.personIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.personIdIndex);
        } else {
            proxyState.row.setString(columnInfo.personIdIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$AlarmCode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.alarmCodeIndex);
    }

    @Override
    public void realmSet$AlarmCode(String value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.alarmCodeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.alarmCodeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.alarmCodeIndex);
        } else {
            proxyState.row.setString(columnInfo.alarmCodeIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Reason() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.reasonIndex);
    }

    @Override
    public void realmSet$Reason(String value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reasonIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.reasonIndex);
        } else {
            proxyState.row.setString(columnInfo.reasonIndex, value);
        }

    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$mGuid() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.mGuidIndex);
    }

    @Override
    public void realmSet$mGuid(String value) {
            if (proxyState.underConstruction) {
            // While under construction, only default values are written, directly to the table.
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.mGuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.mGuidIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.mGuidIndex);
        } else {
            proxyState.row.setString(columnInfo.mGuidIndex, value);
        }

    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments are the class name, twelve persisted properties and zero computed ones;
        // each addPersistedProperty below gives name, type, primary-key flag, indexed flag and
        // required flag.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Presence", 12, 0);
        builder.addPersistedProperty("TagId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartPresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("StopPresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("PresenceTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("StartVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StopVerfication", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Presence", RealmFieldType.STRING, false, false, false);
        // The only required property, which is why its accessors use a primitive int with no null
        // handling, while all other properties are nullable.
        builder.addPersistedProperty("PresenceState", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("PersonId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AlarmCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mGuid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * A proxy already owned by a Realm at the same path on the same thread is returned unchanged,
     * and one owned by a Realm on another thread raises IllegalArgumentException. An unmanaged
     * object, or one from a Realm file at a different path on the same thread, is taken from the
     * cache if present and otherwise copied into a new row.
     */
    public static Presence copyOrUpdate(Realm realm, Presence object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().realm;
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so the same source reached twice during one
        // operation maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Presence) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row, registers it in the cache, then copies all twelve fields through the
     * source's getters into the new object's setters.
     */
    private static Presence copy(Realm realm, Presence newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Presence) realmObjectProxy;
        }

        // Default values are rejected; every field is copied from the source below.
        Presence realmObject = realm.createObjectInternal(Presence.class, false, Collections.<String>emptyList());
        // Registered before the fields are copied, so any later lookup of the same source during
        // this operation gets this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        PresenceRealmInterface realmObjectSource = (PresenceRealmInterface) newObject;
        PresenceRealmInterface realmObjectCopy = (PresenceRealmInterface) realmObject;

        // The new object has finished construction, so each setter here takes the validated write
        // path.
        realmObjectCopy.realmSet$TagId(realmObjectSource.realmGet$TagId());
        realmObjectCopy.realmSet$StartPresenceTime(realmObjectSource.realmGet$StartPresenceTime());
        realmObjectCopy.realmSet$StopPresenceTime(realmObjectSource.realmGet$StopPresenceTime());
        realmObjectCopy.realmSet$PresenceTime(realmObjectSource.realmGet$PresenceTime());
        realmObjectCopy.realmSet$StartVerification(realmObjectSource.realmGet$StartVerification());
        realmObjectCopy.realmSet$StopVerfication(realmObjectSource.realmGet$StopVerfication());
        realmObjectCopy.realmSet$Presence(realmObjectSource.realmGet$Presence());
        realmObjectCopy.realmSet$PresenceState(realmObjectSource.realmGet$PresenceState());
        realmObjectCopy.realmSet$PersonId(realmObjectSource.realmGet$PersonId());
        realmObjectCopy.realmSet$AlarmCode(realmObjectSource.realmGet$AlarmCode());
        realmObjectCopy.realmSet$Reason(realmObjectSource.realmGet$Reason());
        realmObjectCopy.realmSet$mGuid(realmObjectSource.realmGet$mGuid());
        return realmObject;
    }

    /**
     * Depth limits the copy: past maxDepth the result is null, and a cached copy is reused unless
     * it is reached now at a smaller depth. For example, a cached entry made at depth 2 is
     * returned as is when reached at depth 3, but re-filled with minDepth lowered to 1 when
     * reached at depth 1.
     */
    public static Presence createDetachedCopy(Presence realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            Presence unmanagedObject;
            if (cachedObject == null) {
                // The fresh plain Presence is cached with the current depth as its minDepth before
                // its fields are filled.
                unmanagedObject = new Presence();
                cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // Reuse the cached copy; only descend again when reached at a smaller depth.
                if (currentDepth >= cachedObject.minDepth) {
                    return (Presence) cachedObject.object;
                }
                unmanagedObject = (Presence) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
            PresenceRealmInterface unmanagedCopy = (PresenceRealmInterface) unmanagedObject;
            PresenceRealmInterface realmSource = (PresenceRealmInterface) realmObject;
            // Fields are copied by value into the plain object; when an entry is revisited at a
            // smaller depth, this overwrites the same instance rather than making a new one.
            unmanagedCopy.realmSet$TagId(realmSource.realmGet$TagId());
            unmanagedCopy.realmSet$StartPresenceTime(realmSource.realmGet$StartPresenceTime());
            unmanagedCopy.realmSet$StopPresenceTime(realmSource.realmGet$StopPresenceTime());
            unmanagedCopy.realmSet$PresenceTime(realmSource.realmGet$PresenceTime());
            unmanagedCopy.realmSet$StartVerification(realmSource.realmGet$StartVerification());
            unmanagedCopy.realmSet$StopVerfication(realmSource.realmGet$StopVerfication());
            unmanagedCopy.realmSet$Presence(realmSource.realmGet$Presence());
            unmanagedCopy.realmSet$PresenceState(realmSource.realmGet$PresenceState());
            unmanagedCopy.realmSet$PersonId(realmSource.realmGet$PersonId());
            unmanagedCopy.realmSet$AlarmCode(realmSource.realmGet$AlarmCode());
            unmanagedCopy.realmSet$Reason(realmSource.realmGet$Reason());
            unmanagedCopy.realmSet$mGuid(realmSource.realmGet$mGuid());
            return unmanagedObject;
        }
        return null;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so that an invalid object prints a fixed marker instead of reading its
        // columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as Presence =
        // proxy[{TagId:null},{StartPresenceTime:...},...,{mGuid:null}], with null fields printed
        // as the word null.
        StringBuilder stringBuilder = new StringBuilder("Presence = proxy[");
        stringBuilder.append("{TagId:");
        stringBuilder.append(realmGet$TagId() != null ? realmGet$TagId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartPresenceTime:");
        stringBuilder.append(realmGet$StartPresenceTime() != null ? realmGet$StartPresenceTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StopPresenceTime:");
        stringBuilder.append(realmGet$StopPresenceTime() != null ? realmGet$StopPresenceTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PresenceTime:");
        stringBuilder.append(realmGet$PresenceTime() != null ? realmGet$PresenceTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartVerification:");
        stringBuilder.append(realmGet$StartVerification() != null ? realmGet$StartVerification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StopVerfication:");
        stringBuilder.append(realmGet$StopVerfication() != null ? realmGet$StopVerfication() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Presence:");
        stringBuilder.append(realmGet$Presence() != null ? realmGet$Presence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PresenceState:");
        // Appended directly, because a primitive int cannot be null.
        stringBuilder.append(realmGet$PresenceState());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonId:");
        stringBuilder.append(realmGet$PersonId() != null ? realmGet$PersonId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AlarmCode:");
        stringBuilder.append(realmGet$AlarmCode() != null ? realmGet$AlarmCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Reason:");
        stringBuilder.append(realmGet$Reason() != null ? realmGet$Reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mGuid:");
        stringBuilder.append(realmGet$mGuid() != null ? realmGet$mGuid() : "null");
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
        long colkey = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The two 32-bit halves of the row index are XORed together so that the high bits still
        // affect the int hash.
        result = 31 * result + (int) (colkey ^ (colkey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a plain Presence never equals a proxy, even when all its
        // fields match.
        if (o == null || o.getClass() != PresenceProxy.class) return false;

        PresenceProxy aPresence = (PresenceProxy)o;

        String path = proxyState.realm.getPath();
        String otherPath = aPresence.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = aPresence.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after path and table name match, since row indexes are only comparable
        // within one table.
        if (proxyState.row.getIndex() != aPresence.proxyState.row.getIndex()) return false;

        return true;
    }

}
