/*
 * Maps the DetachedVisit model onto a Realm table of twenty properties, so each getter and setter
 * reads or writes a stored row instead of a plain Java field. The static block declares the
 * expected schema and field order. The nested column-info class turns each property name into a
 * column index, and the accessors use those indexes on the row held in proxyState. Instance state
 * is filled by r() from an object context that copyOrUpdate populates just before constructing a
 * proxy and clears afterwards. copyOrUpdate copies an unmanaged DetachedVisit and its Person,
 * Action and ScheduleVisit links into a Realm; createDetachedCopy copies a stored one back out,
 * down to a depth limit.
 */
package app.data.realm;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.BaseRealm;
import io.realm.RealmObject;
import io.realm.RealmSchema;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.DetachedVisit;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;

/**
 * Subclasses the model and overrides every realmGet$/realmSet$ pair, so callers holding a
 * DetachedVisit reference transparently hit the row when the instance is a proxy.
 */
public class DetachedVisitRealmProxy extends DetachedVisit
    implements RealmObjectProxy, DetachedVisitRealmInterface {

    /**
     * Built once in the static block and never rebuilt; the property order here is the order used
     * when the builder is consulted.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Same twenty names, in the same order as the builder calls, wrapped read-only so callers
     * cannot reorder or extend the list.
     */
    public static final List<String> fieldNames;

    static {
        // The second argument, 20, equals the number of properties added below: seventeen calls
        // that give a field type and three boolean flags, plus three calls that name a target
        // class (17 + 3 = 20).
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DetachedVisit", 20, 0);
        // The third flag is true exactly for the properties whose Java accessors use primitive
        // types (boolean and int), and false for the String and Date ones.
        builder.c("SoftDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("StartDate", RealmFieldType.DATE, false, false, false);
        // ID is the only property with its first two flags set; it is also the column copyOrUpdate
        // searches by and the one realmSet$ID refuses to change on a bound object.
        builder.c("ID", RealmFieldType.STRING, true, true, false);
        // The target class names given here ("Person", "Action", "ScheduleVisit") must match the
        // models whose proxies copyOrUpdate and createDetachedCopy call for these links.
        builder.b("Persons", RealmFieldType.LIST, "Person");
        builder.c("Name", RealmFieldType.STRING, false, false, false);
        builder.c("EndDate", RealmFieldType.DATE, false, false, false);
        builder.b("Actions", RealmFieldType.LIST, "Action");
        builder.c("Done", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("ExceptionId", RealmFieldType.STRING, false, false, false);
        builder.b("scheduleVisit", RealmFieldType.OBJECT, "ScheduleVisit");
        builder.c("GroupedVisit", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("isPlanned", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("timeChanged", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("exceptionReason", RealmFieldType.STRING, false, false, false);
        builder.c("department", RealmFieldType.STRING, false, false, false);
        builder.c("startVerification", RealmFieldType.STRING, false, false, false);
        builder.c("endVerification", RealmFieldType.STRING, false, false, false);
        builder.c("status", RealmFieldType.INTEGER, false, false, true);
        builder.c("approved", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("attested", RealmFieldType.BOOLEAN, false, false, true);
        expectedObjectSchemaInfo = builder.d();
        // Capacity 20 matches the property count, so the list never grows while being filled.
        ArrayList<String> names = new ArrayList<>(20);
        names.add("SoftDeleted");
        names.add("StartDate");
        names.add("ID");
        names.add("Persons");
        names.add("Name");
        names.add("EndDate");
        names.add("Actions");
        names.add("Done");
        names.add("ExceptionId");
        names.add("scheduleVisit");
        names.add("GroupedVisit");
        names.add("isPlanned");
        names.add("timeChanged");
        names.add("exceptionReason");
        names.add("department");
        names.add("startVerification");
        names.add("endVerification");
        names.add("status");
        names.add("approved");
        names.add("attested");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Holds one resolved column index per property; the accessors never look columns up by name,
     * only through these fields.
     */
    public static final class DetachedVisitColumnInfo extends ColumnInfo {
        public long softDeletedIndex;
        public long startDateIndex;
        public long idIndex;
        public long personsIndex;
        public long nameIndex;
        public long endDateIndex;
        public long actionsIndex;
        public long doneIndex;
        public long exceptionIdIndex;
        public long scheduleVisitIndex;
        public long groupedVisitIndex;
        public long isPlannedIndex;
        public long timeChangedIndex;
        public long exceptionReasonIndex;
        public long departmentIndex;
        public long startVerificationIndex;
        public long endVerificationIndex;
        public long statusIndex;
        public long approvedIndex;
        public long attestedIndex;

        /**
         * super(20) matches the number of index fields. Each name passed below must match the
         * builder spelling exactly, including case ("SoftDeleted" but "scheduleVisit"), or the
         * lookup targets a different or missing column.
         */
        public DetachedVisitColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DetachedVisit");
            softDeletedIndex = b("SoftDeleted", objectSchemaInfo);
            startDateIndex = b("StartDate", objectSchemaInfo);
            idIndex = b("ID", objectSchemaInfo);
            personsIndex = b("Persons", objectSchemaInfo);
            nameIndex = b("Name", objectSchemaInfo);
            endDateIndex = b("EndDate", objectSchemaInfo);
            actionsIndex = b("Actions", objectSchemaInfo);
            doneIndex = b("Done", objectSchemaInfo);
            exceptionIdIndex = b("ExceptionId", objectSchemaInfo);
            scheduleVisitIndex = b("scheduleVisit", objectSchemaInfo);
            groupedVisitIndex = b("GroupedVisit", objectSchemaInfo);
            isPlannedIndex = b("isPlanned", objectSchemaInfo);
            timeChangedIndex = b("timeChanged", objectSchemaInfo);
            exceptionReasonIndex = b("exceptionReason", objectSchemaInfo);
            departmentIndex = b("department", objectSchemaInfo);
            startVerificationIndex = b("startVerification", objectSchemaInfo);
            endVerificationIndex = b("endVerification", objectSchemaInfo);
            statusIndex = b("status", objectSchemaInfo);
            approvedIndex = b("approved", objectSchemaInfo);
            attestedIndex = b("attested", objectSchemaInfo);
        }

        /**
         * Copies all twenty indexes from src into dst. Both arguments are cast, so passing column
         * info of another model throws ClassCastException. A new property needs a matching line
         * here, or dst keeps a stale index.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final DetachedVisitColumnInfo src1 = (DetachedVisitColumnInfo) src;
            final DetachedVisitColumnInfo dst1 = (DetachedVisitColumnInfo) dst;
            dst1.softDeletedIndex = src1.softDeletedIndex;
            dst1.startDateIndex = src1.startDateIndex;
            dst1.idIndex = src1.idIndex;
            dst1.personsIndex = src1.personsIndex;
            dst1.nameIndex = src1.nameIndex;
            dst1.endDateIndex = src1.endDateIndex;
            dst1.actionsIndex = src1.actionsIndex;
            dst1.doneIndex = src1.doneIndex;
            dst1.exceptionIdIndex = src1.exceptionIdIndex;
            dst1.scheduleVisitIndex = src1.scheduleVisitIndex;
            dst1.groupedVisitIndex = src1.groupedVisitIndex;
            dst1.isPlannedIndex = src1.isPlannedIndex;
            dst1.timeChangedIndex = src1.timeChangedIndex;
            dst1.exceptionReasonIndex = src1.exceptionReasonIndex;
            dst1.departmentIndex = src1.departmentIndex;
            dst1.startVerificationIndex = src1.startVerificationIndex;
            dst1.endVerificationIndex = src1.endVerificationIndex;
            dst1.statusIndex = src1.statusIndex;
            dst1.approvedIndex = src1.approvedIndex;
            dst1.attestedIndex = src1.attestedIndex;
        }
    }

    /**
     * Set only by r(), from the context's column info; every accessor reads its column index
     * through it.
     */
    public DetachedVisitColumnInfo columnInfo;
    /**
     * Stays null until r() runs. r() uses that null check to avoid filling the state twice.
     */
    public ProxyState<DetachedVisit> proxyState;
    /**
     * Cached wrapper over the Persons link list, created on the first realmGet$Persons and
     * returned unchanged afterwards.
     */
    public RealmList<Person> personsList;
    /**
     * Same caching as personsList, for the Actions link list.
     */
    public RealmList<Action> actionsList;

    public DetachedVisitRealmProxy() {
        proxyState.c();
    }

    /**
     * Idempotent: once proxyState exists, later calls return immediately. It reads the shared
     * object context, so it must run while that context still holds the values copyOrUpdate stores
     * before constructing a proxy and before the context is cleared in its finally block.
     */
    @Override
    public void r() {
        if (proxyState != null) {
            return;
        }
        // The context comes from BaseRealm.f_3 and is the same object copyOrUpdate writes fields a
        // to e into.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        // The context's column info is cast to this model's type; column info of another model
        // throws ClassCastException here.
        columnInfo = (DetachedVisitColumnInfo) context.c;
        proxyState = new ProxyState<DetachedVisit>(this);
        // Field mapping, as shown by copyOrUpdate: f_3 gets the Realm, d gets the row, g gets the
        // context's d flag (false in copyOrUpdate), and h gets the excluded-field list (empty in
        // copyOrUpdate).
        proxyState.f_3 = context.a;
        proxyState.d = context.b;
        proxyState.g = context.d;
        proxyState.h = context.e;
    }

    /**
     * Each getter calls d() on the owning Realm before touching the row; keep that call first when
     * adding accessors.
     */
    @Override
    public boolean realmGet$SoftDeleted() {
        proxyState.f_3.d();
        return proxyState.d.j(columnInfo.softDeletedIndex);
    }

    /**
     * Each setter has two paths. When proxyState.c is set, the write goes through the row's table
     * with the row index and a trailing true, and it is dropped entirely while proxyState.g is
     * false. Otherwise the write goes straight to the row after the Realm's d() call.
     */
    @Override
    public void realmSet$SoftDeleted(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.softDeletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.softDeletedIndex, value);
    }

    /**
     * The null test runs before the read, so an empty date column yields null instead of reaching
     * t().
     */
    @Override
    public Date realmGet$StartDate() {
        proxyState.f_3.d();
        if (proxyState.d.v(columnInfo.startDateIndex)) {
            return null;
        }
        return proxyState.d.t(columnInfo.startDateIndex);
    }

    /**
     * A null date takes a separate call on both paths (s on the table, e on the row), because the
     * date writers p and x are given only non-null values.
     */
    @Override
    public void realmSet$StartDate(Date value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.startDateIndex, row.getIndex(), true);
                return;
            }
            row.c().p(columnInfo.startDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.startDateIndex);
            return;
        }
        proxyState.d.x(columnInfo.startDateIndex, value);
    }

    /**
     * Returns whatever string the ID column holds, possibly null, since copyOrUpdate also handles
     * a null ID.
     */
    @Override
    public String realmGet$ID() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.idIndex);
    }

    /**
     * On a bound object (proxyState.c false) any call throws, even with the current value. While c
     * is set the call does nothing at all, because copyOrUpdate supplies the ID when it creates
     * the row rather than through this setter.
     */
    @Override
    public void realmSet$ID(String value) {
        // the primary key is ignored while the object is being constructed
        if (!proxyState.c) {
            proxyState.f_3.d();
            throw new io.realm.exceptions.RealmException("Primary key field 'ID' cannot be changed after object was created.");
        }
    }

    /**
     * The first call wraps the row's native list and caches it. Later calls return that same
     * RealmList, so additions made through it, as in copyOrUpdate, land in the stored list.
     */
    @Override
    public RealmList<Person> realmGet$Persons() {
        proxyState.f_3.d();
        // use the cached value if available
        if (personsList != null) {
            return personsList;
        } else {
            OsList osList = proxyState.d.q(columnInfo.personsIndex);
            personsList = new RealmList<Person>(Person.class, osList, proxyState.f_3);
            return personsList;
        }
    }

    /**
     * On the c path the write is skipped when g is false or when "Persons" is in the excluded list
     * h. When value.m() is false, the list is rebuilt: null and already managed items are kept,
     * and each other item is passed to realm.a0 and then replaced by the result of realm.j0, so
     * later steps can read a row index from every non-null item.
     */
    @Override
    public void realmSet$Persons(RealmList<Person> value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("Persons")) {
                return;
            }
            if (value != null && !value.m()) {
                final Realm realm = (Realm) proxyState.f_3;
                final RealmList<Person> original = value;
                value = new RealmList<Person>();
                for (Person item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        realm.a0(item);
                        value.add(realm.j0(item, false, new HashMap<RealmModel, RealmObjectProxy>()));
                    }
                }
            }
        }

        // The native write is shared by both paths once any conversion above is done.
        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.personsIndex);
        // When the new list has the same size as the stored one, slots are overwritten in place.
        // For example, three stored links and three new items give three calls to osList.b, one
        // per index, and no removal.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                // proxyState.a is called on each linked object before its row index is read; the
                // cast to RealmObjectProxy assumes each item is a proxy by this point.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        } else {
            // A size mismatch or null value first empties the stored list. For example, three
            // stored links and a two-item value give one removal of all, then two appends; a null
            // value stops right after the removal, leaving an empty list.
            OsList.nativeRemoveAll(osList.f);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                proxyState.a(linkedObject);
                final long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).m().d.getIndex();
                OsList.nativeAddRow(osList.f, linkedObjectRowIndex);
            }
        }
    }

    @Override
    public String realmGet$Name() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.nameIndex);
    }

    /**
     * Same two-path pattern as the date setters, but with the string writers (t on the table, a on
     * the row); null clears the column instead.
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
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.nameIndex);
            return;
        }
        proxyState.d.a(columnInfo.nameIndex, value);
    }

    /**
     * Mirrors realmGet$StartDate on the end-date column: an empty column returns null rather than
     * being read.
     */
    @Override
    public Date realmGet$EndDate() {
        proxyState.f_3.d();
        if (proxyState.d.v(columnInfo.endDateIndex)) {
            return null;
        }
        return proxyState.d.t(columnInfo.endDateIndex);
    }

    /**
     * Mirrors realmSet$StartDate for the end-date column, including the separate null branch on
     * both paths.
     */
    @Override
    public void realmSet$EndDate(Date value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.endDateIndex, row.getIndex(), true);
                return;
            }
            row.c().p(columnInfo.endDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.endDateIndex);
            return;
        }
        proxyState.d.x(columnInfo.endDateIndex, value);
    }

    /**
     * Cached separately from personsList, so each link list keeps its own wrapper for the proxy's
     * lifetime.
     */
    @Override
    public RealmList<Action> realmGet$Actions() {
        proxyState.f_3.d();
        // use the cached value if available
        if (actionsList != null) {
            return actionsList;
        } else {
            OsList osList = proxyState.d.q(columnInfo.actionsIndex);
            actionsList = new RealmList<Action>(Action.class, osList, proxyState.f_3);
            return actionsList;
        }
    }

    /**
     * Same rules as realmSet$Persons: the Actions entry in the excluded list skips the write,
     * unmanaged items are converted first, an equal-size list is overwritten slot by slot, and any
     * other size clears then appends.
     */
    @Override
    public void realmSet$Actions(RealmList<Action> value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("Actions")) {
                return;
            }
            if (value != null && !value.m()) {
                final Realm realm = (Realm) proxyState.f_3;
                final RealmList<Action> original = value;
                value = new RealmList<Action>();
                for (Action item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        realm.a0(item);
                        value.add(realm.j0(item, false, new HashMap<RealmModel, RealmObjectProxy>()));
                    }
                }
            }
        }

        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.actionsIndex);
        // Example: two stored actions and a two-item value give two in-place sets; a four-item
        // value clears then appends four.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).m().d.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(osList.f);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                proxyState.a(linkedObject);
                final long linkedObjectRowIndex = ((RealmObjectProxy) linkedObject).m().d.getIndex();
                OsList.nativeAddRow(osList.f, linkedObjectRowIndex);
            }
        }
    }

    @Override
    public boolean realmGet$Done() {
        proxyState.f_3.d();
        return proxyState.d.j(columnInfo.doneIndex);
    }

    /**
     * Done is a primitive boolean column, so unlike the String and Date setters there is no null
     * branch.
     */
    @Override
    public void realmSet$Done(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.doneIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.doneIndex, value);
    }

    @Override
    public String realmGet$ExceptionId() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.exceptionIdIndex);
    }

    /**
     * ExceptionId follows the String setter pattern: null clears the column, any other value is
     * written through t or a.
     */
    @Override
    public void realmSet$ExceptionId(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.exceptionIdIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.exceptionIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.exceptionIdIndex);
            return;
        }
        proxyState.d.a(columnInfo.exceptionIdIndex, value);
    }

    /**
     * Unlike the two lists, the linked object is not cached in a field. Each call tests the link
     * with d() and then asks the Realm through B for a ScheduleVisit at the target row index, with
     * an empty field list.
     */
    @Override
    public ScheduleVisit realmGet$scheduleVisit() {
        proxyState.f_3.d();
        if (proxyState.d.d(columnInfo.scheduleVisitIndex)) {
            return null;
        }
        return proxyState.f_3.B(ScheduleVisit.class, proxyState.d.k(columnInfo.scheduleVisitIndex), false, Collections.<String>emptyList());
    }

    /**
     * On the c path the write is skipped when g is false or "scheduleVisit" is excluded. An
     * unmanaged value is converted through realm.a0 and realm.j0 first, so the row index read
     * below comes from a bound object.
     */
    @Override
    public void realmSet$scheduleVisit(ScheduleVisit value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("scheduleVisit")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.f_3;
                realm.a0(value);
                value = realm.j0(value, false, new HashMap<RealmModel, RealmObjectProxy>());
            }
            final Row row = proxyState.d;
            // A null link is cleared on the row directly through z, even on the table-level path
            // used for other columns.
            if (value == null) {
                row.z(columnInfo.scheduleVisitIndex);
                return;
            }
            // proxyState.a runs on the target before its row index is read, on both paths.
            proxyState.a(value);
            row.c().q(columnInfo.scheduleVisitIndex, row.getIndex(), ((RealmObjectProxy) value).m().d.getIndex(), true);
            return;
        }
        // Outside construction a null clears the link through z and a non-null value sets it
        // through o, using the target's row index.
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.z(columnInfo.scheduleVisitIndex);
            return;
        }
        proxyState.a(value);
        proxyState.d.o(columnInfo.scheduleVisitIndex, ((RealmObjectProxy) value).m().d.getIndex());
    }

    @Override
    public boolean realmGet$GroupedVisit() {
        proxyState.f_3.d();
        return proxyState.d.j(columnInfo.groupedVisitIndex);
    }

    /**
     * GroupedVisit is a primitive boolean column; the write is never null and always goes through
     * the boolean writers o or h.
     */
    @Override
    public void realmSet$GroupedVisit(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.groupedVisitIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.groupedVisitIndex, value);
    }

    @Override
    public boolean realmGet$isPlanned() {
        proxyState.f_3.d();
        return proxyState.d.j(columnInfo.isPlannedIndex);
    }

    @Override
    public void realmSet$isPlanned(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.isPlannedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.isPlannedIndex, value);
    }

    @Override
    public boolean realmGet$timeChanged() {
        proxyState.f_3.d();
        return proxyState.d.j(columnInfo.timeChangedIndex);
    }

    @Override
    public void realmSet$timeChanged(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.timeChangedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.timeChangedIndex, value);
    }

    @Override
    public String realmGet$exceptionReason() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.exceptionReasonIndex);
    }

    /**
     * exceptionReason follows the same String pattern as Name: a null clears the column, any other
     * value goes through t or a.
     */
    @Override
    public void realmSet$exceptionReason(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.exceptionReasonIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.exceptionReasonIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.exceptionReasonIndex);
            return;
        }
        proxyState.d.a(columnInfo.exceptionReasonIndex, value);
    }

    @Override
    public String realmGet$department() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.departmentIndex);
    }

    /**
     * department uses the String pattern; the column index comes from departmentIndex resolved in
     * the column-info constructor.
     */
    @Override
    public void realmSet$department(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.departmentIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.departmentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.departmentIndex);
            return;
        }
        proxyState.d.a(columnInfo.departmentIndex, value);
    }

    @Override
    public String realmGet$startVerification() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.startVerificationIndex);
    }

    /**
     * startVerification uses the String pattern; null clears rather than being stored as text.
     */
    @Override
    public void realmSet$startVerification(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.startVerificationIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.startVerificationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.startVerificationIndex);
            return;
        }
        proxyState.d.a(columnInfo.startVerificationIndex, value);
    }

    @Override
    public String realmGet$endVerification() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.endVerificationIndex);
    }

    /**
     * endVerification uses the String pattern, the same as startVerification on its own column.
     */
    @Override
    public void realmSet$endVerification(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.endVerificationIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.endVerificationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.endVerificationIndex);
            return;
        }
        proxyState.d.a(columnInfo.endVerificationIndex, value);
    }

    /**
     * The column value is cast to int, so anything outside the int range keeps only its low 32
     * bits; for example 4294967301 (2^32 + 5) is returned as 5.
     */
    @Override
    public int realmGet$status() {
        proxyState.f_3.d();
        return (int) proxyState.d.m(columnInfo.statusIndex);
    }

    /**
     * An int widens to the column's long without loss, so every value set here reads back
     * unchanged through realmGet$status.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().r(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.r(columnInfo.statusIndex, value);
    }

    @Override
    public boolean realmGet$approved() {
        proxyState.f_3.d();
        return proxyState.d.j(columnInfo.approvedIndex);
    }

    /**
     * approved is a primitive boolean column with the usual two-path write and no null case.
     */
    @Override
    public void realmSet$approved(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.approvedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.approvedIndex, value);
    }

    @Override
    public boolean realmGet$attested() {
        proxyState.f_3.d();
        return proxyState.d.j(columnInfo.attestedIndex);
    }

    /**
     * attested is the last of the twenty properties and uses the same boolean write paths as
     * approved.
     */
    @Override
    public void realmSet$attested(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            row.c().o(columnInfo.attestedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.attestedIndex, value);
    }

    /**
     * Copies object into realm and returns the stored counterpart. When update is true and a row
     * with the same ID exists, that row is overwritten field by field; otherwise a new row is
     * created. cache maps each source object already handled to its copy, so an object reached
     * twice through links yields one copy.
     */
    public static DetachedVisit copyOrUpdate(Realm realm, DetachedVisit object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already bound to a Realm gets special handling. A different g value on the two
        // Realms throws IllegalArgumentException; an equal h.f_3 string returns the object itself
        // without copying. A bound object that passes the first check but fails the second falls
        // through and is copied.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.m().f_3 != null) {
                final BaseRealm otherRealm = cachedRealmObject.m().f_3;
                if (otherRealm.g != realm.g) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                    " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h.f_3.equals(realm.h.f_3)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        // A source already copied earlier in this same graph returns its earlier copy, so nested
        // copies that reach this object again do not create a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DetachedVisit) cachedRealmObject;
        }

        DetachedVisit realmObject;
        DetachedVisitRealmProxy proxyObject;
        boolean canUpdate;
        // The update path first looks up the row by primary key, using the idIndex of this model's
        // column info from the schema.
        if (update) {
            Table table = realm.n.h(DetachedVisit.class);
            RealmSchema schema = realm.n;
            schema.a();
            long pkColumnIndex = ((DetachedVisitColumnInfo) schema.f.a(DetachedVisit.class)).idIndex;
            long rowIndex;
            String value = object.realmGet$ID();
            // A null ID is looked up through c and a non-null ID through d; both return -1 when no
            // row matches.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            // No matching row turns the update into a create: canUpdate becomes false, so the
            // create branch below runs even though update is still true.
            if (rowIndex == -1L) {
                proxyObject = null;
                realmObject = null;
                canUpdate = false;
            } else {
                // The context fields are set right before the constructor, so r() can bind the new
                // proxy to the found row with empty excluded fields and a false g. The finally
                // block calls objectContext.a() even if construction throws.
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.n;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(DetachedVisit.class);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    proxyObject = new DetachedVisitRealmProxy();
                    realmObject = proxyObject;
                    // The source is cached before any field is copied, so a nested copy that links
                    // back to this object reuses this proxy instead of searching again.
                    cache.put(object, proxyObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            proxyObject = null;
            realmObject = null;
        }

        // Copies all properties except ID onto the existing row, using the proxy's own setters.
        if (canUpdate) {
            proxyObject.realmSet$SoftDeleted(object.realmGet$SoftDeleted());
            proxyObject.realmSet$StartDate(object.realmGet$StartDate());

            // A null source list makes the size test fail, so the stored list is cleared and
            // nothing is added: null empties Persons on update.
            RealmList<Person> personsList = object.realmGet$Persons();
            RealmList<Person> personsRealmList = proxyObject.realmGet$Persons();
            // Equal sizes replace items by index; any other size clears and rebuilds. For example,
            // 2 stored persons and 2 source persons give two set calls, while 3 source persons
            // give a clear and three add calls. Items not already in cache are copied with update
            // forced to true.
            if (personsList != null && personsList.size() == personsRealmList.size()) {
                int objectCount = personsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Person personsItem = personsList.get(i);
                    Person cachepersons = (Person) cache.get(personsItem);
                    if (cachepersons != null) {
                        personsRealmList.set(i, cachepersons);
                    } else {
                        personsRealmList.set(i, PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                    }
                }
            } else {
                personsRealmList.clear();
                if (personsList != null) {
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachepersons = (Person) cache.get(personsItem);
                        if (cachepersons != null) {
                            personsRealmList.add(cachepersons);
                        } else {
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                        }
                    }
                }
            }

            proxyObject.realmSet$Name(object.realmGet$Name());
            proxyObject.realmSet$EndDate(object.realmGet$EndDate());

            // Same per-index or clear-and-rebuild rules as Persons, applied to the Actions list.
            RealmList<Action> actionsList = object.realmGet$Actions();
            RealmList<Action> actionsRealmList = proxyObject.realmGet$Actions();
            if (actionsList != null && actionsList.size() == actionsRealmList.size()) {
                int objectCount = actionsList.size();
                for (int i = 0; i < objectCount; i++) {
                    Action actionsItem = actionsList.get(i);
                    Action cacheactions = (Action) cache.get(actionsItem);
                    if (cacheactions != null) {
                        actionsRealmList.set(i, cacheactions);
                    } else {
                        actionsRealmList.set(i, ActionRealmProxy.copyOrUpdate(realm, actionsItem, true, cache));
                    }
                }
            } else {
                actionsRealmList.clear();
                if (actionsList != null) {
                    for (int i = 0; i < actionsList.size(); i++) {
                        Action actionsItem = actionsList.get(i);
                        Action cacheactions = (Action) cache.get(actionsItem);
                        if (cacheactions != null) {
                            actionsRealmList.add(cacheactions);
                        } else {
                            actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, actionsItem, true, cache));
                        }
                    }
                }
            }

            proxyObject.realmSet$Done(object.realmGet$Done());
            proxyObject.realmSet$ExceptionId(object.realmGet$ExceptionId());

            // A null source link clears the stored link; otherwise the cached copy or a fresh
            // ScheduleVisit copy with update true is linked.
            ScheduleVisit scheduleVisitObj = object.realmGet$scheduleVisit();
            if (scheduleVisitObj != null) {
                ScheduleVisit cachescheduleVisit = (ScheduleVisit) cache.get(scheduleVisitObj);
                if (cachescheduleVisit != null) {
                    proxyObject.realmSet$scheduleVisit(cachescheduleVisit);
                } else {
                    proxyObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.copyOrUpdate(realm, scheduleVisitObj, true, cache));
                }
            } else {
                proxyObject.realmSet$scheduleVisit(null);
            }

            proxyObject.realmSet$GroupedVisit(object.realmGet$GroupedVisit());
            proxyObject.realmSet$isPlanned(object.realmGet$isPlanned());
            proxyObject.realmSet$timeChanged(object.realmGet$timeChanged());
            proxyObject.realmSet$exceptionReason(object.realmGet$exceptionReason());
            proxyObject.realmSet$department(object.realmGet$department());
            proxyObject.realmSet$startVerification(object.realmGet$startVerification());
            proxyObject.realmSet$endVerification(object.realmGet$endVerification());
            proxyObject.realmSet$status(object.realmGet$status());
            proxyObject.realmSet$approved(object.realmGet$approved());
            proxyObject.realmSet$attested(object.realmGet$attested());
        } else {
            // Create path, also reached when update was requested but no row had the ID.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (DetachedVisit) cachedCopy;
            } else {
                // rejectDefaultValues for new object
                realmObject = realm.n0(DetachedVisit.class, object.realmGet$ID(), false, Collections.<String>emptyList());
                // Cached before the nested copies, for the same reason as on the update path.
                cache.put(object, (RealmObjectProxy) realmObject);

                realmObject.realmSet$SoftDeleted(object.realmGet$SoftDeleted());
                realmObject.realmSet$StartDate(object.realmGet$StartDate());

                // Lists are only written when the source list is non-null; a null source leaves
                // the new row's list as created. Nested copies pass the caller's update flag, so
                // update true with an unknown ID still updates matching persons.
                RealmList<Person> personsList = object.realmGet$Persons();
                if (personsList != null) {
                    RealmList<Person> personsRealmList = realmObject.realmGet$Persons();
                    personsRealmList.clear();
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachepersons = (Person) cache.get(personsItem);
                        if (cachepersons != null) {
                            personsRealmList.add(cachepersons);
                        } else {
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, update, cache));
                        }
                    }
                }

                realmObject.realmSet$Name(object.realmGet$Name());
                realmObject.realmSet$EndDate(object.realmGet$EndDate());

                // Same handling as Persons: cleared and filled only for a non-null source, with
                // nested copies taking the caller's update flag.
                RealmList<Action> actionsList = object.realmGet$Actions();
                if (actionsList != null) {
                    RealmList<Action> actionsRealmList = realmObject.realmGet$Actions();
                    actionsRealmList.clear();
                    for (int i = 0; i < actionsList.size(); i++) {
                        Action actionsItem = actionsList.get(i);
                        Action cacheactions = (Action) cache.get(actionsItem);
                        if (cacheactions != null) {
                            actionsRealmList.add(cacheactions);
                        } else {
                            actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, actionsItem, update, cache));
                        }
                    }
                }

                realmObject.realmSet$Done(object.realmGet$Done());
                realmObject.realmSet$ExceptionId(object.realmGet$ExceptionId());

                // The ScheduleVisit link also uses the caller's update flag for its nested copy; a
                // null source sets a null link.
                ScheduleVisit scheduleVisitObj = object.realmGet$scheduleVisit();
                if (scheduleVisitObj != null) {
                    ScheduleVisit cachescheduleVisit = (ScheduleVisit) cache.get(scheduleVisitObj);
                    if (cachescheduleVisit != null) {
                        realmObject.realmSet$scheduleVisit(cachescheduleVisit);
                    } else {
                        realmObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.copyOrUpdate(realm, scheduleVisitObj, update, cache));
                    }
                } else {
                    realmObject.realmSet$scheduleVisit(null);
                }

                realmObject.realmSet$GroupedVisit(object.realmGet$GroupedVisit());
                realmObject.realmSet$isPlanned(object.realmGet$isPlanned());
                realmObject.realmSet$timeChanged(object.realmGet$timeChanged());
                realmObject.realmSet$exceptionReason(object.realmGet$exceptionReason());
                realmObject.realmSet$department(object.realmGet$department());
                realmObject.realmSet$startVerification(object.realmGet$startVerification());
                realmObject.realmSet$endVerification(object.realmGet$endVerification());
                realmObject.realmSet$status(object.realmGet$status());
                realmObject.realmSet$approved(object.realmGet$approved());
                realmObject.realmSet$attested(object.realmGet$attested());
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged DetachedVisit from a stored one, following links up to maxDepth. cache
     * records, for each stored object, the copy and the depth at which it was filled.
     */
    public static DetachedVisit createDetachedCopy(DetachedVisit realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the limit no copy is made and null is returned.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DetachedVisit unmanagedObject;
        // First visit: the empty copy is cached before its fields are filled, so links back to
        // this object reuse it.
        if (cachedObject == null) {
            unmanagedObject = new DetachedVisit();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (DetachedVisit) cachedObject.b;
            }
            unmanagedObject = (DetachedVisit) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        unmanagedObject.realmSet$SoftDeleted(realmObject.realmGet$SoftDeleted());
        unmanagedObject.realmSet$StartDate(realmObject.realmGet$StartDate());
        unmanagedObject.realmSet$ID(realmObject.realmGet$ID());

        // Deep copy of persons
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$Persons(null);
        } else {
            RealmList<Person> managedpersonsList = realmObject.realmGet$Persons();
            RealmList<Person> unmanagedpersonsList = new RealmList<Person>();
            unmanagedObject.realmSet$Persons(unmanagedpersonsList);
            int nextDepth = currentDepth + 1;
            int size = managedpersonsList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonRealmProxy.createDetachedCopy(managedpersonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonsList.add(item);
            }
        }

        unmanagedObject.realmSet$Name(realmObject.realmGet$Name());
        unmanagedObject.realmSet$EndDate(realmObject.realmGet$EndDate());

        // Deep copy of actions
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$Actions(null);
        } else {
            RealmList<Action> managedactionsList = realmObject.realmGet$Actions();
            RealmList<Action> unmanagedactionsList = new RealmList<Action>();
            unmanagedObject.realmSet$Actions(unmanagedactionsList);
            int nextDepth = currentDepth + 1;
            int size = managedactionsList.size();
            for (int i = 0; i < size; i++) {
                Action item = ActionRealmProxy.createDetachedCopy(managedactionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedactionsList.add(item);
            }
        }

        unmanagedObject.realmSet$Done(realmObject.realmGet$Done());
        unmanagedObject.realmSet$ExceptionId(realmObject.realmGet$ExceptionId());

        // Deep copy of scheduleVisit
        unmanagedObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.createDetachedCopy(realmObject.realmGet$scheduleVisit(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$GroupedVisit(realmObject.realmGet$GroupedVisit());
        unmanagedObject.realmSet$isPlanned(realmObject.realmGet$isPlanned());
        unmanagedObject.realmSet$timeChanged(realmObject.realmGet$timeChanged());
        unmanagedObject.realmSet$exceptionReason(realmObject.realmGet$exceptionReason());
        unmanagedObject.realmSet$department(realmObject.realmGet$department());
        unmanagedObject.realmSet$startVerification(realmObject.realmGet$startVerification());
        unmanagedObject.realmSet$endVerification(realmObject.realmGet$endVerification());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$approved(realmObject.realmGet$approved());
        unmanagedObject.realmSet$attested(realmObject.realmGet$attested());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails, before any getter runs. Lists are
     * shown only by their size and the link only as "ScheduleVisit" or "null", so nested objects
     * are not printed. Nullable getters are called twice, once for the null test and once for the
     * value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DetachedVisit = proxy[");
        stringBuilder.append("{SoftDeleted:");
        stringBuilder.append(realmGet$SoftDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDate:");
        stringBuilder.append(realmGet$StartDate() != null ? realmGet$StartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ID:");
        stringBuilder.append(realmGet$ID() != null ? realmGet$ID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Persons:");
        stringBuilder.append("RealmList<Person>[").append(realmGet$Persons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EndDate:");
        stringBuilder.append(realmGet$EndDate() != null ? realmGet$EndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Actions:");
        stringBuilder.append("RealmList<Action>[").append(realmGet$Actions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Done:");
        stringBuilder.append(realmGet$Done());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExceptionId:");
        stringBuilder.append(realmGet$ExceptionId() != null ? realmGet$ExceptionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduleVisit:");
        stringBuilder.append(realmGet$scheduleVisit() != null ? "ScheduleVisit" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{GroupedVisit:");
        stringBuilder.append(realmGet$GroupedVisit());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPlanned:");
        stringBuilder.append(realmGet$isPlanned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeChanged:");
        stringBuilder.append(realmGet$timeChanged());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{exceptionReason:");
        stringBuilder.append(realmGet$exceptionReason() != null ? realmGet$exceptionReason() : "null");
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
        stringBuilder.append("{endVerification:");
        stringBuilder.append(realmGet$endVerification() != null ? realmGet$endVerification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approved:");
        stringBuilder.append(realmGet$approved());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attested:");
        stringBuilder.append(realmGet$attested());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other code reads this proxy's row and Realm through this method; copyOrUpdate and the link
     * setters cast linked objects to RealmObjectProxy to reach it.
     */
    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    /**
     * Combines the Realm-level string, the table name and the row index with the usual 17/31
     * scheme, the same three values equals compares. The long index is folded by XOR of its high
     * and low halves; for example, row index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.f_3.h.f_3;
        String tableName = proxyState.d.c().k();
        long rowIndex = proxyState.d.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a subclass instance or a plain DetachedVisit is never
        // equal to a proxy.
        if (o == null || DetachedVisitRealmProxy.class != o.getClass()) return false;

        DetachedVisitRealmProxy aDetachedVisit = (DetachedVisitRealmProxy)o;

        // Null-safe comparison of the Realm-level string, then the table name; only proxies
        // matching both reach the row-index test.
        String path = proxyState.f_3.h.f_3;
        String otherPath = aDetachedVisit.proxyState.f_3.h.f_3;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d.c().k();
        String otherTableName = aDetachedVisit.proxyState.d.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.d.getIndex() == aDetachedVisit.proxyState.d.getIndex();
    }

}
