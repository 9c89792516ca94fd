/*
 * Binds the Person model to one row of a Realm table. The realmGet$ and realmSet$ overrides read
 * and write that row's columns at positions held in a PersonColumnInfo, and the list and result
 * getters wrap linked data in cached objects. r() must run before any accessor, because it copies
 * the realm, row, column info and two settings into proxyState from the context that copyOrUpdate
 * fills just before constructing a proxy. copyOrUpdate makes a Person managed, matching an
 * existing row by ID when asked to update, and createDetachedCopy builds unmanaged copies down to
 * a depth limit. The schema, FIELD_NAMES and PersonColumnInfo list the same 27 columns in one
 * order.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.realm.LssWorkShift;

/**
 * Overrides Person's realmGet$ and realmSet$ accessors so values come from and go to the row held
 * by proxyState, never through super. m() exposes that state to the RealmObjectProxy callers in
 * this file, such as copyOrUpdate and the list setters, which read m().f_3 and m().d.
 */
public class PersonRealmProxy extends Person implements RealmObjectProxy, PersonRealmProxyInterface {

    /**
     * Built once when the class loads, describing the Person table as this class expects it: 27
     * stored properties followed by six computed ones. Its initializer does not read FIELD_NAMES,
     * so running before that static block does not matter.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Names of the 27 stored properties, in the order used by createExpectedObjectSchemaInfo and
     * PersonColumnInfo. The six computed names such as Locks and visits are not included. Adding a
     * column means adding it in all three places with the same spelling and case.
     */
    public static final List<String> FIELD_NAMES;
    static {
        // Capacity 27 matches the number of add calls below, so the backing list never grows.
        List<String> fieldNames = new ArrayList<>(27);
        fieldNames.add("ID");
        fieldNames.add("SSN");
        fieldNames.add("AlarmCode");
        fieldNames.add("Name");
        fieldNames.add("FirstName");
        fieldNames.add("LastName");
        fieldNames.add("PhoneNo");
        fieldNames.add("MobilePhone");
        fieldNames.add("CallbackNumber");
        fieldNames.add("HealthInformation");
        fieldNames.add("Address");
        fieldNames.add("ZipCode");
        fieldNames.add("City");
        fieldNames.add("DoorCode");
        fieldNames.add("KeyInfo");
        fieldNames.add("RouteDescription");
        fieldNames.add("RFID");
        fieldNames.add("HasNotes");
        fieldNames.add("HasRelay");
        fieldNames.add("Inactive");
        fieldNames.add("ShowOnlyGrantedServices");
        fieldNames.add("HasCamera");
        // Lowercase, unlike its neighbours. The same lowercase string is used by the schema, by
        // PersonColumnInfo and by the departments setter's exclusion check, so it cannot be
        // recased in one place alone.
        fieldNames.add("departments");
        fieldNames.add("Relatives");
        fieldNames.add("GrantedServices");
        fieldNames.add("LssSchedule");
        fieldNames.add("RFIDSecond");
        // Wrapped read-only, so a caller that tries to add or remove names gets an
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column positions for this Person table, assigned in r() from the context. Each accessor
     * passes one of its index fields to the row.
     */
    public PersonColumnInfo columnInfo;
    /**
     * Null until r() runs. After r(), f_3 is the realm, d the row, and g and h are the flag and
     * field-name list taken from the context. The setters branch on its c member.
     */
    public ProxyState<Person> proxyState;
    /**
     * Filled lazily by the matching list getter, so repeated calls return the same RealmList
     * wrapping this row's link list. This class never resets these fields, not even in the list
     * setters.
     */
    public RealmList<Department> departmentsRealmList;
    public RealmList<Relative> relativesRealmList;
    public RealmList<ServiceId> grantedServicesRealmList;
    public RealmList<LssPlannedShift> lssScheduleRealmList;
    /**
     * The same lazy caching for the six computed results: each getter creates its RealmResults at
     * most once per proxy instance.
     */
    public RealmResults<LockInfo> locksRealmResults;
    public RealmResults<Visit> visitsRealmResults;
    public RealmResults<ScheduleVisit> scheduleVisitsRealmResults;
    public RealmResults<Alarm> alarmsRealmResults;
    public RealmResults<LssWorkShift> lssWorkShiftsRealmResults;
    public RealmResults<LockHistory> lockHistoriesRealmResults;

    public PersonRealmProxy() {
        proxyState.c();
    }

    /**
     * Fills columnInfo and proxyState from the RealmObjectContext returned by BaseRealm.f_3.get().
     * copyOrUpdate sets that context's a, b, c, d and e to the realm, the row, the column info,
     * false and an empty list right before constructing a proxy. It then calls the context's a()
     * in a finally block.
     */
    @Override
    public void r() {
        // A proxy that already has state keeps it; later calls leave columnInfo and proxyState
        // untouched.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f_3.get();
        // The cast requires the context to hold a PersonColumnInfo; a context prepared for another
        // model throws ClassCastException here.
        this.columnInfo = (PersonColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        // Context a, b, d and e become the realm f_3, the row d, the flag g and the field-name
        // list h. Every accessor and list setter below consults these.
        proxyState.f_3 = context.a;
        proxyState.d = context.b;
        proxyState.g = context.d;
        proxyState.h = context.e;
    }

    /**
     * Like every getter in this class, this calls proxyState.f_3.d() before reading. It then reads
     * the row at a column index taken from columnInfo; string columns go through n and are cast to
     * String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ID() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.idIndex);
    }

    /**
     * The primary key is never written here. With proxyState.c false the call runs f_3.d() and
     * throws; with c true it returns without using value. In this file the ID is handed to a new
     * row only through realm.n0 in copyOrUpdate, and the update path there skips this setter.
     */
    @Override
    public void realmSet$ID(String value) {
        if (!proxyState.c) {
            proxyState.f_3.d();
            throw new IllegalStateException("Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$SSN() {
        // SSN is declared nullable in the schema; the value comes straight from the row with no
        // conversion.
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.ssnIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$AlarmCode() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.alarmCodeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Name() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.nameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FirstName() {
        // FirstName and LastName are separate columns from Name; none of the three is derived from
        // the others in this class.
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.firstNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$LastName() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.lastNameIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhoneNo() {
        // Phone strings are returned exactly as stored; nothing in this class formats or checks
        // them.
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.phoneNoIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$MobilePhone() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.mobilePhoneIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$CallbackNumber() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.callbackNumberIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$HealthInformation() {
        // Read like the other string columns; no transformation of the stored text happens in this
        // class.
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.healthInformationIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Address() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.addressIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ZipCode() {
        // ZipCode and City are the only string columns with a true last flag in the schema, and
        // their setters are the only string setters that throw on null.
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.zipCodeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$City() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.cityIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$DoorCode() {
        // Returned as stored, like every other string getter here.
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.doorCodeIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$KeyInfo() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.keyInfoIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$RouteDescription() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.routeDescriptionIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$RFID() {
        // RFID and RFIDSecond are separate columns read the same way; RFIDSecond sits at the end
        // of the schema.
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.rfidIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$HasNotes() {
        proxyState.f_3.d();
        // Boolean columns are read through j instead of n. The five flags from HasNotes to
        // HasCamera all have this form and no null case.
        return (boolean) proxyState.d.j(columnInfo.hasNotesIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$HasRelay() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.hasRelayIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$Inactive() {
        proxyState.f_3.d();
        // Scalar getters keep no cache: each call reads the row again, unlike the list and result
        // getters.
        return (boolean) proxyState.d.j(columnInfo.inactiveIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$ShowOnlyGrantedServices() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.showOnlyGrantedServicesIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$HasCamera() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.hasCameraIndex);
    }

    /**
     * Returns the cached list when there is one. Otherwise it wraps the link list that the row's q
     * gives for departmentsIndex in a RealmList bound to this realm and caches it. Callers
     * therefore share one RealmList instance for the life of this proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Department> realmGet$departments() {
        proxyState.f_3.d();
        // use the cached value if available
        if (departmentsRealmList != null) {
            return departmentsRealmList;
        } else {
            OsList osList = proxyState.d.q(columnInfo.departmentsIndex);
            departmentsRealmList = new RealmList<Department>(Department.class, osList, proxyState.f_3);
            return departmentsRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Relative> realmGet$Relatives() {
        proxyState.f_3.d();
        // use the cached value if available
        if (relativesRealmList != null) {
            return relativesRealmList;
        } else {
            // Same cached wrapping as realmGet$departments, keyed by relativesIndex;
            // Relative.class tells the RealmList its element model.
            OsList osList = proxyState.d.q(columnInfo.relativesIndex);
            relativesRealmList = new RealmList<Relative>(Relative.class, osList, proxyState.f_3);
            return relativesRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ServiceId> realmGet$GrantedServices() {
        proxyState.f_3.d();
        // use the cached value if available
        if (grantedServicesRealmList != null) {
            return grantedServicesRealmList;
        } else {
            // Same cached wrapping for grantedServicesIndex with ServiceId elements.
            OsList osList = proxyState.d.q(columnInfo.grantedServicesIndex);
            grantedServicesRealmList = new RealmList<ServiceId>(ServiceId.class, osList, proxyState.f_3);
            return grantedServicesRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<LssPlannedShift> realmGet$LssSchedule() {
        proxyState.f_3.d();
        // use the cached value if available
        if (lssScheduleRealmList != null) {
            return lssScheduleRealmList;
        } else {
            // Same cached wrapping for lssScheduleIndex with LssPlannedShift elements.
            OsList osList = proxyState.d.q(columnInfo.lssScheduleIndex);
            lssScheduleRealmList = new RealmList<LssPlannedShift>(LssPlannedShift.class, osList, proxyState.f_3);
            return lssScheduleRealmList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$RFIDSecond() {
        proxyState.f_3.d();
        // RFIDSecond is the 27th stored column, declared after the four lists rather than next to
        // RFID, so its index comes last in PersonColumnInfo too.
        return (java.lang.String) proxyState.d.n(columnInfo.rfidSecondIndex);
    }

    /**
     * Results for the computed Locks property, built once from the realm, this row, LockInfo.class
     * and the name persons. That class and field pair is the one declared by builder.a in the
     * schema and by a(...) in PersonColumnInfo.
     */
    @Override
    public RealmResults<LockInfo> realmGet$Locks() {
        proxyState.f_3.d();
        // The row's g() runs on every call, including calls that return the cached results, so it
        // is not skipped after the first call.
        proxyState.d.g();
        if (locksRealmResults == null) {
            locksRealmResults = RealmResults.h(proxyState.f_3, proxyState.d, LockInfo.class, "persons");
        }
        return locksRealmResults;
    }

    @Override
    public RealmResults<Visit> realmGet$visits() {
        proxyState.f_3.d();
        proxyState.d.g();
        if (visitsRealmResults == null) {
            // The name here is capitalized Persons, unlike persons for LockInfo; each string must
            // match the schema entry for its target class exactly.
            visitsRealmResults = RealmResults.h(proxyState.f_3, proxyState.d, Visit.class, "Persons");
        }
        return visitsRealmResults;
    }

    @Override
    public RealmResults<ScheduleVisit> realmGet$scheduleVisits() {
        proxyState.f_3.d();
        proxyState.d.g();
        if (scheduleVisitsRealmResults == null) {
            // ScheduleVisit, Alarm, LssWorkShift and LockHistory all use the lowercase name
            // person, matching their builder.a entries.
            scheduleVisitsRealmResults = RealmResults.h(proxyState.f_3, proxyState.d, ScheduleVisit.class, "person");
        }
        return scheduleVisitsRealmResults;
    }

    @Override
    public RealmResults<Alarm> realmGet$alarms() {
        proxyState.f_3.d();
        proxyState.d.g();
        if (alarmsRealmResults == null) {
            // Cached like the others, so a second call returns the same RealmResults object.
            alarmsRealmResults = RealmResults.h(proxyState.f_3, proxyState.d, Alarm.class, "person");
        }
        return alarmsRealmResults;
    }

    @Override
    public RealmResults<LssWorkShift> realmGet$lssWorkShifts() {
        proxyState.f_3.d();
        proxyState.d.g();
        if (lssWorkShiftsRealmResults == null) {
            // LssWorkShift comes from a different package than the other models, but it is wired
            // the same way.
            lssWorkShiftsRealmResults = RealmResults.h(proxyState.f_3, proxyState.d, LssWorkShift.class, "person");
        }
        return lssWorkShiftsRealmResults;
    }

    @Override
    public RealmResults<LockHistory> realmGet$lockHistories() {
        proxyState.f_3.d();
        proxyState.d.g();
        if (lockHistoriesRealmResults == null) {
            // Last of the six computed getters; its order matches the last builder.a call in the
            // schema.
            lockHistoriesRealmResults = RealmResults.h(proxyState.f_3, proxyState.d, LockHistory.class, "person");
        }
        return lockHistoriesRealmResults;
    }

    /**
     * Writes one nullable string column in one of two ways. When proxyState.c is set, the write
     * goes through the row's table with the row's index and a trailing true, but only if
     * proxyState.g is also set. With g clear, the value is dropped without an error. Otherwise
     * f_3.d() runs first and the row itself stores the value, using e for null and a for text.
     */
    @Override
    public void realmSet$SSN(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                // Returning here leaves the column as it was. copyOrUpdate puts false into the
                // context's d, which r() copies into g.
                return;
            }
            // The row is captured once, so its table and its index come from the same row object.
            final Row row = proxyState.d;
            if (value == null) {
                // Null goes through a separate call, s, because t is only ever given non-null text
                // here.
                row.c().s(columnInfo.ssnIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.ssnIndex, row.getIndex(), value, true);
        } else {
            // This branch calls f_3.d() before touching the row, as the getters do.
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.ssnIndex);
                return;
            }
            // A non-null value is written through the row's a with the column index first.
            proxyState.d.a(columnInfo.ssnIndex, value);
        }
    }

    /**
     * Same two-branch write as realmSet$SSN against alarmCodeIndex; null is accepted in both
     * branches.
     */
    @Override
    public void realmSet$AlarmCode(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.alarmCodeIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.alarmCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.alarmCodeIndex);
                return;
            }
            proxyState.d.a(columnInfo.alarmCodeIndex, value);
        }
    }

    /**
     * Same pattern for Name. FirstName and LastName below are written by their own setters, and
     * none of the three updates another.
     */
    @Override
    public void realmSet$Name(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.nameIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.nameIndex);
                return;
            }
            proxyState.d.a(columnInfo.nameIndex, value);
        }
    }

    /**
     * Same nullable two-branch write against firstNameIndex.
     */
    @Override
    public void realmSet$FirstName(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.firstNameIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.firstNameIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.firstNameIndex);
                return;
            }
            proxyState.d.a(columnInfo.firstNameIndex, value);
        }
    }

    /**
     * Same nullable two-branch write against lastNameIndex.
     */
    @Override
    public void realmSet$LastName(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.lastNameIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.lastNameIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.lastNameIndex);
                return;
            }
            proxyState.d.a(columnInfo.lastNameIndex, value);
        }
    }

    /**
     * Same pattern. PhoneNo, MobilePhone and CallbackNumber are stored independently, with no
     * format check in this class.
     */
    @Override
    public void realmSet$PhoneNo(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.phoneNoIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.phoneNoIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.phoneNoIndex);
                return;
            }
            proxyState.d.a(columnInfo.phoneNoIndex, value);
        }
    }

    /**
     * Same nullable pattern for mobilePhoneIndex.
     */
    @Override
    public void realmSet$MobilePhone(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.mobilePhoneIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.mobilePhoneIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.mobilePhoneIndex);
                return;
            }
            proxyState.d.a(columnInfo.mobilePhoneIndex, value);
        }
    }

    /**
     * Same nullable pattern for callbackNumberIndex.
     */
    @Override
    public void realmSet$CallbackNumber(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.callbackNumberIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.callbackNumberIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.callbackNumberIndex);
                return;
            }
            proxyState.d.a(columnInfo.callbackNumberIndex, value);
        }
    }

    /**
     * Same nullable pattern; the text is written as given, with no length or content check here.
     */
    @Override
    public void realmSet$HealthInformation(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.healthInformationIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.healthInformationIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.healthInformationIndex);
                return;
            }
            proxyState.d.a(columnInfo.healthInformationIndex, value);
        }
    }

    /**
     * Same nullable pattern. Unlike ZipCode and City just below, Address accepts null.
     */
    @Override
    public void realmSet$Address(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.addressIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.addressIndex);
                return;
            }
            proxyState.d.a(columnInfo.addressIndex, value);
        }
    }

    /**
     * Non-null string setter: both branches throw IllegalArgumentException on null. In the c
     * branch the throw comes only after the g check, so with c set and g clear a null is ignored
     * instead of rejected.
     */
    @Override
    public void realmSet$ZipCode(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ZipCode' to null.");
            }
            row.c().t(columnInfo.zipCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            // In this branch the null check follows f_3.d(), and the throw leaves the column
            // unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ZipCode' to null.");
            }
            proxyState.d.a(columnInfo.zipCodeIndex, value);
        }
    }

    /**
     * Same rules as realmSet$ZipCode: null throws, unless the c branch returns early because g is
     * clear.
     */
    @Override
    public void realmSet$City(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'City' to null.");
            }
            row.c().t(columnInfo.cityIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'City' to null.");
            }
            proxyState.d.a(columnInfo.cityIndex, value);
        }
    }

    /**
     * Nullable pattern: passing null clears the column through s or e rather than throwing.
     */
    @Override
    public void realmSet$DoorCode(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.doorCodeIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.doorCodeIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.doorCodeIndex);
                return;
            }
            proxyState.d.a(columnInfo.doorCodeIndex, value);
        }
    }

    /**
     * Same nullable pattern for keyInfoIndex.
     */
    @Override
    public void realmSet$KeyInfo(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.keyInfoIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.keyInfoIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.keyInfoIndex);
                return;
            }
            proxyState.d.a(columnInfo.keyInfoIndex, value);
        }
    }

    /**
     * Same nullable pattern for routeDescriptionIndex.
     */
    @Override
    public void realmSet$RouteDescription(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.routeDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.routeDescriptionIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.routeDescriptionIndex);
                return;
            }
            proxyState.d.a(columnInfo.routeDescriptionIndex, value);
        }
    }

    /**
     * Same nullable pattern for rfidIndex. RFIDSecond has its own setter at the end of the
     * accessors.
     */
    @Override
    public void realmSet$RFID(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.rfidIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.rfidIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.rfidIndex);
                return;
            }
            proxyState.d.a(columnInfo.rfidIndex, value);
        }
    }

    /**
     * A primitive boolean cannot be null, so there is no null branch. The c branch writes through
     * the table's o with the row index; the other branch writes through the row's h.
     */
    @Override
    public void realmSet$HasNotes(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.hasNotesIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            proxyState.d.h(columnInfo.hasNotesIndex, value);
        }
    }

    /**
     * Same as realmSet$HasNotes, for hasRelayIndex.
     */
    @Override
    public void realmSet$HasRelay(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.hasRelayIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            proxyState.d.h(columnInfo.hasRelayIndex, value);
        }
    }

    /**
     * Same as realmSet$HasNotes, for inactiveIndex.
     */
    @Override
    public void realmSet$Inactive(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.inactiveIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            proxyState.d.h(columnInfo.inactiveIndex, value);
        }
    }

    /**
     * Same as realmSet$HasNotes, for showOnlyGrantedServicesIndex.
     */
    @Override
    public void realmSet$ShowOnlyGrantedServices(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.showOnlyGrantedServicesIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            proxyState.d.h(columnInfo.showOnlyGrantedServicesIndex, value);
        }
    }

    /**
     * Same as realmSet$HasNotes, for hasCameraIndex.
     */
    @Override
    public void realmSet$HasCamera(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.hasCameraIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            proxyState.d.h(columnInfo.hasCameraIndex, value);
        }
    }

    /**
     * Replaces the departments link list with the elements of value. In the c branch it first
     * returns if g is clear or if departments is among the names in proxyState.h. Then, when
     * value.m() is false, it builds a new list in which each non-null unmanaged item is replaced
     * by what realm.j0 returns for it. The write that follows runs in both branches.
     */
    @Override
    public void realmSet$departments(RealmList<Department> value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            // h is the excluded-field list from the context; with the empty list copyOrUpdate
            // supplies, this check finds nothing.
            if (proxyState.h.contains("departments")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.m()) {
                Realm realm = (Realm) proxyState.f_3;
                RealmList<Department> original = value;
                value = new RealmList<>();
                for (Department item : original) {
                    // Nulls and already-managed items are kept as they are, in the same positions.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged item goes through realm.a0 and then realm.j0 with false
                        // and a fresh HashMap, so no copy cache is shared between items. Two
                        // references to one unmanaged item lead to two separate j0 calls.
                        realm.a0(item);
                        value.add(realm.j0(item, false, new HashMap<>()));
                    }
                }
            }
        }

        // Runs on every path that reaches the write, including the c branch, before the link list
        // is fetched.
        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.departmentsIndex);
        // A null value counts as zero objects.
        int objects = (value == null) ? 0 : value.size();
        // Worked example: a value of 3 items with osList.c() returning 3 overwrites positions 0 to
        // 2 in place. A value of 2 items against 3 takes the else branch, removes all and appends
        // 2.
        if (value != null && objects == osList.c()) {
            // Equal lengths: set each element in place.
            for (int i = 0; i < objects; i++) {
                Department linkedObject = value.get(i);
                // proxyState.a runs on each element before its row index is taken from m().d. The
                // cast to RealmObjectProxy throws for an element that is not one; in the c branch
                // the conversion above has already replaced the unmanaged items.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        } else {
            // Otherwise clear the list and add all items.
            OsList.nativeRemoveAll(osList.f);
            // nativeRemoveAll has already run, so a null value leaves the list empty rather than
            // unchanged. An empty value against a non-empty list ends the same way.
            if (value == null) { return; }
            // Appends in value's order, so the stored order matches the argument.
            for (int i = 0; i < objects; i++) {
                Department linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(osList.f, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        }
    }

    /**
     * Same steps as realmSet$departments for the Relatives list, with Relatives as the name
     * checked against proxyState.h.
     */
    @Override
    public void realmSet$Relatives(RealmList<Relative> value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("Relatives")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.m()) {
                Realm realm = (Realm) proxyState.f_3;
                RealmList<Relative> original = value;
                value = new RealmList<>();
                for (Relative item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        realm.a0(item);
                        value.add(realm.j0(item, false, new HashMap<>()));
                    }
                }
            }
        }

        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.relativesIndex);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.c()) {
            // Equal lengths: set each element in place.
            for (int i = 0; i < objects; i++) {
                Relative linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        } else {
            // Otherwise clear the list and add all items.
            OsList.nativeRemoveAll(osList.f);
            if (value == null) { return; }
            for (int i = 0; i < objects; i++) {
                Relative linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(osList.f, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        }
    }

    /**
     * Same steps for GrantedServices; the exclusion check uses the exact string GrantedServices.
     */
    @Override
    public void realmSet$GrantedServices(RealmList<ServiceId> value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("GrantedServices")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.m()) {
                Realm realm = (Realm) proxyState.f_3;
                RealmList<ServiceId> original = value;
                value = new RealmList<>();
                for (ServiceId item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        realm.a0(item);
                        value.add(realm.j0(item, false, new HashMap<>()));
                    }
                }
            }
        }

        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.grantedServicesIndex);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.c()) {
            // Equal lengths: set each element in place.
            for (int i = 0; i < objects; i++) {
                ServiceId linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        } else {
            // Otherwise clear the list and add all items.
            OsList.nativeRemoveAll(osList.f);
            if (value == null) { return; }
            for (int i = 0; i < objects; i++) {
                ServiceId linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(osList.f, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        }
    }

    /**
     * Same steps for LssSchedule, writing row indexes of LssPlannedShift proxies into
     * lssScheduleIndex.
     */
    @Override
    public void realmSet$LssSchedule(RealmList<LssPlannedShift> value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("LssSchedule")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.m()) {
                Realm realm = (Realm) proxyState.f_3;
                RealmList<LssPlannedShift> original = value;
                value = new RealmList<>();
                for (LssPlannedShift item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        realm.a0(item);
                        value.add(realm.j0(item, false, new HashMap<>()));
                    }
                }
            }
        }

        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.lssScheduleIndex);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.c()) {
            // Equal lengths: set each element in place.
            for (int i = 0; i < objects; i++) {
                LssPlannedShift linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        } else {
            // Otherwise clear the list and add all items.
            OsList.nativeRemoveAll(osList.f);
            if (value == null) { return; }
            for (int i = 0; i < objects; i++) {
                LssPlannedShift linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(osList.f, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        }
    }

    /**
     * Nullable string setter in the same form as realmSet$RFID, writing to rfidSecondIndex.
     */
    @Override
    public void realmSet$RFIDSecond(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.rfidSecondIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.rfidSecondIndex, row.getIndex(), value, true);
        } else {
            proxyState.f_3.d();
            if (value == null) {
                proxyState.d.e(columnInfo.rfidSecondIndex);
                return;
            }
            proxyState.d.a(columnInfo.rfidSecondIndex, value);
        }
    }

    /**
     * Describes the Person table with three kinds of call: builder.c for the stored scalar
     * columns, builder.b for the four link lists with their element class names, and builder.a for
     * the six computed properties. The order of the c and b calls equals FIELD_NAMES.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 27 and 6 match the 27 c and b calls and the 6 a calls below; changing the calls without
        // these counts puts them out of step.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Person", 27, 6);
        // ID is the only column with the first two flags true. It is also the column copyOrUpdate
        // searches by, and the only one whose setter refuses changes.
        builder.c("ID", RealmFieldType.STRING, true, true, false);
        builder.c("SSN", RealmFieldType.STRING, false, false, false);
        builder.c("AlarmCode", RealmFieldType.STRING, false, false, false);
        builder.c("Name", RealmFieldType.STRING, false, false, false);
        builder.c("FirstName", RealmFieldType.STRING, false, false, false);
        builder.c("LastName", RealmFieldType.STRING, false, false, false);
        builder.c("PhoneNo", RealmFieldType.STRING, false, false, false);
        builder.c("MobilePhone", RealmFieldType.STRING, false, false, false);
        builder.c("CallbackNumber", RealmFieldType.STRING, false, false, false);
        builder.c("HealthInformation", RealmFieldType.STRING, false, false, false);
        builder.c("Address", RealmFieldType.STRING, false, false, false);
        // ZipCode and City are the only strings with the last flag true, and they are the two
        // string setters that reject null.
        builder.c("ZipCode", RealmFieldType.STRING, false, false, true);
        builder.c("City", RealmFieldType.STRING, false, false, true);
        builder.c("DoorCode", RealmFieldType.STRING, false, false, false);
        builder.c("KeyInfo", RealmFieldType.STRING, false, false, false);
        builder.c("RouteDescription", RealmFieldType.STRING, false, false, false);
        builder.c("RFID", RealmFieldType.STRING, false, false, false);
        // The five boolean columns also carry a true last flag; their accessors use primitive
        // boolean.
        builder.c("HasNotes", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("HasRelay", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("Inactive", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("ShowOnlyGrantedServices", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("HasCamera", RealmFieldType.BOOLEAN, false, false, true);
        // List columns name their element class as a string: departments holds Department,
        // Relatives Relative, GrantedServices ServiceId, LssSchedule LssPlannedShift.
        builder.b("departments", RealmFieldType.LIST, "Department");
        builder.b("Relatives", RealmFieldType.LIST, "Relative");
        builder.b("GrantedServices", RealmFieldType.LIST, "ServiceId");
        builder.b("LssSchedule", RealmFieldType.LIST, "LssPlannedShift");
        builder.c("RFIDSecond", RealmFieldType.STRING, false, false, false);
        // Each entry gives the property name, another class and a field name on that class. The
        // same class and field strings appear in the matching realmGet$ method and in
        // PersonColumnInfo.
        builder.a("Locks", "LockInfo", "persons");
        builder.a("visits", "Visit", "Persons");
        builder.a("scheduleVisits", "ScheduleVisit", "person");
        builder.a("alarms", "Alarm", "person");
        builder.a("lssWorkShifts", "LssWorkShift", "person");
        builder.a("lockHistories", "LockHistory", "person");
        // The built info becomes expectedObjectSchemaInfo, created once per class load.
        return builder.d();
    }

    /**
     * Returns a Person managed by realm for object. A proxy already in this realm comes back
     * unchanged, and cache maps each source object to its managed result, so shared or cyclic
     * references are copied once. With update true it looks for a row whose ID equals object's ID
     * and overwrites it; otherwise, or when no row matches, it creates a row keyed by that ID.
     * List elements go through their classes' own copyOrUpdate with the same cache.
     */
    public static Person copyOrUpdate(Realm realm, Person object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies carry a realm, so a plain Person skips this block.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A proxy whose f_3 is null falls through and is copied like an unmanaged object.
            if (objectProxy.m().f_3 != null) {
                final BaseRealm otherRealm = objectProxy.m().f_3;
                // Compares the g values of the two realms. On a mismatch the copy is refused, with
                // the message about other threads, before any row is touched.
                if (otherRealm.g != realm.g) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same h.f_3 string as this realm (the value hashCode and equals also use): object
                // already lives here and is returned as it is, with no field copied.
                if (otherRealm.h.f_3.equals(realm.h.f_3)) {
                    return object;
                }
            }
        }
        // Fetched before the cache check, so the same context object is ready if a row is found
        // below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f_3.get();
        // A hit means this object was already handled earlier in the same copy, for example as an
        // element of another object's list, and that earlier result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Person) cachedRealmObject;
        }

        Person realmObject = null;
        boolean canUpdate;
        // Only update true searches for an existing row; update false goes straight to creating
        // one.
        if (update) {
            Table table = realm.n.h(Person.class);
            RealmSchema schema = realm.n;
            schema.a();
            // schema.a() runs before schema.f is read, both here and again before the row's column
            // info below.
            long pkColumnIndex = ((PersonColumnInfo) schema.f.a(Person.class)).idIndex;
            String value = object.realmGet$ID();
            long rowIndex;
            // A null ID is looked up with table.c and a non-null one with table.d; the -1 check
            // below treats either result the same way.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            // Worked example: update true with ID p7 absent gives -1, so canUpdate is false and
            // the create branch makes a new row with ID p7.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // m(rowIndex) gives the row the new proxy will read and write.
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.n;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(Person.class);
                    // No fields are excluded, so the list setters on this proxy do not return
                    // early because of proxyState.h.
                    List<String> excludeFields = Collections.emptyList();
                    // Filling the shared context here lets the PersonRealmProxy constructed next
                    // take this realm, row and column info. d false and the empty exclude list
                    // become proxyState.g and proxyState.h through r().
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    // Constructed while the context is filled, between the assignments above and
                    // the finally block.
                    realmObject = new PersonRealmProxy();
                    // Cached before any field is copied, so a list element that leads back to
                    // object finds this proxy instead of searching again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // objectContext.a() runs in finally, whether or not the row fetch or the
                    // construction throws.
                    objectContext.a();
                }
                // Reached only when a row was found, and update is true on this path, so canUpdate
                // is true.
                canUpdate = update;
            }
        } else {
            // update is false here, so the create branch runs.
            canUpdate = update;
        }

        // realmObject is non-null in this branch, since canUpdate is true only after the proxy was
        // built above.
        if (canUpdate) {
            // Update the existing object in place
            realmObject.realmSet$SSN(object.realmGet$SSN());
            // Scalars are copied one by one from object's accessors. ID is left out because it was
            // the lookup key and its setter would refuse a change.
            realmObject.realmSet$AlarmCode(object.realmGet$AlarmCode());
            realmObject.realmSet$Name(object.realmGet$Name());
            realmObject.realmSet$FirstName(object.realmGet$FirstName());
            realmObject.realmSet$LastName(object.realmGet$LastName());
            realmObject.realmSet$PhoneNo(object.realmGet$PhoneNo());
            realmObject.realmSet$MobilePhone(object.realmGet$MobilePhone());
            realmObject.realmSet$CallbackNumber(object.realmGet$CallbackNumber());
            realmObject.realmSet$HealthInformation(object.realmGet$HealthInformation());
            realmObject.realmSet$Address(object.realmGet$Address());
            realmObject.realmSet$ZipCode(object.realmGet$ZipCode());
            realmObject.realmSet$City(object.realmGet$City());
            realmObject.realmSet$DoorCode(object.realmGet$DoorCode());
            realmObject.realmSet$KeyInfo(object.realmGet$KeyInfo());
            realmObject.realmSet$RouteDescription(object.realmGet$RouteDescription());
            realmObject.realmSet$RFID(object.realmGet$RFID());
            realmObject.realmSet$HasNotes(object.realmGet$HasNotes());
            realmObject.realmSet$HasRelay(object.realmGet$HasRelay());
            realmObject.realmSet$Inactive(object.realmGet$Inactive());
            realmObject.realmSet$ShowOnlyGrantedServices(object.realmGet$ShowOnlyGrantedServices());
            realmObject.realmSet$HasCamera(object.realmGet$HasCamera());

            // Each list is merged the same way. If the source is non-null and has the target's
            // size, elements are set position by position; otherwise the target is cleared and
            // refilled.
            RealmList<Department> departmentsList = object.realmGet$departments();
            RealmList<Department> departmentsRealmList = realmObject.realmGet$departments();
            // Worked example: 2 source departments against 2 stored ones sets positions 0 and 1; 3
            // against 2 clears the list and adds 3.
            if (departmentsList != null && departmentsList.size() == departmentsRealmList.size()) {
                int size = departmentsList.size();
                for (int i = 0; i < size; i++) {
                    Department departmentsItem = departmentsList.get(i);
                    Department cachedir = (Department) cache.get(departmentsItem);
                    if (cachedir != null) {
                        departmentsRealmList.set(i, cachedir);
                    } else {
                        // Uncached elements are copied with update passed as true, which equals
                        // the caller's flag, since only update true reaches this branch.
                        departmentsRealmList.set(i, DepartmentRealmProxy.copyOrUpdate(realm, departmentsItem, true, cache));
                    }
                }
            } else {
                // clear runs even when the source is null, so updating with a null list removes
                // every stored department.
                departmentsRealmList.clear();
                if (departmentsList != null) {
                    for (int i = 0; i < departmentsList.size(); i++) {
                        Department departmentsItem = departmentsList.get(i);
                        Department cachedir = (Department) cache.get(departmentsItem);
                        if (cachedir != null) {
                            departmentsRealmList.add(cachedir);
                        } else {
                            departmentsRealmList.add(DepartmentRealmProxy.copyOrUpdate(realm, departmentsItem, true, cache));
                        }
                    }
                }
            }

            // Relatives follow the same rule of setting in place when sizes match and rebuilding
            // otherwise, with RelativeRealmProxy copying uncached elements.
            RealmList<Relative> RelativesList = object.realmGet$Relatives();
            RealmList<Relative> RelativesRealmList = realmObject.realmGet$Relatives();
            if (RelativesList != null && RelativesList.size() == RelativesRealmList.size()) {
                int size = RelativesList.size();
                for (int i = 0; i < size; i++) {
                    Relative RelativesItem = RelativesList.get(i);
                    Relative cachedrelative = (Relative) cache.get(RelativesItem);
                    if (cachedrelative != null) {
                        RelativesRealmList.set(i, cachedrelative);
                    } else {
                        RelativesRealmList.set(i, RelativeRealmProxy.copyOrUpdate(realm, RelativesItem, true, cache));
                    }
                }
            } else {
                RelativesRealmList.clear();
                if (RelativesList != null) {
                    for (int i = 0; i < RelativesList.size(); i++) {
                        Relative RelativesItem = RelativesList.get(i);
                        Relative cachedrelative = (Relative) cache.get(RelativesItem);
                        if (cachedrelative != null) {
                            RelativesRealmList.add(cachedrelative);
                        } else {
                            RelativesRealmList.add(RelativeRealmProxy.copyOrUpdate(realm, RelativesItem, true, cache));
                        }
                    }
                }
            }

            // GrantedServices are merged the same way through ServiceIdRealmProxy.
            RealmList<ServiceId> GrantedServicesList = object.realmGet$GrantedServices();
            RealmList<ServiceId> GrantedServicesRealmList = realmObject.realmGet$GrantedServices();
            if (GrantedServicesList != null && GrantedServicesList.size() == GrantedServicesRealmList.size()) {
                int size = GrantedServicesList.size();
                for (int i = 0; i < size; i++) {
                    ServiceId GrantedServicesItem = GrantedServicesList.get(i);
                    ServiceId cachedserviceId = (ServiceId) cache.get(GrantedServicesItem);
                    if (cachedserviceId != null) {
                        GrantedServicesRealmList.set(i, cachedserviceId);
                    } else {
                        GrantedServicesRealmList.set(i, ServiceIdRealmProxy.copyOrUpdate(realm, GrantedServicesItem, true, cache));
                    }
                }
            } else {
                GrantedServicesRealmList.clear();
                if (GrantedServicesList != null) {
                    for (int i = 0; i < GrantedServicesList.size(); i++) {
                        ServiceId GrantedServicesItem = GrantedServicesList.get(i);
                        ServiceId cachedserviceId = (ServiceId) cache.get(GrantedServicesItem);
                        if (cachedserviceId != null) {
                            GrantedServicesRealmList.add(cachedserviceId);
                        } else {
                            GrantedServicesRealmList.add(ServiceIdRealmProxy.copyOrUpdate(realm, GrantedServicesItem, true, cache));
                        }
                    }
                }
            }

            // LssSchedule is merged the same way through LssPlannedShiftRealmProxy.
            RealmList<LssPlannedShift> LssScheduleList = object.realmGet$LssSchedule();
            RealmList<LssPlannedShift> LssScheduleRealmList = realmObject.realmGet$LssSchedule();
            if (LssScheduleList != null && LssScheduleList.size() == LssScheduleRealmList.size()) {
                int size = LssScheduleList.size();
                for (int i = 0; i < size; i++) {
                    LssPlannedShift LssScheduleItem = LssScheduleList.get(i);
                    LssPlannedShift cachedlssPlannedShift = (LssPlannedShift) cache.get(LssScheduleItem);
                    if (cachedlssPlannedShift != null) {
                        LssScheduleRealmList.set(i, cachedlssPlannedShift);
                    } else {
                        LssScheduleRealmList.set(i, LssPlannedShiftRealmProxy.copyOrUpdate(realm, LssScheduleItem, true, cache));
                    }
                }
            } else {
                LssScheduleRealmList.clear();
                if (LssScheduleList != null) {
                    for (int i = 0; i < LssScheduleList.size(); i++) {
                        LssPlannedShift LssScheduleItem = LssScheduleList.get(i);
                        LssPlannedShift cachedlssPlannedShift = (LssPlannedShift) cache.get(LssScheduleItem);
                        if (cachedlssPlannedShift != null) {
                            LssScheduleRealmList.add(cachedlssPlannedShift);
                        } else {
                            LssScheduleRealmList.add(LssPlannedShiftRealmProxy.copyOrUpdate(realm, LssScheduleItem, true, cache));
                        }
                    }
                }
            }

            // RFIDSecond is copied last, after the lists, in schema order.
            realmObject.realmSet$RFIDSecond(object.realmGet$RFIDSecond());
        } else {
            // Create a new managed copy
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Person) cachedCopy;
            } else {
                // A new row is created with object's ID through realm.n0, and the result is cached
                // at once, so recursive list copies that reach object reuse it.
                realmObject = realm.n0(Person.class, object.realmGet$ID(), false, Collections.<String>emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);

                // Same scalar copy as in the update branch; ID is left out since it was already
                // given to n0.
                realmObject.realmSet$SSN(object.realmGet$SSN());
                realmObject.realmSet$AlarmCode(object.realmGet$AlarmCode());
                realmObject.realmSet$Name(object.realmGet$Name());
                realmObject.realmSet$FirstName(object.realmGet$FirstName());
                realmObject.realmSet$LastName(object.realmGet$LastName());
                realmObject.realmSet$PhoneNo(object.realmGet$PhoneNo());
                realmObject.realmSet$MobilePhone(object.realmGet$MobilePhone());
                realmObject.realmSet$CallbackNumber(object.realmGet$CallbackNumber());
                realmObject.realmSet$HealthInformation(object.realmGet$HealthInformation());
                realmObject.realmSet$Address(object.realmGet$Address());
                realmObject.realmSet$ZipCode(object.realmGet$ZipCode());
                realmObject.realmSet$City(object.realmGet$City());
                realmObject.realmSet$DoorCode(object.realmGet$DoorCode());
                realmObject.realmSet$KeyInfo(object.realmGet$KeyInfo());
                realmObject.realmSet$RouteDescription(object.realmGet$RouteDescription());
                realmObject.realmSet$RFID(object.realmGet$RFID());
                realmObject.realmSet$HasNotes(object.realmGet$HasNotes());
                realmObject.realmSet$HasRelay(object.realmGet$HasRelay());
                realmObject.realmSet$Inactive(object.realmGet$Inactive());
                realmObject.realmSet$ShowOnlyGrantedServices(object.realmGet$ShowOnlyGrantedServices());
                realmObject.realmSet$HasCamera(object.realmGet$HasCamera());

                RealmList<Department> departmentsList = object.realmGet$departments();
                // Unlike the update branch, a null source list is skipped here, leaving the new
                // row's list as n0 created it.
                if (departmentsList != null) {
                    RealmList<Department> departmentsRealmList = realmObject.realmGet$departments();
                    // The new row's list is cleared before adding, so it ends with exactly the
                    // source's elements in their order.
                    departmentsRealmList.clear();
                    for (int i = 0; i < departmentsList.size(); i++) {
                        Department departmentsItem = departmentsList.get(i);
                        Department cachedir = (Department) cache.get(departmentsItem);
                        if (cachedir != null) {
                            departmentsRealmList.add(cachedir);
                        } else {
                            // The caller's update flag is passed on. It is true here when update
                            // was requested but no row matched the ID.
                            departmentsRealmList.add(DepartmentRealmProxy.copyOrUpdate(realm, departmentsItem, update, cache));
                        }
                    }
                }

                RealmList<Relative> RelativesList = object.realmGet$Relatives();
                if (RelativesList != null) {
                    RealmList<Relative> RelativesRealmList = realmObject.realmGet$Relatives();
                    RelativesRealmList.clear();
                    for (int i = 0; i < RelativesList.size(); i++) {
                        Relative RelativesItem = RelativesList.get(i);
                        Relative cachedrelative = (Relative) cache.get(RelativesItem);
                        if (cachedrelative != null) {
                            RelativesRealmList.add(cachedrelative);
                        } else {
                            RelativesRealmList.add(RelativeRealmProxy.copyOrUpdate(realm, RelativesItem, update, cache));
                        }
                    }
                }

                RealmList<ServiceId> GrantedServicesList = object.realmGet$GrantedServices();
                if (GrantedServicesList != null) {
                    RealmList<ServiceId> GrantedServicesRealmList = realmObject.realmGet$GrantedServices();
                    GrantedServicesRealmList.clear();
                    for (int i = 0; i < GrantedServicesList.size(); i++) {
                        ServiceId GrantedServicesItem = GrantedServicesList.get(i);
                        ServiceId cachedserviceId = (ServiceId) cache.get(GrantedServicesItem);
                        if (cachedserviceId != null) {
                            GrantedServicesRealmList.add(cachedserviceId);
                        } else {
                            GrantedServicesRealmList.add(ServiceIdRealmProxy.copyOrUpdate(realm, GrantedServicesItem, update, cache));
                        }
                    }
                }

                RealmList<LssPlannedShift> LssScheduleList = object.realmGet$LssSchedule();
                if (LssScheduleList != null) {
                    RealmList<LssPlannedShift> LssScheduleRealmList = realmObject.realmGet$LssSchedule();
                    LssScheduleRealmList.clear();
                    for (int i = 0; i < LssScheduleList.size(); i++) {
                        LssPlannedShift LssScheduleItem = LssScheduleList.get(i);
                        LssPlannedShift cachedlssPlannedShift = (LssPlannedShift) cache.get(LssScheduleItem);
                        if (cachedlssPlannedShift != null) {
                            LssScheduleRealmList.add(cachedlssPlannedShift);
                        } else {
                            LssScheduleRealmList.add(LssPlannedShiftRealmProxy.copyOrUpdate(realm, LssScheduleItem, update, cache));
                        }
                    }
                }

                // Copied last, mirroring the update branch.
                realmObject.realmSet$RFIDSecond(object.realmGet$RFIDSecond());
            }
        }
        // Either the updated proxy or the newly created object; both are also stored in cache
        // under object.
        return realmObject;
    }

    /**
     * Builds an unmanaged Person that copies every column and, below maxDepth, each list, by
     * recursing into the element proxies' createDetachedCopy with depth plus one. cache maps each
     * managed source to a CacheData holding the depth it was copied at and the copy. An object
     * reached again is reused, and refilled only if it is now reached at a smaller depth.
     */
    public static Person createDetachedCopy(Person realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit, or given null, the result is null. maxDepth 0 still copies the top
        // Person's columns but sets its lists to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Person unmanagedObject;
        if (cachedObject == null) {
            // First visit: the copy is registered at currentDepth before its lists are filled, so
            // a cycle back to this Person returns this same copy.
            unmanagedObject = new Person();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the existing copy is already at least
            // as deep and is returned untouched.
            if (currentDepth >= cachedObject.a) {
                return (Person) cachedObject.b;
            }
            unmanagedObject = (Person) cachedObject.b;
            // Reached at a smaller depth, the same copy object is refilled with lists going
            // deeper. Worked example with maxDepth 2: first seen at depth 2, its lists are set to
            // null; seen later at depth 1, which is below 2, so its lists are rebuilt down to
            // depth 2.
            cachedObject.a = currentDepth;
        }
        // ID is copied here, unlike in copyOrUpdate's update path, because the target is a plain
        // Person rather than this proxy.
        unmanagedObject.realmSet$ID(realmObject.realmGet$ID());
        unmanagedObject.realmSet$SSN(realmObject.realmGet$SSN());
        unmanagedObject.realmSet$AlarmCode(realmObject.realmGet$AlarmCode());
        unmanagedObject.realmSet$Name(realmObject.realmGet$Name());
        unmanagedObject.realmSet$FirstName(realmObject.realmGet$FirstName());
        unmanagedObject.realmSet$LastName(realmObject.realmGet$LastName());
        unmanagedObject.realmSet$PhoneNo(realmObject.realmGet$PhoneNo());
        unmanagedObject.realmSet$MobilePhone(realmObject.realmGet$MobilePhone());
        unmanagedObject.realmSet$CallbackNumber(realmObject.realmGet$CallbackNumber());
        unmanagedObject.realmSet$HealthInformation(realmObject.realmGet$HealthInformation());
        unmanagedObject.realmSet$Address(realmObject.realmGet$Address());
        unmanagedObject.realmSet$ZipCode(realmObject.realmGet$ZipCode());
        unmanagedObject.realmSet$City(realmObject.realmGet$City());
        unmanagedObject.realmSet$DoorCode(realmObject.realmGet$DoorCode());
        unmanagedObject.realmSet$KeyInfo(realmObject.realmGet$KeyInfo());
        unmanagedObject.realmSet$RouteDescription(realmObject.realmGet$RouteDescription());
        unmanagedObject.realmSet$RFID(realmObject.realmGet$RFID());
        unmanagedObject.realmSet$HasNotes(realmObject.realmGet$HasNotes());
        unmanagedObject.realmSet$HasRelay(realmObject.realmGet$HasRelay());
        unmanagedObject.realmSet$Inactive(realmObject.realmGet$Inactive());
        unmanagedObject.realmSet$ShowOnlyGrantedServices(realmObject.realmGet$ShowOnlyGrantedServices());
        unmanagedObject.realmSet$HasCamera(realmObject.realmGet$HasCamera());

        // Deep copy of departments
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null, not to an empty list, so a detached copy
            // can show null for a list that has elements in the realm.
            unmanagedObject.realmSet$departments(null);
        } else {
            RealmList<Department> managedlistValue = realmObject.realmGet$departments();
            RealmList<Department> unmanagedListValue = new RealmList<Department>();
            // The empty list is attached first and filled afterwards, so the copy already holds it
            // while its elements are being copied.
            unmanagedObject.realmSet$departments(unmanagedListValue);
            // Elements are copied one level deeper: with currentDepth 0, each department is copied
            // at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                Department item = DepartmentRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedListValue.add(item);
            }
        }

        // Deep copy of Relatives
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$Relatives(null);
        } else {
            // Relatives are copied the same way through RelativeRealmProxy, sharing one cache with
            // the other lists.
            RealmList<Relative> managedlistValue = realmObject.realmGet$Relatives();
            RealmList<Relative> unmanagedListValue = new RealmList<Relative>();
            unmanagedObject.realmSet$Relatives(unmanagedListValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                Relative item = RelativeRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedListValue.add(item);
            }
        }

        // Deep copy of GrantedServices
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$GrantedServices(null);
        } else {
            // GrantedServices follow the same depth rule through ServiceIdRealmProxy.
            RealmList<ServiceId> managedlistValue = realmObject.realmGet$GrantedServices();
            RealmList<ServiceId> unmanagedListValue = new RealmList<ServiceId>();
            unmanagedObject.realmSet$GrantedServices(unmanagedListValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                ServiceId item = ServiceIdRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedListValue.add(item);
            }
        }

        // Deep copy of LssSchedule
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$LssSchedule(null);
        } else {
            // LssSchedule follows the same depth rule through LssPlannedShiftRealmProxy.
            RealmList<LssPlannedShift> managedlistValue = realmObject.realmGet$LssSchedule();
            RealmList<LssPlannedShift> unmanagedListValue = new RealmList<LssPlannedShift>();
            unmanagedObject.realmSet$LssSchedule(unmanagedListValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                LssPlannedShift item = LssPlannedShiftRealmProxy.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedListValue.add(item);
            }
        }
        // RFIDSecond is copied last, after the lists, following schema order.
        unmanagedObject.realmSet$RFIDSecond(realmObject.realmGet$RFIDSecond());

        // The returned copy is the object stored in cache, so later hits for the same source
        // return this instance.
        return unmanagedObject;
    }

    /**
     * Exposes proxyState; copyOrUpdate and the list setters read the realm as m().f_3 and the row
     * as m().d through it.
     */
    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    /**
     * Combines the realm's h.f_3 string, the table name from the row's table k(), and the row
     * index, the same three values equals compares, so equal proxies hash equally.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f_3.h.f_3;
        String tableName = proxyState.d.c().k();
        long rowIndex = proxyState.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its two halves. For row 5 the term is
        // 5; for row 2^32 it is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row: equal h.f_3
     * strings, equal table names and equal row indexes. Field values are never compared, so two
     * rows with identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain Person or any other class is never equal to a proxy, even with the same ID.
        if (o == null || PersonRealmProxy.class != o.getClass()) return false;

        PersonRealmProxy aPerson = (PersonRealmProxy)o;

        String path = proxyState.f_3.h.f_3;
        String otherPath = aPerson.proxyState.f_3.h.f_3;
        // Null-aware: two null strings count as equal, while one null and one non-null differ.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d.c().k();
        String otherTableName = aPerson.proxyState.d.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; all three checks must pass.
        if (proxyState.d.getIndex() != aPerson.proxyState.d.getIndex()) return false;

        return true;
    }

    /**
     * Holds the column position of each of the 27 stored Person properties, looked up by name from
     * the schema, and registers the six computed ones. copyOrUpdate reads idIndex from it to find
     * rows by ID.
     */
    public static final class PersonColumnInfo extends ColumnInfo {

        /**
         * Filled by the constructor and overwritten by c(); the accessors pass these to the row as
         * column arguments.
         */
        public long idIndex;
        public long ssnIndex;
        public long alarmCodeIndex;
        public long nameIndex;
        public long firstNameIndex;
        public long lastNameIndex;
        public long phoneNoIndex;
        public long mobilePhoneIndex;
        public long callbackNumberIndex;
        public long healthInformationIndex;
        public long addressIndex;
        public long zipCodeIndex;
        public long cityIndex;
        public long doorCodeIndex;
        public long keyInfoIndex;
        public long routeDescriptionIndex;
        public long rfidIndex;
        public long hasNotesIndex;
        public long hasRelayIndex;
        public long inactiveIndex;
        public long showOnlyGrantedServicesIndex;
        public long hasCameraIndex;
        public long departmentsIndex;
        public long relativesIndex;
        public long grantedServicesIndex;
        public long lssScheduleIndex;
        public long rfidSecondIndex;

        /**
         * Looks up the Person object schema with schemaInfo.a and resolves each column by the
         * exact name used in FIELD_NAMES.
         */
        public PersonColumnInfo(OsSchemaInfo schemaInfo) {
            // 27 matches the number of index fields assigned below.
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Person");
            this.idIndex = b("ID", objectSchemaInfo);
            this.ssnIndex = b("SSN", objectSchemaInfo);
            this.alarmCodeIndex = b("AlarmCode", objectSchemaInfo);
            this.nameIndex = b("Name", objectSchemaInfo);
            this.firstNameIndex = b("FirstName", objectSchemaInfo);
            this.lastNameIndex = b("LastName", objectSchemaInfo);
            this.phoneNoIndex = b("PhoneNo", objectSchemaInfo);
            this.mobilePhoneIndex = b("MobilePhone", objectSchemaInfo);
            this.callbackNumberIndex = b("CallbackNumber", objectSchemaInfo);
            this.healthInformationIndex = b("HealthInformation", objectSchemaInfo);
            this.addressIndex = b("Address", objectSchemaInfo);
            this.zipCodeIndex = b("ZipCode", objectSchemaInfo);
            this.cityIndex = b("City", objectSchemaInfo);
            this.doorCodeIndex = b("DoorCode", objectSchemaInfo);
            this.keyInfoIndex = b("KeyInfo", objectSchemaInfo);
            this.routeDescriptionIndex = b("RouteDescription", objectSchemaInfo);
            this.rfidIndex = b("RFID", objectSchemaInfo);
            this.hasNotesIndex = b("HasNotes", objectSchemaInfo);
            this.hasRelayIndex = b("HasRelay", objectSchemaInfo);
            this.inactiveIndex = b("Inactive", objectSchemaInfo);
            this.showOnlyGrantedServicesIndex = b("ShowOnlyGrantedServices", objectSchemaInfo);
            this.hasCameraIndex = b("HasCamera", objectSchemaInfo);
            // The four list columns get index fields like the scalars; the list getters and
            // setters pass these to the row's q.
            this.departmentsIndex = b("departments", objectSchemaInfo);
            this.relativesIndex = b("Relatives", objectSchemaInfo);
            this.grantedServicesIndex = b("GrantedServices", objectSchemaInfo);
            this.lssScheduleIndex = b("LssSchedule", objectSchemaInfo);
            this.rfidSecondIndex = b("RFIDSecond", objectSchemaInfo);
            // The six computed properties are registered with the same class and field names as
            // the schema's builder.a calls; they get no index field.
            a(schemaInfo, "Locks", "LockInfo", "persons");
            a(schemaInfo, "visits", "Visit", "Persons");
            a(schemaInfo, "scheduleVisits", "ScheduleVisit", "person");
            a(schemaInfo, "alarms", "Alarm", "person");
            a(schemaInfo, "lssWorkShifts", "LssWorkShift", "person");
            a(schemaInfo, "lockHistories", "LockHistory", "person");
        }

        /**
         * Copies all 27 index values from src to dst; both must be PersonColumnInfo, or the casts
         * throw. A field added to the class but not copied here keeps its old value in dst after a
         * copy.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final PersonColumnInfo srcInfo = (PersonColumnInfo) src;
            final PersonColumnInfo dstInfo = (PersonColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.ssnIndex = srcInfo.ssnIndex;
            dstInfo.alarmCodeIndex = srcInfo.alarmCodeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.firstNameIndex = srcInfo.firstNameIndex;
            dstInfo.lastNameIndex = srcInfo.lastNameIndex;
            dstInfo.phoneNoIndex = srcInfo.phoneNoIndex;
            dstInfo.mobilePhoneIndex = srcInfo.mobilePhoneIndex;
            dstInfo.callbackNumberIndex = srcInfo.callbackNumberIndex;
            dstInfo.healthInformationIndex = srcInfo.healthInformationIndex;
            dstInfo.addressIndex = srcInfo.addressIndex;
            dstInfo.zipCodeIndex = srcInfo.zipCodeIndex;
            dstInfo.cityIndex = srcInfo.cityIndex;
            dstInfo.doorCodeIndex = srcInfo.doorCodeIndex;
            dstInfo.keyInfoIndex = srcInfo.keyInfoIndex;
            dstInfo.routeDescriptionIndex = srcInfo.routeDescriptionIndex;
            dstInfo.rfidIndex = srcInfo.rfidIndex;
            dstInfo.hasNotesIndex = srcInfo.hasNotesIndex;
            dstInfo.hasRelayIndex = srcInfo.hasRelayIndex;
            dstInfo.inactiveIndex = srcInfo.inactiveIndex;
            dstInfo.showOnlyGrantedServicesIndex = srcInfo.showOnlyGrantedServicesIndex;
            dstInfo.hasCameraIndex = srcInfo.hasCameraIndex;
            dstInfo.departmentsIndex = srcInfo.departmentsIndex;
            dstInfo.relativesIndex = srcInfo.relativesIndex;
            dstInfo.grantedServicesIndex = srcInfo.grantedServicesIndex;
            dstInfo.lssScheduleIndex = srcInfo.lssScheduleIndex;
            dstInfo.rfidSecondIndex = srcInfo.rfidSecondIndex;
        }
    }
}
