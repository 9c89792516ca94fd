/*
 * Maps the Visit model onto a Realm table and back. A static block registers twenty columns and
 * their names, VisitColumnInfo turns each name into a column index, and each proxy reads and
 * writes those columns through the BaseRealm and Row in its ProxyState, which r() fills from a
 * shared context holder. copyOrUpdate turns any Visit into a stored one, reusing the row with the
 * same ID when update is true, and recurses into the Person, Action and ScheduleVisit proxies with
 * one shared cache. createDetachedCopy builds plain Visit objects back out, down to a depth limit.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;

public class VisitRealmProxy extends Visit
        implements RealmObjectProxy, VisitRealmProxyInterface {

    /**
     * Holds one column index per Visit field, all read from the "Visit" object schema when
     * constructed. Every accessor in the proxy goes through these indexes, so a field with no
     * index here can't be read or written.
     */
    public static final class VisitColumnInfo extends ColumnInfo {
        /**
         * Each index is set from the schema column whose name is given in the constructor. Several
         * of those names are lower-case ("scheduleVisit", "isPlanned", "status") while others
         * start upper-case ("SoftDeleted", "ID"), so a rename has to match the static block's
         * strings exactly, case included.
         */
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
         * Fetches the "Visit" object schema once through schemaInfo.a, then stores what b returns
         * for each column name together with that schema. The names must be the same strings the
         * static block registers, or the index stored here belongs to a different column.
         */
        public VisitColumnInfo(OsSchemaInfo schemaInfo) {
            // The 20 passed to super equals the number of index fields below and the number of
            // columns in the static block. Adding a field means changing all three places plus the
            // copy method c.
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Visit");
            this.softDeletedIndex = b("SoftDeleted", objectSchemaInfo);
            this.startDateIndex = b("StartDate", objectSchemaInfo);
            this.idIndex = b("ID", objectSchemaInfo);
            this.personsIndex = b("Persons", objectSchemaInfo);
            this.nameIndex = b("Name", objectSchemaInfo);
            this.endDateIndex = b("EndDate", objectSchemaInfo);
            this.actionsIndex = b("Actions", objectSchemaInfo);
            this.doneIndex = b("Done", objectSchemaInfo);
            this.exceptionIdIndex = b("ExceptionId", objectSchemaInfo);
            this.scheduleVisitIndex = b("scheduleVisit", objectSchemaInfo);
            this.groupedVisitIndex = b("GroupedVisit", objectSchemaInfo);
            this.isPlannedIndex = b("isPlanned", objectSchemaInfo);
            this.timeChangedIndex = b("timeChanged", objectSchemaInfo);
            this.exceptionReasonIndex = b("exceptionReason", objectSchemaInfo);
            this.departmentIndex = b("department", objectSchemaInfo);
            this.startVerificationIndex = b("startVerification", objectSchemaInfo);
            this.endVerificationIndex = b("endVerification", objectSchemaInfo);
            this.statusIndex = b("status", objectSchemaInfo);
            this.approvedIndex = b("approved", objectSchemaInfo);
            this.attestedIndex = b("attested", objectSchemaInfo);
        }

        /**
         * Copies all twenty indexes from src to dst. Both arguments are cast to VisitColumnInfo
         * first, so passing column info built for another class throws ClassCastException before
         * anything is copied. An index field added later must also be copied here, or dst keeps
         * its stale value.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final VisitColumnInfo srcInfo = (VisitColumnInfo)src;
            final VisitColumnInfo dstInfo = (VisitColumnInfo)dst;
            dstInfo.softDeletedIndex = srcInfo.softDeletedIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.personsIndex = srcInfo.personsIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.endDateIndex = srcInfo.endDateIndex;
            dstInfo.actionsIndex = srcInfo.actionsIndex;
            dstInfo.doneIndex = srcInfo.doneIndex;
            dstInfo.exceptionIdIndex = srcInfo.exceptionIdIndex;
            dstInfo.scheduleVisitIndex = srcInfo.scheduleVisitIndex;
            dstInfo.groupedVisitIndex = srcInfo.groupedVisitIndex;
            dstInfo.isPlannedIndex = srcInfo.isPlannedIndex;
            dstInfo.timeChangedIndex = srcInfo.timeChangedIndex;
            dstInfo.exceptionReasonIndex = srcInfo.exceptionReasonIndex;
            dstInfo.departmentIndex = srcInfo.departmentIndex;
            dstInfo.startVerificationIndex = srcInfo.startVerificationIndex;
            dstInfo.endVerificationIndex = srcInfo.endVerificationIndex;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.approvedIndex = srcInfo.approvedIndex;
            dstInfo.attestedIndex = srcInfo.attestedIndex;
        }
    }

    /**
     * Assigned only in r() from the context's column info; every getter and setter reads its index
     * from here, so they depend on r() having run first.
     */
    public VisitColumnInfo columnInfo;
    /**
     * Created once in r(). Because r() returns early when this is already non-null, a second r()
     * call keeps the first state and ignores whatever the context holder has by then.
     */
    public ProxyState<Visit> proxyState;
    /**
     * Wrapper returned by realmGet$Persons. It stays null until the first get and is then handed
     * back on every later call, so all callers of one proxy share the same RealmList.
     */
    public RealmList<Person> personsRealmList;
    /**
     * Same single-wrapper rule as personsRealmList, kept separately for the Actions column.
     */
    public RealmList<Action> actionsRealmList;

    static {
        // Registers twenty columns: builder.c for value columns and builder.b for links. ID is the
        // only column whose first two flags are both true. The last flag is true for exactly the
        // BOOLEAN and INTEGER columns, which back the primitive boolean and int accessors, and
        // false for the STRING and DATE columns, whose setters all take a separate path for null,
        // except realmSet$ID.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Visit", 20, 0);
        builder.c("SoftDeleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("StartDate", RealmFieldType.DATE, false, false, false);
        builder.c("ID", RealmFieldType.STRING, true, true, false);
        // Persons and Actions are LIST links and scheduleVisit a single OBJECT link; each is named
        // by its target class string, "Person", "Action" and "ScheduleVisit".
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
        // schemaInfo is declared further down yet assigned here. Java allows this because a static
        // final field may be the target of a simple-name assignment in a static initializer placed
        // before its declaration.
        schemaInfo = builder.d();
        // Holds the same twenty names in the same order as the builder calls. It is wrapped with
        // Collections.unmodifiableList, so code that reads FIELD_NAMES can't add or remove
        // entries.
        List<String> fieldNames = new ArrayList<String>(20);
        fieldNames.add("SoftDeleted");
        fieldNames.add("StartDate");
        fieldNames.add("ID");
        fieldNames.add("Persons");
        fieldNames.add("Name");
        fieldNames.add("EndDate");
        fieldNames.add("Actions");
        fieldNames.add("Done");
        fieldNames.add("ExceptionId");
        fieldNames.add("scheduleVisit");
        fieldNames.add("GroupedVisit");
        fieldNames.add("isPlanned");
        fieldNames.add("timeChanged");
        fieldNames.add("exceptionReason");
        fieldNames.add("department");
        fieldNames.add("startVerification");
        fieldNames.add("endVerification");
        fieldNames.add("status");
        fieldNames.add("approved");
        fieldNames.add("attested");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public static final OsObjectSchemaInfo schemaInfo;
    public static final List<String> FIELD_NAMES;

    /**
     * The superclass constructor runs before this body, and proxyState has no initializer, so
     * proxyState must already be non-null by this point or the call throws NullPointerException.
     */
    public VisitRealmProxy() {
        proxyState.c();
    }

    /**
     * Copies the context held by the static BaseRealm.f_3 holder into this proxy. context.a goes
     * to proxyState.f_3, context.b to the Row in proxyState.d, context.c to columnInfo, context.d
     * to proxyState.g and context.e to the name list in proxyState.h. copyOrUpdate fills those
     * five context fields just before it calls new VisitRealmProxy(), so this proxy picks up
     * exactly the realm, row and column info chosen there.
     */
    @Override
    public void r() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        // The cast throws ClassCastException if the context holds column info built for another
        // class.
        this.columnInfo = (VisitColumnInfo)context.c;

        this.proxyState = new ProxyState<>(this);
        proxyState.f_3 = context.a;
        proxyState.d = context.b;
        proxyState.g = context.d;
        proxyState.h = context.e;
    }

    /**
     * Like every getter in this class, it calls proxyState.f_3.d() before touching the Row, then
     * returns the Row's value at softDeletedIndex as a boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$SoftDeleted() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.softDeletedIndex);
    }

    /**
     * There are two paths. When proxyState.c is true, the value goes through the Row's table, c(),
     * with the row index and a trailing true, or nothing is written at all if proxyState.g is
     * false. Otherwise proxyState.f_3.d() is called and the value is written through the Row
     * itself. The other boolean setters and realmSet$status have this same shape.
     */
    @Override
    public void realmSet$SoftDeleted(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            $row.c().o(columnInfo.softDeletedIndex, $row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.softDeletedIndex, value);
    }

    /**
     * When the Row's v check on startDateIndex is true, the getter returns null without calling t,
     * so a stored empty date reaches the caller as null.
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
     * Both paths split on null: the table path uses s for null and p for a date, and the Row path
     * uses e and x. The String setters split the same way, using t and a instead of p and x.
     */
    @Override
    public void realmSet$StartDate(Date value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            if (value == null) {
                $row.c().s(columnInfo.startDateIndex, $row.getIndex(), true);
            } else {
                $row.c().p(columnInfo.startDateIndex, $row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.startDateIndex);
        } else {
            proxyState.d.x(columnInfo.startDateIndex, value);
        }
    }

    @Override
    public String realmGet$ID() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.idIndex);
    }

    /**
     * ID is written only when the row is made, never through this setter. When proxyState.c is
     * true the method returns without writing, whatever proxyState.g says. Otherwise it calls
     * proxyState.f_3.d() and always throws RealmException. That is why copyOrUpdate never calls it
     * on a stored object and passes the ID to realm.n0 instead.
     */
    @Override
    public void realmSet$ID(String value) {
        if (proxyState.c) {
            // The primary key is left alone while the object is being built
            return;
        }
        proxyState.f_3.d();
        throw new io.realm.exceptions.RealmException("Primary key field 'ID' cannot be changed after object was created.");
    }

    /**
     * Builds the RealmList from the Row's OsList at personsIndex on the first call only. Later
     * calls return the same wrapper even if the stored list has changed size since, so reads go
     * through that one wrapper.
     */
    @Override
    public RealmList<Person> realmGet$Persons() {
        proxyState.f_3.d();
        // use the cached value if available
        if (personsRealmList != null) {
            return personsRealmList;
        } else {
            OsList osList = proxyState.d.q(columnInfo.personsIndex);
            personsRealmList = new RealmList<Person>(Person.class, osList, proxyState.f_3);
            return personsRealmList;
        }
    }

    /**
     * When proxyState.c is true, the setter stops if proxyState.g is false or "Persons" is in the
     * proxyState.h list. Otherwise, for a value whose m() is false, it builds a new list: null and
     * managed items are kept as they are, and each other Person is passed to realm.a0 and replaced
     * by realm.j0's result, each with a fresh empty HashMap. Unlike the value setters, this path
     * then falls through to the same list write as the normal path.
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
                final RealmList<Person> personsList = new RealmList<Person>();
                for (Person item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        personsList.add(item);
                    } else {
                        realm.a0(item);
                        personsList.add(realm.j0(item, false, new HashMap<RealmModel, RealmObjectProxy>()));
                    }
                }
                value = personsList;
            }
        }

        // After f_3.d() the list column is written through the Row's OsList. With value [p1, p2]
        // and a stored list of size 2, slot 0 gets p1's row index and slot 1 gets p2's. With a
        // stored list of size 3, nativeRemoveAll empties it and p1, p2 are appended in order. A
        // null value also empties the list and then returns.
        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.personsIndex);
        int objects = (value == null) ? 0 : value.size();
        if (value != null && objects == osList.c()) {
            // For lists of equal lengths, we need to set each element directly
            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                // proxyState.a runs on each element before its row index is read through m().d,
                // and each element is cast to RealmObjectProxy. By this point every element must
                // therefore be a proxy, which the proxyState.c path above ensures by replacing
                // plain Persons.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy)linkedObject).m().d.getIndex());
            }
        } else {
            // Remove all current objects and replace them with the new ones
            OsList.nativeRemoveAll(osList.f);
            if (value == null) {
                return;
            }

            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                proxyState.a(linkedObject);
                long rowIndex = ((RealmObjectProxy)linkedObject).m().d.getIndex();
                OsList.nativeAddRow(osList.f, rowIndex);
            }
        }
    }

    /**
     * String getters return the Row's value directly, with no v check like the one the Date
     * getters make. Whether a stored null comes back as null depends on what n returns.
     */
    @Override
    public String realmGet$Name() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.nameIndex);
    }

    /**
     * Same two-path shape and null split as realmSet$StartDate. Only the non-null calls differ: t
     * on the table and a on the Row, for a String instead of a Date.
     */
    @Override
    public void realmSet$Name(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            if (value == null) {
                $row.c().s(columnInfo.nameIndex, $row.getIndex(), true);
            } else {
                $row.c().t(columnInfo.nameIndex, $row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.nameIndex);
        } else {
            proxyState.d.a(columnInfo.nameIndex, value);
        }
    }

    @Override
    public Date realmGet$EndDate() {
        proxyState.f_3.d();
        if (proxyState.d.v(columnInfo.endDateIndex)) {
            return null;
        }
        return proxyState.d.t(columnInfo.endDateIndex);
    }

    @Override
    public void realmSet$EndDate(Date value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            if (value == null) {
                $row.c().s(columnInfo.endDateIndex, $row.getIndex(), true);
            } else {
                $row.c().p(columnInfo.endDateIndex, $row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.endDateIndex);
        } else {
            proxyState.d.x(columnInfo.endDateIndex, value);
        }
    }

    /**
     * Mirrors realmGet$Persons for the Actions column. actionsRealmList is cached apart from
     * personsRealmList, so each list column keeps its own wrapper.
     */
    @Override
    public RealmList<Action> realmGet$Actions() {
        proxyState.f_3.d();
        // use the cached value if available
        if (actionsRealmList != null) {
            return actionsRealmList;
        } else {
            OsList osList = proxyState.d.q(columnInfo.actionsIndex);
            actionsRealmList = new RealmList<Action>(Action.class, osList, proxyState.f_3);
            return actionsRealmList;
        }
    }

    /**
     * Same steps as realmSet$Persons, with "Actions" as the name checked in proxyState.h and
     * actionsIndex as the column. The two setters are kept line for line alike, so a change to how
     * one handles lists usually needs the same change in the other.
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
                final RealmList<Action> actionsList = new RealmList<Action>();
                for (Action item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        actionsList.add(item);
                    } else {
                        realm.a0(item);
                        actionsList.add(realm.j0(item, false, new HashMap<RealmModel, RealmObjectProxy>()));
                    }
                }
                value = actionsList;
            }
        }

        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.actionsIndex);
        int objects = (value == null) ? 0 : value.size();
        // Example: setting two Actions when one is stored takes the else branch, which removes the
        // stored one and appends both. Setting two when two are stored overwrites slots 0 and 1 in
        // place.
        if (value != null && objects == osList.c()) {
            // For lists of equal lengths, we need to set each element directly
            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy)linkedObject).m().d.getIndex());
            }
        } else {
            // Remove all current objects and replace them with the new ones
            OsList.nativeRemoveAll(osList.f);
            if (value == null) {
                return;
            }

            for (int i = 0; i < objects; i++) {
                Action linkedObject = value.get(i);
                proxyState.a(linkedObject);
                long rowIndex = ((RealmObjectProxy)linkedObject).m().d.getIndex();
                OsList.nativeAddRow(osList.f, rowIndex);
            }
        }
    }

    @Override
    public boolean realmGet$Done() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.doneIndex);
    }

    @Override
    public void realmSet$Done(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            $row.c().o(columnInfo.doneIndex, $row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.doneIndex, value);
    }

    @Override
    public String realmGet$ExceptionId() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.exceptionIdIndex);
    }

    @Override
    public void realmSet$ExceptionId(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            if (value == null) {
                $row.c().s(columnInfo.exceptionIdIndex, $row.getIndex(), true);
            } else {
                $row.c().t(columnInfo.exceptionIdIndex, $row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.exceptionIdIndex);
        } else {
            proxyState.d.a(columnInfo.exceptionIdIndex, value);
        }
    }

    /**
     * A single link, not a list. When the Row's d check on scheduleVisitIndex is true, the getter
     * returns null. Otherwise it calls proxyState.f_3.B with ScheduleVisit.class, the row index
     * the Row gives through k, false and an empty list. Nothing is cached in this class, so every
     * call goes back to B.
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
     * When proxyState.c is true, after the g and proxyState.h checks, a value that isn't managed
     * goes through realm.a0 and is replaced by realm.j0's result. Then null clears the link
     * through z, and any other value has its row index written through the table's q. The normal
     * path calls f_3.d() and uses z or o on the Row. In both paths proxyState.a runs on the value
     * before its row index is read.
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
                ScheduleVisit copy = realm.j0(value, false, new HashMap<RealmModel, RealmObjectProxy>());
                value = copy;
            }

            final Row $row = proxyState.d;
            if (value == null) {
                $row.z(columnInfo.scheduleVisitIndex);
                return;
            }
            proxyState.a(value);
            $row.c().q(columnInfo.scheduleVisitIndex, $row.getIndex(), ((RealmObjectProxy) value).m().d.getIndex(), true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.z(columnInfo.scheduleVisitIndex);
            return;
        }
        proxyState.a(value);
        proxyState.d.o(columnInfo.scheduleVisitIndex, ((RealmObjectProxy) value).m().d.getIndex());
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$GroupedVisit() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.groupedVisitIndex);
    }

    @Override
    public void realmSet$GroupedVisit(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            $row.c().o(columnInfo.groupedVisitIndex, $row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.groupedVisitIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isPlanned() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.isPlannedIndex);
    }

    @Override
    public void realmSet$isPlanned(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            $row.c().o(columnInfo.isPlannedIndex, $row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.isPlannedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$timeChanged() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.timeChangedIndex);
    }

    @Override
    public void realmSet$timeChanged(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            $row.c().o(columnInfo.timeChangedIndex, $row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.timeChangedIndex, value);
    }

    @Override
    public String realmGet$exceptionReason() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.exceptionReasonIndex);
    }

    @Override
    public void realmSet$exceptionReason(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            if (value == null) {
                $row.c().s(columnInfo.exceptionReasonIndex, $row.getIndex(), true);
            } else {
                $row.c().t(columnInfo.exceptionReasonIndex, $row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.exceptionReasonIndex);
        } else {
            proxyState.d.a(columnInfo.exceptionReasonIndex, value);
        }
    }

    @Override
    public String realmGet$department() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.departmentIndex);
    }

    @Override
    public void realmSet$department(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            if (value == null) {
                $row.c().s(columnInfo.departmentIndex, $row.getIndex(), true);
            } else {
                $row.c().t(columnInfo.departmentIndex, $row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.departmentIndex);
        } else {
            proxyState.d.a(columnInfo.departmentIndex, value);
        }
    }

    @Override
    public String realmGet$startVerification() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.startVerificationIndex);
    }

    @Override
    public void realmSet$startVerification(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            if (value == null) {
                $row.c().s(columnInfo.startVerificationIndex, $row.getIndex(), true);
            } else {
                $row.c().t(columnInfo.startVerificationIndex, $row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.startVerificationIndex);
        } else {
            proxyState.d.a(columnInfo.startVerificationIndex, value);
        }
    }

    @Override
    public String realmGet$endVerification() {
        proxyState.f_3.d();
        return (java.lang.String) proxyState.d.n(columnInfo.endVerificationIndex);
    }

    @Override
    public void realmSet$endVerification(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            if (value == null) {
                $row.c().s(columnInfo.endVerificationIndex, $row.getIndex(), true);
            } else {
                $row.c().t(columnInfo.endVerificationIndex, $row.getIndex(), value, true);
            }
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.endVerificationIndex);
        } else {
            proxyState.d.a(columnInfo.endVerificationIndex, value);
        }
    }

    /**
     * status is registered as INTEGER. The setter widens the int with (long) and the getter
     * narrows the result with (int), so any int round-trips unchanged: for example -5 is written
     * as -5L and read back as -5.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$status() {
        proxyState.f_3.d();
        return (int) proxyState.d.m(columnInfo.statusIndex);
    }

    /**
     * The table path passes the int straight to r, while the Row path widens it to long first.
     * Apart from that, the shape is the same as the boolean setters.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            $row.c().r(columnInfo.statusIndex, $row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.r(columnInfo.statusIndex, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$approved() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.approvedIndex);
    }

    @Override
    public void realmSet$approved(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            $row.c().o(columnInfo.approvedIndex, $row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.approvedIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$attested() {
        proxyState.f_3.d();
        return (boolean) proxyState.d.j(columnInfo.attestedIndex);
    }

    @Override
    public void realmSet$attested(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row $row = proxyState.d;
            $row.c().o(columnInfo.attestedIndex, $row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.attestedIndex, value);
    }

    /**
     * Returns a stored Visit in one of three ways. It returns newObject itself when newObject is a
     * proxy whose realm has the same h.f_3 string as this realm. It returns the cached result when
     * cache already maps newObject. Otherwise it returns a proxy filled by copying each field,
     * either into the row with the same ID when update is true and such a row exists, or into a
     * new row. Related Person, Action and ScheduleVisit objects go through their own proxies'
     * copyOrUpdate with the same cache map.
     */
    @SuppressWarnings("cast")
    public static Visit copyOrUpdate(Realm realm, Visit newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (newObject instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            // Only proxies whose state holds a non-null f_3 are checked here; a proxy with a null
            // f_3 falls through and is copied like a plain Visit.
            if (proxy.m().f_3 != null) {
                BaseRealm otherRealm = proxy.m().f_3;
                // The g comparison runs before the h.f_3 check and compares by reference. A proxy
                // from a realm with a different g therefore throws IllegalArgumentException even
                // when its h.f_3 string matches this realm's.
                if (otherRealm.g != realm.g) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h.f_3.equals(realm.h.f_3)) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        // The cache is checked before any table lookup, so a Visit reached a second time while the
        // same cache map is in use returns the first result instead of being copied again.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Visit) cachedRealmObject;
        }

        Visit realmObject = null;
        boolean canUpdate = update;
        // When update is true, the row is looked up by ID: a null ID goes through table.c and a
        // non-null one through table.d, both on the ID column index. A result of Table.NO_MATCH
        // turns canUpdate off, so the method goes on to create a new row instead.
        if (canUpdate) {
            Table table = realm.n.h(Visit.class);
            RealmSchema schema = realm.n;
            schema.a();
            long pkColumnIndex = ((VisitColumnInfo) schema.f.a(Visit.class)).idIndex;
            long rowIndex;
            String value = newObject.realmGet$ID();
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context fields are filled just before new VisitRealmProxy() so that r() can
                // pick them up. context.a() sits in the finally block, so it runs whether
                // construction succeeds or throws.
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.n;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(Visit.class);
                    List<String> excludeFields = Collections.emptyList();
                    context.a = realm;
                    context.b = row;
                    context.c = rowColumnInfo;
                    // r() copies context.d into proxyState.g and context.e into proxyState.h. This
                    // proxy therefore starts with g false and an empty exclusion list.
                    context.d = false;
                    context.e = excludeFields;
                    realmObject = new VisitRealmProxy();
                    // Cached before any field is copied, so nested copies that lead back to
                    // newObject link to this proxy instead of starting another update of the same
                    // row.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    context.a();
                }
            }
        }

        // Each setter call here writes into the row found above. ID is left out because
        // realmSet$ID throws outside the proxyState.c path, and the row already has this ID
        // anyway.
        if (canUpdate) {
            // Update the existing row in place
            realmObject.realmSet$SoftDeleted(newObject.realmGet$SoftDeleted());
            realmObject.realmSet$StartDate(newObject.realmGet$StartDate());
            RealmList<Person> personsList = newObject.realmGet$Persons();
            RealmList<Person> personsRealmList = realmObject.realmGet$Persons();

            // When the source list is non-null and the same size as the stored one, slots are
            // replaced by index. For sizes 3 against 2, or a null source, the stored list is
            // cleared and refilled, and a null source leaves it empty. Items not found in the
            // cache are copied through PersonRealmProxy.copyOrUpdate with update fixed to true.
            if (personsList != null && personsList.size() == personsRealmList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objects = personsList.size();
                for (int i = 0; i < objects; i++) {
                    Person personsItem = personsList.get(i);
                    Person cachePerson = (Person) cache.get(personsItem);
                    if (cachePerson != null) {
                        personsRealmList.set(i, cachePerson);
                    } else {
                        personsRealmList.set(i, PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                    }
                }
            } else {
                // Clear the list and copy all objects in personsList. Compare and update is not worth it.
                personsRealmList.clear();
                if (personsList != null) {
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachePerson = (Person) cache.get(personsItem);
                        if (cachePerson != null) {
                            personsRealmList.add(cachePerson);
                        } else {
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                        }
                    }
                }
            }
            realmObject.realmSet$Name(newObject.realmGet$Name());
            realmObject.realmSet$EndDate(newObject.realmGet$EndDate());
            RealmList<Action> actionsList = newObject.realmGet$Actions();
            RealmList<Action> actionsRealmList = realmObject.realmGet$Actions();

            // Same size test as for Persons. For example, 2 source Actions against 2 stored ones
            // are set in place, while 2 against 0 are appended after clear().
            if (actionsList != null && actionsList.size() == actionsRealmList.size()) {
                // For lists of equal lengths, we need to set each element directly
                int objects = actionsList.size();
                for (int i = 0; i < objects; i++) {
                    Action actionsItem = actionsList.get(i);
                    Action cacheAction = (Action) cache.get(actionsItem);
                    if (cacheAction != null) {
                        actionsRealmList.set(i, cacheAction);
                    } else {
                        actionsRealmList.set(i, ActionRealmProxy.copyOrUpdate(realm, actionsItem, true, cache));
                    }
                }
            } else {
                // Clear the list and copy all objects in actionsList. Compare and update is not worth it.
                actionsRealmList.clear();
                if (actionsList != null) {
                    for (int i = 0; i < actionsList.size(); i++) {
                        Action actionsItem = actionsList.get(i);
                        Action cacheAction = (Action) cache.get(actionsItem);
                        if (cacheAction != null) {
                            actionsRealmList.add(cacheAction);
                        } else {
                            actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, actionsItem, true, cache));
                        }
                    }
                }
            }
            realmObject.realmSet$Done(newObject.realmGet$Done());
            realmObject.realmSet$ExceptionId(newObject.realmGet$ExceptionId());

            // A null source unlinks the stored ScheduleVisit. Otherwise the row links to the
            // cached copy if there is one, or to a copy made by
            // ScheduleVisitRealmProxy.copyOrUpdate with update true.
            ScheduleVisit scheduleVisitObj = newObject.realmGet$scheduleVisit();
            if (scheduleVisitObj == null) {
                realmObject.realmSet$scheduleVisit(null);
            } else {
                ScheduleVisit cachescheduleVisit = (ScheduleVisit) cache.get(scheduleVisitObj);
                if (cachescheduleVisit != null) {
                    realmObject.realmSet$scheduleVisit(cachescheduleVisit);
                } else {
                    realmObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.copyOrUpdate(realm, scheduleVisitObj, true, cache));
                }
            }

            realmObject.realmSet$GroupedVisit(newObject.realmGet$GroupedVisit());
            realmObject.realmSet$isPlanned(newObject.realmGet$isPlanned());
            realmObject.realmSet$timeChanged(newObject.realmGet$timeChanged());
            realmObject.realmSet$exceptionReason(newObject.realmGet$exceptionReason());
            realmObject.realmSet$department(newObject.realmGet$department());
            realmObject.realmSet$startVerification(newObject.realmGet$startVerification());
            realmObject.realmSet$endVerification(newObject.realmGet$endVerification());
            realmObject.realmSet$status(newObject.realmGet$status());
            realmObject.realmSet$approved(newObject.realmGet$approved());
            realmObject.realmSet$attested(newObject.realmGet$attested());
        } else {
            // Create a new row and copy every field into it
            RealmObjectProxy cachedCopy = cache.get(newObject);
            if (cachedCopy != null) {
                realmObject = (Visit) cachedCopy;
            } else {
                // The ID is supplied here, at row creation, and nowhere else in this branch, since
                // realmSet$ID is never called on the new proxy. A null ID is passed on as it is.
                realmObject = realm.n0(Visit.class, newObject.realmGet$ID(), false, Collections.<String>emptyList());
                // Cached before the fields are filled, for the same reason as in the update path:
                // nested copies that reach newObject again link to this proxy.
                cache.put(newObject, (RealmObjectProxy) realmObject);

                realmObject.realmSet$SoftDeleted(newObject.realmGet$SoftDeleted());
                realmObject.realmSet$StartDate(newObject.realmGet$StartDate());

                // Unlike the update path, a null source list leaves the new row's list untouched.
                // A non-null one is cleared and then filled item by item, and here each nested
                // copy receives the caller's update flag rather than true.
                RealmList<Person> personsList = newObject.realmGet$Persons();
                if (personsList != null) {
                    RealmList<Person> personsRealmList = realmObject.realmGet$Persons();
                    personsRealmList.clear();
                    for (int i = 0; i < personsList.size(); i++) {
                        Person personsItem = personsList.get(i);
                        Person cachePerson = (Person) cache.get(personsItem);
                        if (cachePerson != null) {
                            personsRealmList.add(cachePerson);
                        } else {
                            personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, update, cache));
                        }
                    }
                }

                realmObject.realmSet$Name(newObject.realmGet$Name());
                realmObject.realmSet$EndDate(newObject.realmGet$EndDate());

                RealmList<Action> actionsList = newObject.realmGet$Actions();
                if (actionsList != null) {
                    RealmList<Action> actionsRealmList = realmObject.realmGet$Actions();
                    actionsRealmList.clear();
                    for (int i = 0; i < actionsList.size(); i++) {
                        Action actionsItem = actionsList.get(i);
                        Action cacheAction = (Action) cache.get(actionsItem);
                        if (cacheAction != null) {
                            actionsRealmList.add(cacheAction);
                        } else {
                            actionsRealmList.add(ActionRealmProxy.copyOrUpdate(realm, actionsItem, update, cache));
                        }
                    }
                }

                realmObject.realmSet$Done(newObject.realmGet$Done());
                realmObject.realmSet$ExceptionId(newObject.realmGet$ExceptionId());

                // As with the lists in this branch, a ScheduleVisit not found in the cache is
                // copied with the caller's update flag.
                ScheduleVisit scheduleVisitObj = newObject.realmGet$scheduleVisit();
                if (scheduleVisitObj == null) {
                    realmObject.realmSet$scheduleVisit(null);
                } else {
                    ScheduleVisit cachescheduleVisit = (ScheduleVisit) cache.get(scheduleVisitObj);
                    if (cachescheduleVisit != null) {
                        realmObject.realmSet$scheduleVisit(cachescheduleVisit);
                    } else {
                        realmObject.realmSet$scheduleVisit(ScheduleVisitRealmProxy.copyOrUpdate(realm, scheduleVisitObj, update, cache));
                    }
                }

                realmObject.realmSet$GroupedVisit(newObject.realmGet$GroupedVisit());
                realmObject.realmSet$isPlanned(newObject.realmGet$isPlanned());
                realmObject.realmSet$timeChanged(newObject.realmGet$timeChanged());
                realmObject.realmSet$exceptionReason(newObject.realmGet$exceptionReason());
                realmObject.realmSet$department(newObject.realmGet$department());
                realmObject.realmSet$startVerification(newObject.realmGet$startVerification());
                realmObject.realmSet$endVerification(newObject.realmGet$endVerification());
                realmObject.realmSet$status(newObject.realmGet$status());
                realmObject.realmSet$approved(newObject.realmGet$approved());
                realmObject.realmSet$attested(newObject.realmGet$attested());
            }
        }
        return realmObject;
    }

    /**
     * Builds a plain Visit from a stored one, following links down to maxDepth, and returns null
     * once currentDepth is past maxDepth. The cache maps each source to its copy and to the depth
     * stored in a. A copy made at the same or a smaller depth is returned as it is. A copy first
     * made deeper is refilled at the shallower depth so that more of its links are followed.
     * Example with maxDepth 2: a Visit first met at depth 2 gets null lists; met again at depth 1,
     * it is refilled with list items copied at depth 2.
     */
    public static Visit createDetachedCopy(Visit realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        // Check if object is already cached
        Visit unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new Visit();
            // Reference the Visit instance in the cache, so other relationships can find it
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Visit)cachedObject.b;
            }
            unmanagedObject = (Visit)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Visit unmanagedCopy = unmanagedObject;
        Visit realmSource = realmObject;
        unmanagedCopy.realmSet$SoftDeleted(realmSource.realmGet$SoftDeleted());
        unmanagedCopy.realmSet$StartDate(realmSource.realmGet$StartDate());
        unmanagedCopy.realmSet$ID(realmSource.realmGet$ID());

        // Deep copy of Persons
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$Persons(null);
        } else {
            RealmList<Person> managedPersonsList = realmSource.realmGet$Persons();
            RealmList<Person> unmanagedPersonsList = new RealmList<Person>();
            unmanagedCopy.realmSet$Persons(unmanagedPersonsList);
            int nextDepth = currentDepth + 1;
            // Each Person copy is made at currentDepth + 1 with the shared cache, so a Person
            // reached through several Visits maps to one plain copy, subject to the depth rule
            // above.
            int size = managedPersonsList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonRealmProxy.createDetachedCopy(managedPersonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedPersonsList.add(item);
            }
        }
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());
        unmanagedCopy.realmSet$EndDate(realmSource.realmGet$EndDate());

        // Deep copy of Actions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$Actions(null);
        } else {
            RealmList<Action> managedActionsList = realmSource.realmGet$Actions();
            RealmList<Action> unmanagedActionsList = new RealmList<Action>();
            unmanagedCopy.realmSet$Actions(unmanagedActionsList);
            int nextDepth = currentDepth + 1;
            int size = managedActionsList.size();
            for (int i = 0; i < size; i++) {
                Action item = ActionRealmProxy.createDetachedCopy(managedActionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedActionsList.add(item);
            }
        }
        unmanagedCopy.realmSet$Done(realmSource.realmGet$Done());
        unmanagedCopy.realmSet$ExceptionId(realmSource.realmGet$ExceptionId());

        // Deep copy of scheduleVisit
        unmanagedCopy.realmSet$scheduleVisit(ScheduleVisitRealmProxy.createDetachedCopy(realmSource.realmGet$scheduleVisit(), currentDepth + 1, maxDepth, cache));

        unmanagedCopy.realmSet$GroupedVisit(realmSource.realmGet$GroupedVisit());
        unmanagedCopy.realmSet$isPlanned(realmSource.realmGet$isPlanned());
        unmanagedCopy.realmSet$timeChanged(realmSource.realmGet$timeChanged());
        unmanagedCopy.realmSet$exceptionReason(realmSource.realmGet$exceptionReason());
        unmanagedCopy.realmSet$department(realmSource.realmGet$department());
        unmanagedCopy.realmSet$startVerification(realmSource.realmGet$startVerification());
        unmanagedCopy.realmSet$endVerification(realmSource.realmGet$endVerification());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$approved(realmSource.realmGet$approved());
        unmanagedCopy.realmSet$attested(realmSource.realmGet$attested());

        // unmanagedCopy and unmanagedObject are the same instance, so the object returned carries
        // every field set above, including a cached object that was refilled.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, before any getter runs.
     * Otherwise it lists the fields in schema order. Lists appear only as their size, for example
     * "RealmList<Person>[3]", and the link appears only as "ScheduleVisit" or "null". Each
     * nullable getter is called twice, once for the test and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Visit = proxy[");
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
     * Gives other code this proxy's state. copyOrUpdate and the list and link setters read another
     * object's realm and Row through m(), so it must return the state r() set.
     */
    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    /**
     * Combines the realm's h.f_3 string, the table name from k() and the row index in the usual
     * start-17, multiply-by-31 form. The 64-bit index is folded by XOR of its two halves, so
     * rowIndex 5 adds 5 and rowIndex 2^32 adds 1. Two proxies for the same row therefore hash
     * alike, matching equals.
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

    /**
     * Equal only to an object whose class is exactly VisitRealmProxy, not a plain Visit, and whose
     * h.f_3 string, table name and row index all match; two null strings count as equal. Field
     * values are never compared, so two rows holding identical data are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (VisitRealmProxy.class != o.getClass()) return false;

        VisitRealmProxy aVisit = (VisitRealmProxy)o;

        String path = proxyState.f_3.h.f_3;
        String otherPath = aVisit.proxyState.f_3.h.f_3;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d.c().k();
        String otherTableName = aVisit.proxyState.d.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d.getIndex() != aVisit.proxyState.d.getIndex()) return false;

        return true;
    }
}
