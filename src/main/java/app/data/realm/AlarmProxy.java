/*
 * Maps the Alarm model onto one Realm table row: each realmGet$/realmSet$ accessor reads or writes
 * one column of the row held in proxyState, at the column index kept in AlarmColumnInfo. A proxy
 * is bound to its row through the thread-local object context that realm$injectObjectContext
 * reads, so creators such as copyOrUpdate fill that context before constructing an AlarmProxy and
 * clear it afterwards. Setters take one path while the proxy is under construction, writing values
 * flagged as defaults or dropping them, and another afterwards, checking the Realm first.
 * copyOrUpdate, copy and update move an Alarm and its linked Person and Action objects into a
 * Realm through a shared identity map, while createDetachedCopy builds plain Alarm objects back
 * out of managed ones, up to a depth limit.
 */
package app.data.realm;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Person;

public class AlarmProxy extends Alarm
        implements RealmObjectProxy, AlarmRealmAccessors {

    /**
     * Built once at class load to describe the table this class expects. Its 38 persisted
     * properties match the 38 entries of fieldNames and the 38 indices in AlarmColumnInfo, so all
     * three must change together when a property is added or removed.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    static private OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder arguments are the class name, room for 38 persisted properties and 0
        // computed ones. In each addPersistedProperty call the booleans are primary key, indexed
        // and required: ID is the indexed primary key but nullable, State is the only required
        // String, and every int, long and boolean column is required because a primitive cannot
        // hold null.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Alarm", 38, 0);
        builder.addPersistedProperty("ID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("Code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TypeDescription", RealmFieldType.STRING, false, false, false);
        // person is a single link to a Person row, and actions further down is a list of links to
        // Action rows. Both names are lower case, and the setters compare these exact spellings
        // against excludeFields.
        builder.addPersistedLinkProperty("person", RealmFieldType.OBJECT, "Person");
        builder.addPersistedProperty("SSN", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Address", RealmFieldType.STRING, false, false, false);
        // The three Date columns are nullable, which is why their getters test isNull before
        // calling getDate.
        builder.addPersistedProperty("TimeReceived", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("TimeAcknowledged", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("TimePresence", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("State", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("PersonName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ReasonId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ReasonName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Priority", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("IPACS", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("VoiceAlarm", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("CallbackNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("actions", RealmFieldType.LIST, "Action");
        builder.addPersistedProperty("PresenceVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RequiresPresence", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("RequiresAction", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("RequiresReason", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("AcknowledgeVerification", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Swiped", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("VideoURL", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ResponsePerson", RealmFieldType.STRING, false, false, false);
        // TimeReceivedInApp and RevokeTimeout are INTEGER columns exposed as long, while Priority
        // and CurrentStep use the same column type but are narrowed to int by their getters.
        builder.addPersistedProperty("TimeReceivedInApp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("RevokeTimeout", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Dm80Uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AlarmText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CurrentStep", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("GeoCoordinates", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("GeoAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("DepartmentName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("IsAccent", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Property names in the same order as the schema builder above, published as an unmodifiable
     * list so callers cannot alter the shared static instance.
     */
    public static final List<String> fieldNames;
    static {
        // The initial capacity of 38 equals the number of names added below.
        List<String> fieldNameList = new ArrayList<>(38);
        fieldNameList.add("ID");
        fieldNameList.add("Code");
        fieldNameList.add("Status");
        fieldNameList.add("Type");
        fieldNameList.add("TypeDescription");
        fieldNameList.add("person");
        fieldNameList.add("SSN");
        fieldNameList.add("Address");
        fieldNameList.add("TimeReceived");
        fieldNameList.add("TimeAcknowledged");
        fieldNameList.add("TimePresence");
        fieldNameList.add("State");
        fieldNameList.add("PersonName");
        fieldNameList.add("ReasonId");
        fieldNameList.add("ReasonName");
        fieldNameList.add("Color");
        fieldNameList.add("Priority");
        fieldNameList.add("IPACS");
        fieldNameList.add("VoiceAlarm");
        fieldNameList.add("CallbackNumber");
        fieldNameList.add("actions");
        fieldNameList.add("PresenceVerification");
        fieldNameList.add("RequiresPresence");
        fieldNameList.add("RequiresAction");
        fieldNameList.add("RequiresReason");
        fieldNameList.add("AcknowledgeVerification");
        fieldNameList.add("Swiped");
        fieldNameList.add("VideoURL");
        fieldNameList.add("ResponsePerson");
        fieldNameList.add("TimeReceivedInApp");
        fieldNameList.add("RevokeTimeout");
        fieldNameList.add("Dm80Uuid");
        fieldNameList.add("AlarmText");
        fieldNameList.add("CurrentStep");
        fieldNameList.add("GeoCoordinates");
        fieldNameList.add("GeoAddress");
        fieldNameList.add("DepartmentName");
        fieldNameList.add("IsAccent");
        fieldNames = Collections.unmodifiableList(fieldNameList);
    }

    /**
     * Column indices for this table, taken from the injected context. Every accessor indexes the
     * row through it, so it must be set before any getter or setter runs.
     */
    public AlarmColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; it then holds the Realm, the row, whether
     * construction-time writes are accepted, and which link fields to skip.
     */
    public ProxyState<Alarm> proxyState;
    /**
     * Built on first access to the actions getter and then reused, so repeated realmGet$actions
     * calls return the same RealmList instance.
     */
    public RealmList<Action> actionsList;

    /**
     * Ends the construction phase, after which setters leave their under-construction branch and
     * check the Realm on every write. proxyState must already be non-null when this runs, or the
     * call throws NullPointerException.
     */
    public AlarmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early once injected means a second call cannot rebind the proxy to another row
        // or column info.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that the creator fills just before constructing the proxy.
        // In copyOrUpdate that is the window between objectContext.set and objectContext.clear;
        // outside such a window the context does not describe this object's row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AlarmColumnInfo) context.columnInfo;
        proxyState = new ProxyState<Alarm>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        // acceptDefaultValue and excludeFields are copied here but are only consulted by setters
        // while proxyState.underConstruction is true.
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Every getter calls checkIfValid first, so a closed Realm or a call from the wrong thread
     * fails before the row is touched. This column is nullable, so an unset value comes back as
     * null.
     */
    @Override
    public String realmGet$AcknowledgeVerification() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.acknowledgeVerificationIndex);
    }

    @Override
    public void realmSet$AcknowledgeVerification(String value) {
        // While the proxy is still under construction, writes go through the table with a trailing
        // true flag, which marks them as default values. They are skipped entirely when the
        // context did not accept defaults.
        if (proxyState.underConstruction) {
            // Both copy and the update path of copyOrUpdate create proxies with acceptDefaultValue
            // false. Any value assigned during construction is therefore dropped, and only the
            // values copied in afterwards reach the row.
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.acknowledgeVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.acknowledgeVerificationIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction the Realm is validated first, then null maps to setNull and any other
        // value to setString on the bound row. Every nullable String setter in this class follows
        // this same two-branch shape.
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.acknowledgeVerificationIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.acknowledgeVerificationIndex, value);
        }
    }

    @Override
    public String realmGet$Address() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.addressIndex);
    }

    @Override
    public void realmSet$Address(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.addressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.addressIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.addressIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.addressIndex, value);
        }
    }

    @Override
    public String realmGet$AlarmText() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.alarmTextIndex);
    }

    @Override
    public void realmSet$AlarmText(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.alarmTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.alarmTextIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.alarmTextIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.alarmTextIndex, value);
        }
    }

    @Override
    public String realmGet$CallbackNumber() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.callbackNumberIndex);
    }

    @Override
    public void realmSet$CallbackNumber(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.callbackNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.callbackNumberIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.callbackNumberIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.callbackNumberIndex, value);
        }
    }

    @Override
    public String realmGet$Code() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.codeIndex);
    }

    @Override
    public void realmSet$Code(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.codeIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.codeIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.codeIndex, value);
        }
    }

    @Override
    public String realmGet$Color() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.colorIndex);
    }

    @Override
    public void realmSet$Color(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.colorIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.colorIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.colorIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.colorIndex, value);
        }
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only its low 32 bits. A stored
     * 4294967298 reads back as 2, while any value written through the int setter round-trips
     * unchanged.
     */
    @Override
    public int realmGet$CurrentStep() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(this.columnInfo.currentStepIndex);
    }

    @Override
    public void realmSet$CurrentStep(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            // Primitive columns have no null branch: the int widens to long and is written with
            // the default flag set.
            row.getTable().setLong(this.columnInfo.currentStepIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.currentStepIndex, value);
    }

    @Override
    public String realmGet$DepartmentName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.departmentNameIndex);
    }

    @Override
    public void realmSet$DepartmentName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.departmentNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.departmentNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.departmentNameIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.departmentNameIndex, value);
        }
    }

    @Override
    public String realmGet$Dm80Uuid() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.dm80UuidIndex);
    }

    @Override
    public void realmSet$Dm80Uuid(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.dm80UuidIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.dm80UuidIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.dm80UuidIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.dm80UuidIndex, value);
        }
    }

    @Override
    public String realmGet$GeoAddress() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.geoAddressIndex);
    }

    @Override
    public void realmSet$GeoAddress(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.geoAddressIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.geoAddressIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.geoAddressIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.geoAddressIndex, value);
        }
    }

    @Override
    public String realmGet$GeoCoordinates() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.geoCoordinatesIndex);
    }

    @Override
    public void realmSet$GeoCoordinates(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.geoCoordinatesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.geoCoordinatesIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.geoCoordinatesIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.geoCoordinatesIndex, value);
        }
    }

    /**
     * ID is a nullable primary key, so this can return null; copyOrUpdate accounts for that by
     * searching with findFirstNull when the source ID is null.
     */
    @Override
    public String realmGet$ID() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$ID(String value) {
        // The primary key can only be written while the object is being created.
        if (proxyState.underConstruction) {
            // Nothing is written here. In copy the key reaches the row through
            // createObjectInternal, and in the update path the row was found by that same key.
            return;
        }
        // The validity check comes first, so a closed Realm is reported rather than the key error.
        // After construction every call ends in RealmException, even one that passes the current
        // value.
        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    /**
     * Boolean columns are required, so getBoolean never meets a null here; an unset column reads
     * as false.
     */
    @Override
    public boolean realmGet$IPACS() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(this.columnInfo.ipacsIndex);
    }

    @Override
    public void realmSet$IPACS(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.ipacsIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.ipacsIndex, value);
    }

    @Override
    public boolean realmGet$IsAccent() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(this.columnInfo.isAccentIndex);
    }

    @Override
    public void realmSet$IsAccent(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.isAccentIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.isAccentIndex, value);
    }

    @Override
    public String realmGet$PersonName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.personNameIndex);
    }

    @Override
    public void realmSet$PersonName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.personNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.personNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.personNameIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.personNameIndex, value);
        }
    }

    @Override
    public String realmGet$PresenceVerification() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.presenceVerificationIndex);
    }

    @Override
    public void realmSet$PresenceVerification(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.presenceVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.presenceVerificationIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.presenceVerificationIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.presenceVerificationIndex, value);
        }
    }

    @Override
    public int realmGet$Priority() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(this.columnInfo.priorityIndex);
    }

    @Override
    public void realmSet$Priority(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.priorityIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.priorityIndex, value);
    }

    @Override
    public String realmGet$ReasonId() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.reasonIdIndex);
    }

    @Override
    public void realmSet$ReasonId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.reasonIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.reasonIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.reasonIdIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.reasonIdIndex, value);
        }
    }

    @Override
    public String realmGet$ReasonName() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.reasonNameIndex);
    }

    @Override
    public void realmSet$ReasonName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.reasonNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.reasonNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.reasonNameIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.reasonNameIndex, value);
        }
    }

    @Override
    public boolean realmGet$RequiresAction() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(this.columnInfo.requiresActionIndex);
    }

    @Override
    public void realmSet$RequiresAction(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.requiresActionIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.requiresActionIndex, value);
    }

    @Override
    public boolean realmGet$RequiresPresence() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(this.columnInfo.requiresPresenceIndex);
    }

    @Override
    public void realmSet$RequiresPresence(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.requiresPresenceIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.requiresPresenceIndex, value);
    }

    @Override
    public boolean realmGet$RequiresReason() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(this.columnInfo.requiresReasonIndex);
    }

    @Override
    public void realmSet$RequiresReason(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.requiresReasonIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.requiresReasonIndex, value);
    }

    @Override
    public String realmGet$ResponsePerson() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.responsePersonIndex);
    }

    @Override
    public void realmSet$ResponsePerson(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.responsePersonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.responsePersonIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.responsePersonIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.responsePersonIndex, value);
        }
    }

    /**
     * The full long is returned here, with none of the narrowing applied to Priority and
     * CurrentStep.
     */
    @Override
    public long realmGet$RevokeTimeout() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(this.columnInfo.revokeTimeoutIndex);
    }

    @Override
    public void realmSet$RevokeTimeout(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.revokeTimeoutIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.revokeTimeoutIndex, value);
    }

    @Override
    public String realmGet$SSN() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.ssnIndex);
    }

    @Override
    public void realmSet$SSN(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ssnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.ssnIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.ssnIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.ssnIndex, value);
        }
    }

    /**
     * State is declared required, so a read from a valid object yields a non-null String.
     */
    @Override
    public String realmGet$State() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.stateIndex);
    }

    @Override
    public void realmSet$State(String value) {
        if (proxyState.underConstruction) {
            // The acceptDefaultValue check comes before the null check. During construction a null
            // State is therefore silently ignored when defaults are rejected, and only throws when
            // defaults are accepted.
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field \'State\' to null.");
            } else {
                row.getTable().setString(this.columnInfo.stateIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        // After construction a null State always throws IllegalArgumentException. In copy and
        // update this happens midway through the copy, after the earlier columns have already been
        // written.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field \'State\' to null.");
        } else {
            this.proxyState.row.setString(this.columnInfo.stateIndex, value);
        }
    }

    @Override
    public String realmGet$Status() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.statusIndex);
    }

    @Override
    public void realmSet$Status(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.statusIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.statusIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.statusIndex, value);
        }
    }

    @Override
    public boolean realmGet$Swiped() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(this.columnInfo.swipedIndex);
    }

    @Override
    public void realmSet$Swiped(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.swipedIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.swipedIndex, value);
    }

    /**
     * The null test comes first so an empty Date column yields null rather than being passed to
     * getDate.
     */
    @Override
    public java.util.Date realmGet$TimeAcknowledged() {
        proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.timeAcknowledgedIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(this.columnInfo.timeAcknowledgedIndex);
    }

    @Override
    public void realmSet$TimeAcknowledged(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.timeAcknowledgedIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.timeAcknowledgedIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.timeAcknowledgedIndex);
        } else {
            this.proxyState.row.setDate(this.columnInfo.timeAcknowledgedIndex, value);
        }
    }

    @Override
    public java.util.Date realmGet$TimePresence() {
        proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.timePresenceIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(this.columnInfo.timePresenceIndex);
    }

    @Override
    public void realmSet$TimePresence(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.timePresenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.timePresenceIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.timePresenceIndex);
        } else {
            this.proxyState.row.setDate(this.columnInfo.timePresenceIndex, value);
        }
    }

    @Override
    public java.util.Date realmGet$TimeReceived() {
        proxyState.realm.checkIfValid();
        if (this.proxyState.row.isNull(this.columnInfo.timeReceivedIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.row.getDate(this.columnInfo.timeReceivedIndex);
    }

    @Override
    public void realmSet$TimeReceived(java.util.Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.timeReceivedIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(this.columnInfo.timeReceivedIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.timeReceivedIndex);
        } else {
            this.proxyState.row.setDate(this.columnInfo.timeReceivedIndex, value);
        }
    }

    @Override
    public long realmGet$TimeReceivedInApp() {
        proxyState.realm.checkIfValid();
        return (long) proxyState.row.getLong(this.columnInfo.timeReceivedInAppIndex);
    }

    @Override
    public void realmSet$TimeReceivedInApp(long value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setLong(this.columnInfo.timeReceivedInAppIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setLong(this.columnInfo.timeReceivedInAppIndex, value);
    }

    @Override
    public String realmGet$Type() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.typeIndex);
    }

    @Override
    public void realmSet$Type(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.typeIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.typeIndex, value);
        }
    }

    @Override
    public String realmGet$TypeDescription() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.typeDescriptionIndex);
    }

    @Override
    public void realmSet$TypeDescription(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.typeDescriptionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.typeDescriptionIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.typeDescriptionIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.typeDescriptionIndex, value);
        }
    }

    @Override
    public String realmGet$VideoURL() {
        proxyState.realm.checkIfValid();
        return (java.lang.String) proxyState.row.getString(this.columnInfo.videoURLIndex);
    }

    @Override
    public void realmSet$VideoURL(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.videoURLIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.videoURLIndex, row.getIndex(), value, true);
            }
            return;
        }
        this.proxyState.realm.checkIfValid();
        if (value == null) {
            this.proxyState.row.setNull(this.columnInfo.videoURLIndex);
        } else {
            this.proxyState.row.setString(this.columnInfo.videoURLIndex, value);
        }
    }

    @Override
    public boolean realmGet$VoiceAlarm() {
        proxyState.realm.checkIfValid();
        return (boolean) proxyState.row.getBoolean(this.columnInfo.voiceAlarmIndex);
    }

    @Override
    public void realmSet$VoiceAlarm(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            Row row = this.proxyState.row;
            row.getTable().setBoolean(this.columnInfo.voiceAlarmIndex, row.getIndex(), value, true);
            return;
        }
        this.proxyState.realm.checkIfValid();
        this.proxyState.row.setBoolean(this.columnInfo.voiceAlarmIndex, value);
    }

    @Override
    public RealmList<Action> realmGet$actions() {
        proxyState.realm.checkIfValid();
        // use the cached value if available
        if (actionsList != null) {
            return actionsList;
        } else {
            // On first use the row's list column is wrapped in a RealmList and kept in
            // actionsList. realmSet$actions writes through the list column and never reassigns
            // this field.
            OsList osList = proxyState.row.getModelList(this.columnInfo.actionsIndex);
            actionsList = new RealmList<Action>(Action.class, osList, proxyState.realm);
            return actionsList;
        }
    }

    @Override
    public void realmSet$actions(RealmList<Action> value) {
        if (proxyState.underConstruction) {
            // During construction the write is skipped entirely when defaults are rejected or when
            // the context lists actions among the excluded fields.
            if (!proxyState.acceptDefaultValue) return;
            if (proxyState.excludeFields.contains("actions")) return;
            // An unmanaged incoming list is rebuilt. Each unmanaged item is copied into the Realm
            // with update false and an empty identity map, while managed items and null entries
            // are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<Action> original = value;
                value = new RealmList<Action>();
                for (Action item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        realm.checkNotNullObject(item);
                        value.add(realm.copyOrUpdate(item, false, new HashMap<RealmModel, RealmObjectProxy>()));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        // The construction branch has no return, so both paths end here: the Realm is checked and
        // the list column is written directly.
        this.proxyState.realm.checkIfValid();
        OsList osList = this.proxyState.row.getModelList(this.columnInfo.actionsIndex);
        // Example: with 3 rows stored and 3 items passed, positions 0 to 2 are overwritten with
        // setRow. With 2 or 4 items passed, or with null, the list is emptied first. Each item
        // must be a managed proxy, because its row index is read through the RealmObjectProxy
        // cast.
        if (value != null && value.size() == osList.size()) {
            // Same size: overwrite the existing rows in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                // checkValidObject runs before the cast, so an unmanaged item or one from a
                // different Realm is rejected instead of storing a row index from another table
                // file.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex());
            }
        } else {
            // Otherwise clear the list and add all objects again.
            OsList.nativeRemoveAll(osList.nativePtr);
            // Passing null leaves the list empty, so null clears actions rather than being
            // ignored.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long objIndex = ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getIndex();
                OsList.nativeAddRow(osList.nativePtr, objIndex);
            }
        }
    }

    @Override
    public Person realmGet$person() {
        proxyState.realm.checkIfValid();
        // An unset link returns null. Otherwise the linked row index is handed to the Realm, which
        // returns a Person bound to that row with no excluded fields.
        if (proxyState.row.isNullLink(this.columnInfo.personIndex)) {
            return null;
        }
        return proxyState.realm.get(Person.class,
                        proxyState.row.getLink(this.columnInfo.personIndex),
                        false,
                        Collections.<String> emptyList());
    }

    @Override
    public void realmSet$person(Person value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) return;
            // Like actions, person can be excluded from construction-time writes by its exact
            // name.
            if (proxyState.excludeFields.contains("person")) return;
            if (value != null) {
                boolean isManaged = RealmObject.isManaged(value);
                // An unmanaged Person is first copied into this Realm with update false, so that a
                // row exists for the link to point at.
                if (!isManaged)  {
                    final Realm realm = (Realm) proxyState.realm;
                    realm.checkNotNullObject(value);
                    value = realm.copyOrUpdate(value, false, new HashMap<RealmModel, RealmObjectProxy>());
                }
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(this.columnInfo.personIndex);
                return;
            }
            proxyState.checkValidObject(value);
            // The table-level setLink with a trailing true flag records the link as a default
            // value, matching the construction branch of the scalar setters.
            row.getTable().setLink(this.columnInfo.personIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(this.columnInfo.personIndex);
            return;
        }
        // After construction the target must be a valid managed object of this Realm; the link
        // stores only the target's row index.
        proxyState.checkValidObject(value);
        proxyState.row.setLink(this.columnInfo.personIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file. Two distinct proxy instances for one row therefore compare equal, even when they
     * come from separate Realm instances opened on the same path.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact-class test means a plain Alarm never equals a proxy, even when all of its
        // field values match.
        if (AlarmProxy.class != o.getClass()) return false;

        AlarmProxy aAlarm = (AlarmProxy)o;

        String path = this.proxyState.realm.configuration.getPath();
        String otherPath = aAlarm.proxyState.realm.configuration.getPath();
        // The paths are compared null-safely: they match when both are null or when both are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aAlarm.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, only after the file and the table have matched.
        if (this.proxyState.row.getIndex() != aAlarm.proxyState.row.getIndex()) return false;

        return true;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies always hash alike.
     * Example: a null path and a null table name with row index 5 give ((17*31 + 0)*31 + 0)*31 + 5
     * = 506452.
     */
    @Override
    public int hashCode() {
        String path = proxyState.realm.configuration.getPath();
        String tableName = proxyState.row.getTable().getName();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((path != null) ? path.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The XOR with the upper 32 bits folds the long into an int; for row index 5 the upper
        // half is 0, so it contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Exposes the binding so that other proxies' setters and copy methods can read a linked
     * object's row index and Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the object itself when it is already managed by this Realm file. Otherwise it
     * updates the existing row with the same ID, when update is true and such a row exists, or
     * creates a new row. Entries stay in the cache after return, so reusing a map across calls
     * returns the earlier proxies for the same source objects.
     */
    public static Alarm copyOrUpdate(Realm realm, Alarm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // A managed object from a Realm on another thread is refused before any lookup.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed Alarm from a different Realm file falls through and is copied like an
                // unmanaged one.
                if (otherRealm.configuration.getPath().equals(realm.configuration.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source that was already copied earlier in this graph returns the same managed proxy,
        // which also stops cycles that run through person or actions.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Alarm) cachedRealmObject;
        }
        Alarm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // The table and the primary-key column are taken from the target Realm's schema, not
            // from the source object's own column info.
            Table table = realm.schema.getTable(Alarm.class);
            long pkColumnIndex = ((AlarmColumnInfo) realm.schema.getColumnInfo(Alarm.class)).idIndex;
            String value = object.realmGet$ID();
            long rowIndex = Table.NO_MATCH;
            // A null ID is a legal key, so the lookup uses findFirstNull. For example, update true
            // with a null ID finds the row whose ID is null, if there is one.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // When no row has that key there is nothing to update, so the object is created by
            // copy instead; copy still passes the caller's update flag on to the links.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context names the found row, with acceptDefaultValue false and no
                    // excluded fields. The proxy is cached before update runs, so links that lead
                    // back to this Alarm resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Alarm.class), false, Collections.<String> emptyList());
                    realmObject = new AlarmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread's context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Exactly one of update or copy runs, and realmObject is non-null only when canUpdate
        // stayed true.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by the source ID and fills every other column through the source's
     * getters, so newObject may be unmanaged or a proxy from another Realm file.
     */
    private static Alarm copy(Realm realm, Alarm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Alarm) cachedRealmObject;
        } else {
            // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
            Alarm realmObject = realm.createObjectInternal(Alarm.class, newObject.realmGet$ID(), false, Collections.<String>emptyList());
            // The new proxy is cached right after creation and before any link is followed, so a
            // Person or Action that leads back to this Alarm receives this proxy instead of
            // causing a second row with the same key.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.realmSet$Code(newObject.realmGet$Code());
            realmObject.realmSet$Status(newObject.realmGet$Status());
            realmObject.realmSet$Type(newObject.realmGet$Type());
            realmObject.realmSet$TypeDescription(newObject.realmGet$TypeDescription());

            // Links follow a three-way choice: null clears the link, a cached source reuses its
            // managed copy, and anything else is copied with the caller's update flag.
            Person personObj = newObject.realmGet$person();
            if (personObj == null) {
                realmObject.realmSet$person(null);
            } else {
                Person cachepersonObj = (Person) cache.get(personObj);
                if (cachepersonObj != null) {
                    realmObject.realmSet$person(cachepersonObj);
                } else {
                    // PersonRealmProxy.copyOrUpdate receives the same cache, so a Person shared by
                    // several objects in the graph is stored only once.
                    realmObject.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, update, cache));
                }
            }

            realmObject.realmSet$SSN(newObject.realmGet$SSN());
            realmObject.realmSet$Address(newObject.realmGet$Address());
            realmObject.realmSet$TimeReceived(newObject.realmGet$TimeReceived());
            realmObject.realmSet$TimeAcknowledged(newObject.realmGet$TimeAcknowledged());
            realmObject.realmSet$TimePresence(newObject.realmGet$TimePresence());
            // A null State in the source throws here, after the row has been created and its
            // earlier columns filled.
            realmObject.realmSet$State(newObject.realmGet$State());
            realmObject.realmSet$PersonName(newObject.realmGet$PersonName());
            realmObject.realmSet$ReasonId(newObject.realmGet$ReasonId());
            realmObject.realmSet$ReasonName(newObject.realmGet$ReasonName());
            realmObject.realmSet$Color(newObject.realmGet$Color());
            realmObject.realmSet$Priority(newObject.realmGet$Priority());
            realmObject.realmSet$IPACS(newObject.realmGet$IPACS());
            realmObject.realmSet$VoiceAlarm(newObject.realmGet$VoiceAlarm());
            realmObject.realmSet$CallbackNumber(newObject.realmGet$CallbackNumber());

            RealmList<Action> actionsList = newObject.realmGet$actions();
            // Only a non-null source list is copied; a null source leaves the new row's actions
            // list as it was created.
            if (actionsList != null) {
                RealmList<Action> actionsRealmList = realmObject.realmGet$actions();
                actionsRealmList.clear();
                for (int i = 0; i < actionsList.size(); i++) {
                    Action itemsItem = actionsList.get(i);
                    Action cacheitemsList = (Action) cache.get(itemsItem);
                    if (cacheitemsList != null) {
                        actionsRealmList.add(cacheitemsList);
                    } else {
                        // Items are appended in source order, so each position in the managed list
                        // matches the same position in the source list.
                        actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, itemsItem, update, cache));
                    }
                }
            }

            realmObject.realmSet$PresenceVerification(newObject.realmGet$PresenceVerification());
            realmObject.realmSet$RequiresPresence(newObject.realmGet$RequiresPresence());
            realmObject.realmSet$RequiresAction(newObject.realmGet$RequiresAction());
            realmObject.realmSet$RequiresReason(newObject.realmGet$RequiresReason());
            realmObject.realmSet$AcknowledgeVerification(newObject.realmGet$AcknowledgeVerification());
            realmObject.realmSet$Swiped(newObject.realmGet$Swiped());
            realmObject.realmSet$VideoURL(newObject.realmGet$VideoURL());
            realmObject.realmSet$ResponsePerson(newObject.realmGet$ResponsePerson());
            realmObject.realmSet$TimeReceivedInApp(newObject.realmGet$TimeReceivedInApp());
            realmObject.realmSet$RevokeTimeout(newObject.realmGet$RevokeTimeout());
            realmObject.realmSet$Dm80Uuid(newObject.realmGet$Dm80Uuid());
            realmObject.realmSet$AlarmText(newObject.realmGet$AlarmText());
            realmObject.realmSet$CurrentStep(newObject.realmGet$CurrentStep());
            realmObject.realmSet$GeoCoordinates(newObject.realmGet$GeoCoordinates());
            realmObject.realmSet$GeoAddress(newObject.realmGet$GeoAddress());
            realmObject.realmSet$DepartmentName(newObject.realmGet$DepartmentName());
            realmObject.realmSet$IsAccent(newObject.realmGet$IsAccent());
            return realmObject;
        }
    }

    /**
     * Overwrites every non-key column of an existing managed Alarm with the source's values and
     * leaves the primary key alone. Linked Person and Action objects are always passed on with
     * update true, since this method has no flag of its own.
     */
    private static Alarm update(Realm realm, Alarm realmObject, Alarm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$Code(newObject.realmGet$Code());
        realmObject.realmSet$Status(newObject.realmGet$Status());
        realmObject.realmSet$Type(newObject.realmGet$Type());
        realmObject.realmSet$TypeDescription(newObject.realmGet$TypeDescription());

        Person personObj = newObject.realmGet$person();
        if (personObj == null) {
            realmObject.realmSet$person(null);
        } else {
            Person cachepersonObj = (Person) cache.get(personObj);
            if (cachepersonObj != null) {
                realmObject.realmSet$person(cachepersonObj);
            } else {
                // true is passed here unconditionally, so an existing Person row with the same key
                // is updated rather than left as it was.
                realmObject.realmSet$person(PersonRealmProxy.copyOrUpdate(realm, personObj, true, cache));
            }
        }

        realmObject.realmSet$SSN(newObject.realmGet$SSN());
        realmObject.realmSet$Address(newObject.realmGet$Address());
        realmObject.realmSet$TimeReceived(newObject.realmGet$TimeReceived());
        realmObject.realmSet$TimeAcknowledged(newObject.realmGet$TimeAcknowledged());
        realmObject.realmSet$TimePresence(newObject.realmGet$TimePresence());
        realmObject.realmSet$State(newObject.realmGet$State());
        realmObject.realmSet$PersonName(newObject.realmGet$PersonName());
        realmObject.realmSet$ReasonId(newObject.realmGet$ReasonId());
        realmObject.realmSet$ReasonName(newObject.realmGet$ReasonName());
        realmObject.realmSet$Color(newObject.realmGet$Color());
        realmObject.realmSet$Priority(newObject.realmGet$Priority());
        realmObject.realmSet$IPACS(newObject.realmGet$IPACS());
        realmObject.realmSet$VoiceAlarm(newObject.realmGet$VoiceAlarm());
        realmObject.realmSet$CallbackNumber(newObject.realmGet$CallbackNumber());

        RealmList<Action> actionsList = newObject.realmGet$actions();
        RealmList<Action> actionsRealmList = realmObject.realmGet$actions();
        // Example: 2 stored actions and 2 source actions are replaced through set(0) and set(1).
        // With 3 source actions, or a null source, the list is cleared first; for null nothing is
        // added back, unlike copy, where a null source leaves the list untouched.
        if (actionsList != null && actionsList.size() == actionsRealmList.size()) {
            // Same size: replace the items in place.
            int objects = actionsList.size();
            for (int i = 0; i < objects; i++) {
                Action linkedActionItem = actionsList.get(i);
                Action cachedActionItem = (Action) cache.get(linkedActionItem);
                if (cachedActionItem != null) {
                    actionsRealmList.set(i, cachedActionItem);
                } else {
                    // set replaces only the list entry at position i; the Action row it previously
                    // pointed to stays in its table.
                    actionsRealmList.set(i, ActionRealmProxy.copyOrUpdate(realm, linkedActionItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and add all items again.
            actionsRealmList.clear();
            if (actionsList != null) {
                for (int i = 0; i < actionsList.size(); i++) {
                    Action linkedActionItem = actionsList.get(i);
                    Action cachedActionItem = (Action) cache.get(linkedActionItem);
                    if (cachedActionItem != null) {
                        actionsRealmList.add(cachedActionItem);
                    } else {
                        actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, linkedActionItem, true, cache));
                    }
                }
            }
        }

        realmObject.realmSet$PresenceVerification(newObject.realmGet$PresenceVerification());
        realmObject.realmSet$RequiresPresence(newObject.realmGet$RequiresPresence());
        realmObject.realmSet$RequiresAction(newObject.realmGet$RequiresAction());
        realmObject.realmSet$RequiresReason(newObject.realmGet$RequiresReason());
        realmObject.realmSet$AcknowledgeVerification(newObject.realmGet$AcknowledgeVerification());
        realmObject.realmSet$Swiped(newObject.realmGet$Swiped());
        realmObject.realmSet$VideoURL(newObject.realmGet$VideoURL());
        realmObject.realmSet$ResponsePerson(newObject.realmGet$ResponsePerson());
        realmObject.realmSet$TimeReceivedInApp(newObject.realmGet$TimeReceivedInApp());
        realmObject.realmSet$RevokeTimeout(newObject.realmGet$RevokeTimeout());
        realmObject.realmSet$Dm80Uuid(newObject.realmGet$Dm80Uuid());
        realmObject.realmSet$AlarmText(newObject.realmGet$AlarmText());
        realmObject.realmSet$CurrentStep(newObject.realmGet$CurrentStep());
        realmObject.realmSet$GeoCoordinates(newObject.realmGet$GeoCoordinates());
        realmObject.realmSet$GeoAddress(newObject.realmGet$GeoAddress());
        realmObject.realmSet$DepartmentName(newObject.realmGet$DepartmentName());
        realmObject.realmSet$IsAccent(newObject.realmGet$IsAccent());
        return realmObject;
    }

    /**
     * Builds an unmanaged Alarm from a managed one, following links down to maxDepth, where
     * currentDepth counts link hops from wherever the caller started. The cache holds one
     * CacheData per source object across the whole graph and records the shallowest depth at which
     * that source was detached.
     */
    public static Alarm createDetachedCopy(Alarm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit the method returns null, which the parent object stores as its link.
        if (currentDepth > maxDepth) {
            return null;
        }
        // Check the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Alarm standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Alarm();
            // The new object is cached before its fields are filled, so a link cycle back to this
            // Alarm returns this object instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Alarm)cachedObject.object;
            }
            // Example with maxDepth 2: an Alarm first met at depth 2 got null actions. When it is
            // met again at depth 0, 0 is below the recorded 2, so the same object is refilled,
            // minDepth becomes 0, and its actions are copied this time.
            standaloneObject = (Alarm) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        standaloneObject.realmSet$ID(realmObject.realmGet$ID());
        standaloneObject.realmSet$Code(realmObject.realmGet$Code());
        standaloneObject.realmSet$Status(realmObject.realmGet$Status());
        standaloneObject.realmSet$Type(realmObject.realmGet$Type());
        standaloneObject.realmSet$TypeDescription(realmObject.realmGet$TypeDescription());

        // Person object

        standaloneObject.realmSet$person(
                PersonRealmProxy.createDetachedCopy(realmObject.realmGet$person(), (currentDepth + 1), maxDepth, cache)
        );


        // The person link above is passed currentDepth + 1, so at currentDepth equal to maxDepth
        // it asks for a depth past the limit.
        standaloneObject.realmSet$SSN(realmObject.realmGet$SSN());
        standaloneObject.realmSet$Address(realmObject.realmGet$Address());
        standaloneObject.realmSet$TimeReceived(realmObject.realmGet$TimeReceived());
        standaloneObject.realmSet$TimeAcknowledged(realmObject.realmGet$TimeAcknowledged());
        standaloneObject.realmSet$TimePresence(realmObject.realmGet$TimePresence());
        standaloneObject.realmSet$State(realmObject.realmGet$State());
        standaloneObject.realmSet$PersonName(realmObject.realmGet$PersonName());
        standaloneObject.realmSet$ReasonId(realmObject.realmGet$ReasonId());
        standaloneObject.realmSet$ReasonName(realmObject.realmGet$ReasonName());
        standaloneObject.realmSet$Color(realmObject.realmGet$Color());
        standaloneObject.realmSet$Priority(realmObject.realmGet$Priority());
        standaloneObject.realmSet$IPACS(realmObject.realmGet$IPACS());
        standaloneObject.realmSet$VoiceAlarm(realmObject.realmGet$VoiceAlarm());
        standaloneObject.realmSet$CallbackNumber(realmObject.realmGet$CallbackNumber());

        // actions

        if (currentDepth == maxDepth) {
            // At the depth limit actions is set to null rather than to an empty list, so readers
            // of a detached copy must allow for null.
            standaloneObject.realmSet$actions(null);
        } else {
            RealmList<Action> managedactionsList = realmObject.realmGet$actions();
            RealmList<Action> standaloneactionsList = new RealmList<Action>();
            standaloneObject.realmSet$actions(standaloneactionsList);
            int nextDepth = currentDepth + 1;
            // Each Action is detached one level deeper with the same cache, so an Action reachable
            // from several places becomes one shared unmanaged object.
            int size = managedactionsList.size();
            for (int i = 0; i < size; i++) {
                Action item = ActionRealmProxy.createDetachedCopy(managedactionsList.get(i), nextDepth, maxDepth, cache);
                standaloneactionsList.add(item);
            }
        }

        standaloneObject.realmSet$PresenceVerification(realmObject.realmGet$PresenceVerification());
        standaloneObject.realmSet$RequiresPresence(realmObject.realmGet$RequiresPresence());
        standaloneObject.realmSet$RequiresAction(realmObject.realmGet$RequiresAction());
        standaloneObject.realmSet$RequiresReason(realmObject.realmGet$RequiresReason());
        standaloneObject.realmSet$AcknowledgeVerification(realmObject.realmGet$AcknowledgeVerification());
        standaloneObject.realmSet$Swiped(realmObject.realmGet$Swiped());
        standaloneObject.realmSet$VideoURL(realmObject.realmGet$VideoURL());
        standaloneObject.realmSet$ResponsePerson(realmObject.realmGet$ResponsePerson());
        standaloneObject.realmSet$TimeReceivedInApp(realmObject.realmGet$TimeReceivedInApp());
        standaloneObject.realmSet$RevokeTimeout(realmObject.realmGet$RevokeTimeout());
        standaloneObject.realmSet$Dm80Uuid(realmObject.realmGet$Dm80Uuid());
        standaloneObject.realmSet$AlarmText(realmObject.realmGet$AlarmText());
        standaloneObject.realmSet$CurrentStep(realmObject.realmGet$CurrentStep());
        standaloneObject.realmSet$GeoCoordinates(realmObject.realmGet$GeoCoordinates());
        standaloneObject.realmSet$GeoAddress(realmObject.realmGet$GeoAddress());
        standaloneObject.realmSet$DepartmentName(realmObject.realmGet$DepartmentName());
        standaloneObject.realmSet$IsAccent(realmObject.realmGet$IsAccent());
        return standaloneObject;
    }

    /**
     * Holds the column index of each Alarm property in the opened file's table. The indices are
     * resolved by property name, so they follow the file's actual layout rather than the order of
     * these fields.
     */
    public static final class AlarmColumnInfo extends ColumnInfo {
        public long idIndex;
        public long codeIndex;
        public long statusIndex;
        public long typeIndex;
        public long typeDescriptionIndex;
        public long personIndex;
        public long ssnIndex;
        public long addressIndex;
        public long timeReceivedIndex;
        public long timeAcknowledgedIndex;
        public long timePresenceIndex;
        public long stateIndex;
        public long personNameIndex;
        public long reasonIdIndex;
        public long reasonNameIndex;
        public long colorIndex;
        public long priorityIndex;
        public long ipacsIndex;
        public long voiceAlarmIndex;
        public long callbackNumberIndex;
        public long actionsIndex;
        public long presenceVerificationIndex;
        public long requiresPresenceIndex;
        public long requiresActionIndex;
        public long requiresReasonIndex;
        public long acknowledgeVerificationIndex;
        public long swipedIndex;
        public long videoURLIndex;
        public long responsePersonIndex;
        public long timeReceivedInAppIndex;
        public long revokeTimeoutIndex;
        public long dm80UuidIndex;
        public long alarmTextIndex;
        public long currentStepIndex;
        public long geoCoordinatesIndex;
        public long geoAddressIndex;
        public long departmentNameIndex;
        public long isAccentIndex;

        public AlarmColumnInfo(OsSchemaInfo schemaInfo) {
            // super(38) sizes the base class for 38 columns, one for each addColumnDetails call
            // below.
            super(38);
            // The class name looked up here must match the name given to the schema builder at the
            // top of this class.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Alarm");
            // addColumnDetails returns the index registered for the named property. Each name must
            // match the schema builder's spelling exactly, including the lower-case person and
            // actions.
            this.idIndex = addColumnDetails("ID", objectSchemaInfo);
            this.codeIndex = addColumnDetails("Code", objectSchemaInfo);
            this.statusIndex = addColumnDetails("Status", objectSchemaInfo);
            this.typeIndex = addColumnDetails("Type", objectSchemaInfo);
            this.typeDescriptionIndex = addColumnDetails("TypeDescription", objectSchemaInfo);
            this.personIndex = addColumnDetails("person", objectSchemaInfo);
            this.ssnIndex = addColumnDetails("SSN", objectSchemaInfo);
            this.addressIndex = addColumnDetails("Address", objectSchemaInfo);
            this.timeReceivedIndex = addColumnDetails("TimeReceived", objectSchemaInfo);
            this.timeAcknowledgedIndex = addColumnDetails("TimeAcknowledged", objectSchemaInfo);
            this.timePresenceIndex = addColumnDetails("TimePresence", objectSchemaInfo);
            this.stateIndex = addColumnDetails("State", objectSchemaInfo);
            this.personNameIndex = addColumnDetails("PersonName", objectSchemaInfo);
            this.reasonIdIndex = addColumnDetails("ReasonId", objectSchemaInfo);
            this.reasonNameIndex = addColumnDetails("ReasonName", objectSchemaInfo);
            this.colorIndex = addColumnDetails("Color", objectSchemaInfo);
            this.priorityIndex = addColumnDetails("Priority", objectSchemaInfo);
            this.ipacsIndex = addColumnDetails("IPACS", objectSchemaInfo);
            this.voiceAlarmIndex = addColumnDetails("VoiceAlarm", objectSchemaInfo);
            this.callbackNumberIndex = addColumnDetails("CallbackNumber", objectSchemaInfo);
            this.actionsIndex = addColumnDetails("actions", objectSchemaInfo);
            this.presenceVerificationIndex = addColumnDetails("PresenceVerification", objectSchemaInfo);
            this.requiresPresenceIndex = addColumnDetails("RequiresPresence", objectSchemaInfo);
            this.requiresActionIndex = addColumnDetails("RequiresAction", objectSchemaInfo);
            this.requiresReasonIndex = addColumnDetails("RequiresReason", objectSchemaInfo);
            this.acknowledgeVerificationIndex = addColumnDetails("AcknowledgeVerification", objectSchemaInfo);
            this.swipedIndex = addColumnDetails("Swiped", objectSchemaInfo);
            this.videoURLIndex = addColumnDetails("VideoURL", objectSchemaInfo);
            this.responsePersonIndex = addColumnDetails("ResponsePerson", objectSchemaInfo);
            this.timeReceivedInAppIndex = addColumnDetails("TimeReceivedInApp", objectSchemaInfo);
            this.revokeTimeoutIndex = addColumnDetails("RevokeTimeout", objectSchemaInfo);
            this.dm80UuidIndex = addColumnDetails("Dm80Uuid", objectSchemaInfo);
            this.alarmTextIndex = addColumnDetails("AlarmText", objectSchemaInfo);
            this.currentStepIndex = addColumnDetails("CurrentStep", objectSchemaInfo);
            this.geoCoordinatesIndex = addColumnDetails("GeoCoordinates", objectSchemaInfo);
            this.geoAddressIndex = addColumnDetails("GeoAddress", objectSchemaInfo);
            this.departmentNameIndex = addColumnDetails("DepartmentName", objectSchemaInfo);
            this.isAccentIndex = addColumnDetails("IsAccent", objectSchemaInfo);
        }

        /**
         * Overwrites all 38 indices of dst with those of src; both arguments must be
         * AlarmColumnInfo instances, or the casts throw ClassCastException. Updating an existing
         * object this way changes the indices seen by every proxy that holds that same instance.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AlarmColumnInfo src = (AlarmColumnInfo) rawSrc;
            final AlarmColumnInfo dst = (AlarmColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.codeIndex = src.codeIndex;
            dst.statusIndex = src.statusIndex;
            dst.typeIndex = src.typeIndex;
            dst.typeDescriptionIndex = src.typeDescriptionIndex;
            dst.personIndex = src.personIndex;
            dst.ssnIndex = src.ssnIndex;
            dst.addressIndex = src.addressIndex;
            dst.timeReceivedIndex = src.timeReceivedIndex;
            dst.timeAcknowledgedIndex = src.timeAcknowledgedIndex;
            dst.timePresenceIndex = src.timePresenceIndex;
            dst.stateIndex = src.stateIndex;
            dst.personNameIndex = src.personNameIndex;
            dst.reasonIdIndex = src.reasonIdIndex;
            dst.reasonNameIndex = src.reasonNameIndex;
            dst.colorIndex = src.colorIndex;
            dst.priorityIndex = src.priorityIndex;
            dst.ipacsIndex = src.ipacsIndex;
            dst.voiceAlarmIndex = src.voiceAlarmIndex;
            dst.callbackNumberIndex = src.callbackNumberIndex;
            dst.actionsIndex = src.actionsIndex;
            dst.presenceVerificationIndex = src.presenceVerificationIndex;
            dst.requiresPresenceIndex = src.requiresPresenceIndex;
            dst.requiresActionIndex = src.requiresActionIndex;
            dst.requiresReasonIndex = src.requiresReasonIndex;
            dst.acknowledgeVerificationIndex = src.acknowledgeVerificationIndex;
            dst.swipedIndex = src.swipedIndex;
            dst.videoURLIndex = src.videoURLIndex;
            dst.responsePersonIndex = src.responsePersonIndex;
            dst.timeReceivedInAppIndex = src.timeReceivedInAppIndex;
            dst.revokeTimeoutIndex = src.revokeTimeoutIndex;
            dst.dm80UuidIndex = src.dm80UuidIndex;
            dst.alarmTextIndex = src.alarmTextIndex;
            dst.currentStepIndex = src.currentStepIndex;
            dst.geoCoordinatesIndex = src.geoCoordinatesIndex;
            dst.geoAddressIndex = src.geoAddressIndex;
            dst.departmentNameIndex = src.departmentNameIndex;
            dst.isAccentIndex = src.isAccentIndex;
        }
    }
}
