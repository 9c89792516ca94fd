/*
 * Maps an Activity model onto rows of a Realm "Activity" table with seven fields: StartDate,
 * StopDate, Id, ActivityType, Name, personnelActivity and department. ActivityColumnInfo turns
 * field names into column indexes, and the static block lists the schema and field names that this
 * proxy expects. Every accessor reads or writes the current row through proxyState, using those
 * indexes. The static copy paths move an unmanaged or foreign Activity into a Realm, reusing the
 * row with the same Id when an update is asked for. createDetachedCopy goes the other way,
 * building plain Activity objects to a bounded depth.
 */
package app.data.realm;

import io.realm.RealmFieldType;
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
import io.realm.RealmModel;
import io.realm.BaseRealm;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.PersonnelActivity;

@SuppressWarnings("all")
public class ActivityRealmProxy extends Activity
        implements RealmObjectProxy, ActivityRealmProxyInterface {

    /**
     * Holds one column index per Activity field, each looked up by field name in the "Activity"
     * object schema; super(7) must match the seven fields resolved below.
     */
    public static final class ActivityColumnInfo extends ColumnInfo {

        public long startDateIndex;

        public long stopDateIndex;

        public long idIndex;

        public long activityTypeIndex;

        public long nameIndex;

        public long personnelActivityIndex;

        public long departmentIndex;

        public ActivityColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Activity");
            this.startDateIndex = b("StartDate", objectSchemaInfo);
            this.stopDateIndex = b("StopDate", objectSchemaInfo);
            this.idIndex = b("Id", objectSchemaInfo);
            this.activityTypeIndex = b("ActivityType", objectSchemaInfo);
            this.nameIndex = b("Name", objectSchemaInfo);
            this.personnelActivityIndex = b("personnelActivity", objectSchemaInfo);
            this.departmentIndex = b("department", objectSchemaInfo);
        }

        /**
         * Copies all seven indexes from src to dst; both arguments must be ActivityColumnInfo or
         * the casts throw ClassCastException, and a new field needs a line here as well as in the
         * constructor.
         */
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final ActivityColumnInfo srcInfo = (ActivityColumnInfo) src;
            final ActivityColumnInfo dstInfo = (ActivityColumnInfo) dst;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.stopDateIndex = srcInfo.stopDateIndex;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.activityTypeIndex = srcInfo.activityTypeIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.personnelActivityIndex = srcInfo.personnelActivityIndex;
            dstInfo.departmentIndex = srcInfo.departmentIndex;
        }
    }

    public ActivityColumnInfo columnInfo;

    public ProxyState<Activity> proxyState;

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public static final List<String> FIELD_NAMES;
    static {
        // Id is the only scalar given true, true where the others pass false, false, and the copy
        // code below uses it as the primary key column; personnelActivity is the one field given a
        // target class, PersonnelActivity, with type OBJECT.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Activity", 7, 0);
        builder.c("StartDate", RealmFieldType.DATE, false, false, false);
        builder.c("StopDate", RealmFieldType.DATE, false, false, false);
        builder.c("Id", RealmFieldType.STRING, true, true, false);
        builder.c("ActivityType", RealmFieldType.STRING, false, false, false);
        builder.c("Name", RealmFieldType.STRING, false, false, false);
        builder.b("personnelActivity", RealmFieldType.OBJECT, "PersonnelActivity");
        builder.c("department", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.d();

        // Same seven names in the same order as the schema above, wrapped unmodifiable so callers
        // cannot change the shared list.
        List<String> fieldNames = new ArrayList<String>(7);
        fieldNames.add("StartDate");
        fieldNames.add("StopDate");
        fieldNames.add("Id");
        fieldNames.add("ActivityType");
        fieldNames.add("Name");
        fieldNames.add("personnelActivity");
        fieldNames.add("department");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Relies on proxyState having been assigned before this body runs; r() is the method here that
     * assigns it, and without it this line throws NullPointerException.
     */
    public ActivityRealmProxy() {
        proxyState.c();
    }

    /**
     * Returns at once if proxyState is already set, so repeated calls keep the first state;
     * otherwise it takes realm, row, column info and the two flags from the thread-local context
     * in BaseRealm.f_3, which copy() fills before it constructs a proxy.
     */
    @Override
    public void r() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        this.columnInfo = (ActivityColumnInfo) context.c;
        this.proxyState = new ProxyState<Activity>(this);
        proxyState.f_3 = context.a;
        proxyState.d = context.b;
        proxyState.g = context.d;
        proxyState.h = context.e;
    }

    /**
     * Every accessor below first calls proxyState.f_3.d() before touching the row; dates come back
     * as null when v reports true for the column, otherwise the value from t is cast to Date.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$StartDate() {
        proxyState.f_3.d();
        if (proxyState.d.v(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.d.t(columnInfo.startDateIndex);
    }

    /**
     * Setters have two paths chosen by proxyState.c: while it is set, nothing is written unless
     * proxyState.g is true, and writes go through the row's table with a trailing true; otherwise
     * proxyState.f_3.d() runs first and the row is written directly.
     */
    @Override
    public void realmSet$StartDate(Date value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            // Null is written by its own call in both paths, so a null Date clears the column
            // rather than reaching p or x.
            if (value == null) {
                row.c().s(columnInfo.startDateIndex, row.getIndex(), true);
            } else {
                row.c().p(columnInfo.startDateIndex, row.getIndex(), value, true);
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
    @SuppressWarnings("cast")
    public Date realmGet$StopDate() {
        proxyState.f_3.d();
        if (proxyState.d.v(columnInfo.stopDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.d.t(columnInfo.stopDateIndex);
    }

    @Override
    public void realmSet$StopDate(Date value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.stopDateIndex, row.getIndex(), true);
            } else {
                row.c().p(columnInfo.stopDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.stopDateIndex);
        } else {
            proxyState.d.x(columnInfo.stopDateIndex, value);
        }
    }

    /**
     * Strings are returned straight from n without a separate null check, unlike the Date getters.
     */
    @Override
    public String realmGet$Id() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.idIndex);
    }

    /**
     * Id never changes through this setter: while proxyState.c is set the call is dropped, and
     * after that every call throws RealmException, even if the value is unchanged.
     */
    @Override
    public void realmSet$Id(String value) {
        if (proxyState.c) {
            // Primary key values are ignored while the object is under construction.
            return;
        }

        proxyState.f_3.d();
        throw new io.realm.exceptions.RealmException("Primary key field 'Id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$ActivityType() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.activityTypeIndex);
    }

    @Override
    public void realmSet$ActivityType(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.activityTypeIndex, row.getIndex(), true);
            } else {
                row.c().t(columnInfo.activityTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.activityTypeIndex);
        } else {
            proxyState.d.a(columnInfo.activityTypeIndex, value);
        }
    }

    @Override
    public String realmGet$Name() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$Name(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.c().t(columnInfo.nameIndex, row.getIndex(), value, true);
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

    /**
     * A link is null when d reports true for the column; otherwise the linked PersonnelActivity is
     * built by B from the index that k returns.
     */
    @Override
    public PersonnelActivity realmGet$personnelActivity() {
        proxyState.f_3.d();
        if (proxyState.d.d(columnInfo.personnelActivityIndex)) {
            return null;
        }
        return proxyState.f_3.B(PersonnelActivity.class, proxyState.d.k(columnInfo.personnelActivityIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$personnelActivity(PersonnelActivity value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            // Skips the write when "personnelActivity" is in proxyState.h, the list taken from
            // context.e; copy() passes an empty list, so its proxies never skip here.
            if (proxyState.h.contains("personnelActivity")) {
                return;
            }
            // The cast to RealmObjectProxy below needs a proxy, so an unmanaged value is first
            // passed to realm.a0 and then replaced by what realm.j0 returns.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.f_3;
                realm.a0(value);
                value = realm.j0(value, false, new HashMap<>());
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.z(columnInfo.personnelActivityIndex);
            } else {
                // Both paths pass the value to proxyState.a before linking, then store the row
                // index read from the value's own proxy state.
                proxyState.a(value);
                row.c().q(columnInfo.personnelActivityIndex, row.getIndex(), ((RealmObjectProxy) value).m().d.getIndex(), true);
            }
            return;
        }

        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.z(columnInfo.personnelActivityIndex);
            return;
        }
        proxyState.a(value);
        proxyState.d.o(columnInfo.personnelActivityIndex, ((RealmObjectProxy) value).m().d.getIndex());
    }

    @Override
    public String realmGet$department() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.departmentIndex);
    }

    @Override
    public void realmSet$department(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            final Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.departmentIndex, row.getIndex(), true);
            } else {
                row.c().t(columnInfo.departmentIndex, row.getIndex(), value, true);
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

    /**
     * Copies newObject into realm. With update true and a row whose Id matches, a proxy over that
     * row is built and update() overwrites its other fields; otherwise a new row is made. Example:
     * update true, Id "A1" absent, so rowIndex is -1, canUpdate turns false and a new "A1" row is
     * created, with the nested PersonnelActivity still copied with update true.
     */
    public static Activity copy(Realm realm, Activity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Activity) cachedRealmObject;
        }

        Activity realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.n.h(Activity.class);
            realm.n.a();
            long pkColumnIndex = ((ActivityColumnInfo) realm.n.f.a(Activity.class)).idIndex;
            String primaryKeyValue = newObject.realmGet$Id();
            long rowIndex;
            // A null primary key needs its own lookup, c, instead of d with a value.
            if (primaryKeyValue == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex != -1L) {
                // The context must hold realm, row, column info, false and an empty list before
                // the constructor runs, because r() reads them from this thread-local when the
                // proxy is made.
                final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
                try {
                    UncheckedRow row = table.m(rowIndex);
                    realm.n.a();
                    ColumnInfo activityColumnInfo = realm.n.f.a(Activity.class);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = activityColumnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String>emptyList();
                    realmObject = new ActivityRealmProxy();
                    // Caching before update() means a nested reference back to newObject resolves
                    // to this proxy instead of copying again.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    // Called in finally, so it runs whether or not building the proxy throws.
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, newObject, cache);
        } else {
            // No matching row: create a new object with the primary key and copy the remaining fields.
            cachedRealmObject = cache.get(newObject);
            if (cachedRealmObject != null) {
                return (Activity) cachedRealmObject;
            } else {
                // The row is created with its Id up front, since the Id setter refuses later
                // changes.
                Activity realmCopy = realm.n0(Activity.class, newObject.realmGet$Id(), false, Collections.<String>emptyList());
                // Caching the new copy before the link is copied stops a cycle that leads back to
                // newObject from recursing forever: the nested copy finds realmCopy in the cache.
                cache.put(newObject, (RealmObjectProxy) realmCopy);

                realmCopy.realmSet$StartDate(newObject.realmGet$StartDate());
                realmCopy.realmSet$StopDate(newObject.realmGet$StopDate());
                realmCopy.realmSet$ActivityType(newObject.realmGet$ActivityType());
                realmCopy.realmSet$Name(newObject.realmGet$Name());

                PersonnelActivity personnelActivityObj = newObject.realmGet$personnelActivity();
                if (personnelActivityObj == null) {
                    realmCopy.realmSet$personnelActivity(null);
                } else {
                    PersonnelActivity cachepersonnelActivity = (PersonnelActivity) cache.get(personnelActivityObj);
                    if (cachepersonnelActivity != null) {
                        realmCopy.realmSet$personnelActivity(cachepersonnelActivity);
                    } else {
                        // Passes the caller's update flag on to the nested object, unlike
                        // update(), which always passes true.
                        realmCopy.realmSet$personnelActivity(PersonnelActivityRealmProxy.copyOrUpdate(realm, personnelActivityObj, update, cache));
                    }
                }
                realmCopy.realmSet$department(newObject.realmGet$department());
                return realmCopy;
            }
        }
    }

    /**
     * Throws when the object is already managed by a Realm whose g differs from this realm's, and
     * returns the object unchanged when its realm's h.f_3 string equals this realm's; only then is
     * the cache consulted and a copy made.
     */
    public static Activity copyOrUpdate(Realm realm, Activity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m().f_3 != null && ((RealmObjectProxy) object).m().f_3.g != realm.g) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).m().f_3 != null && ((RealmObjectProxy) object).m().f_3.h.f_3.equals(realm.h.f_3)) {
            return object;
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Activity) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Builds a plain Activity, returning null once currentDepth passes maxDepth. Example: maxDepth
     * 1 copies the Activity at depth 0 and its PersonnelActivity at depth 1, and anything that
     * object links to gets depth 2 and becomes null.
     */
    public static Activity createDetachedCopy(Activity realmObject, int currentDepth, int maxDepth,
                                              Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Activity standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Activity();
            // The cache records the depth each object was first met at, so shared or cyclic
            // references map to one plain object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Activity) cachedObject.b;
            }
            // Met again at a shallower depth, the same plain object is refilled and its recorded
            // depth lowered, so its links are copied further down.
            standaloneObject = (Activity) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        standaloneObject.realmSet$StartDate(realmObject.realmGet$StartDate());
        standaloneObject.realmSet$StopDate(realmObject.realmGet$StopDate());
        standaloneObject.realmSet$Id(realmObject.realmGet$Id());
        standaloneObject.realmSet$ActivityType(realmObject.realmGet$ActivityType());
        standaloneObject.realmSet$Name(realmObject.realmGet$Name());

        // Create standalone object and the nested RealmObjects for Activity.personnelActivity
        standaloneObject.realmSet$personnelActivity(PersonnelActivityRealmProxy.createDetachedCopy(realmObject.realmGet$personnelActivity(), currentDepth + 1, maxDepth, cache));

        standaloneObject.realmSet$department(realmObject.realmGet$department());
        return standaloneObject;
    }

    /**
     * Overwrites every field except Id on an existing realmObject; a nested PersonnelActivity not
     * yet in the cache is copied or updated with update true.
     */
    static Activity update(Realm realm, Activity realmObject, Activity newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$StartDate(newObject.realmGet$StartDate());
        realmObject.realmSet$StopDate(newObject.realmGet$StopDate());
        realmObject.realmSet$ActivityType(newObject.realmGet$ActivityType());
        realmObject.realmSet$Name(newObject.realmGet$Name());
        PersonnelActivity personnelActivityObj = newObject.realmGet$personnelActivity();
        if (personnelActivityObj == null) {
            realmObject.realmSet$personnelActivity(null);
        } else {
            PersonnelActivity cachepersonnelActivity = (PersonnelActivity) cache.get(personnelActivityObj);
            if (cachepersonnelActivity != null) {
                realmObject.realmSet$personnelActivity(cachepersonnelActivity);
            } else {
                realmObject.realmSet$personnelActivity(PersonnelActivityRealmProxy.copyOrUpdate(realm, personnelActivityObj, true, cache));
            }
        }
        realmObject.realmSet$department(newObject.realmGet$department());
        return realmObject;
    }

    /**
     * Prints "Invalid object" for an invalid proxy; otherwise each field in schema order as
     * {Name:value}, with null shown as "null" and a set link shown only as "PersonnelActivity",
     * not its contents.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Activity = proxy[");
        stringBuilder.append("{StartDate:");
        stringBuilder.append(realmGet$StartDate() != null ? realmGet$StartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StopDate:");
        stringBuilder.append(realmGet$StopDate() != null ? realmGet$StopDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Id:");
        stringBuilder.append(realmGet$Id() != null ? realmGet$Id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ActivityType:");
        stringBuilder.append(realmGet$ActivityType() != null ? realmGet$ActivityType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Name:");
        stringBuilder.append(realmGet$Name() != null ? realmGet$Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personnelActivity:");
        stringBuilder.append(realmGet$personnelActivity() != null ? "PersonnelActivity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{department:");
        stringBuilder.append(realmGet$department() != null ? realmGet$department() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals() compares, so equal proxies share a hash. Example:
     * realmName and tableName null, rowIndex 5 gives 17*31 = 527, then 527*31 = 16337, plus 5 =
     * 16342; the xor folds the high 32 bits of the index into the int.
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
     * Two proxies are equal only if they have the same class, the same realm string from h.f_3,
     * the same table name and the same row index; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ActivityRealmProxy.class != o.getClass()) return false;

        ActivityRealmProxy aActivity = (ActivityRealmProxy)o;

        String path = proxyState.f_3.h.f_3;
        String otherPath = aActivity.proxyState.f_3.h.f_3;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d.c().k();
        String otherTableName = aActivity.proxyState.d.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d.getIndex() != aActivity.proxyState.d.getIndex()) return false;

        return true;
    }

}
