/*
 * Backs the Department model with a row in a Realm database, so reads and writes of id, name and
 * four link lists go straight to that row through proxyState.row and the column indices in
 * columnInfo. r() binds both fields from the thread-local BaseRealm.objectContext, so that context
 * must be filled before a proxy is used. The static block declares the expected schema: six stored
 * properties plus two computed backlinks from TBDN and LockInfo. copyOrUpdate, copy and update
 * move an unmanaged object graph into a Realm, and createDetachedCopy builds an unmanaged copy
 * down to a given depth. All of them share a cache map across recursive calls into the other
 * proxies.
 */
package app.data.realm;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.data.models.TBDN;

/**
 * Proxy class for schema: Department
 */
@SuppressWarnings("all")
public class DepartmentRealmProxy extends Department
    implements RealmObjectProxy, RealmGroup {

    /**
     * Holds the column index of each persisted Department property, looked up by name in the
     * Department object schema. Every getter and setter below uses these indices to address a
     * column of the bound row.
     */
    public static final class DepartmentColumnInfo extends ColumnInfo {
        /**
         * Each index is filled once in the constructor and changes afterwards only when c() copies
         * it from another DepartmentColumnInfo.
         */
        public long idIndex;
        public long personsIndex;
        public long nameIndex;
        public long modulesIndex;
        public long rolesIndex;
        public long inactivesIndex;

        public DepartmentColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 matches the six persisted properties registered below; the two backlinks get
            // no index field.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Department");
            // Each addColumnDetails call returns the index that the named column has in the
            // schema, so a property renamed in the schema must also be renamed here.
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.personsIndex = addColumnDetails("persons", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", objectSchemaInfo);
            this.modulesIndex = addColumnDetails("modules", objectSchemaInfo);
            this.rolesIndex = addColumnDetails("roles", objectSchemaInfo);
            this.inactivesIndex = addColumnDetails("inactives", objectSchemaInfo);
            // Registers the computed "TBDNs" property as the set of TBDN objects whose
            // "department" field links to this Department, and "locks" the same way for LockInfo.
            addBacklinkDetails(schemaInfo, "TBDNs", "TBDN", "department");
            addBacklinkDetails(schemaInfo, "locks", "LockInfo", "department");
        }

        // Copies the column indices from src to dst.
        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is a ColumnInfo for some
            // other type, so only pairs of DepartmentColumnInfo may be passed.
            final DepartmentColumnInfo srcInfo = (DepartmentColumnInfo) src;
            final DepartmentColumnInfo dstInfo = (DepartmentColumnInfo) dst;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.personsIndex = srcInfo.personsIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.modulesIndex = srcInfo.modulesIndex;
            dstInfo.rolesIndex = srcInfo.rolesIndex;
            dstInfo.inactivesIndex = srcInfo.inactivesIndex;
        }
    }

    /**
     * The schema this proxy expects the Realm file to have for Department, built once when the
     * class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Only the six persisted names are listed, without the backlinks, and the list cannot be
     * changed after the static block builds it.
     */
    public static final List<String> fieldNames;

    static {
        // Sizes the builder for 6 persisted and 2 computed properties, which is exactly what the
        // calls below add.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Department", 6, 2);
        // The flags are primary key, indexed and required: id is the indexed primary key and may
        // be null because it is not required.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedLinkProperty("persons", RealmFieldType.LIST, "Person");
        // name is neither primary key nor indexed, and is nullable.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("modules", RealmFieldType.LIST, "RealmModule");
        builder.addPersistedLinkProperty("roles", RealmFieldType.LIST, "RealmRole");
        builder.addPersistedLinkProperty("inactives", RealmFieldType.LIST, "Person");
        // Computed properties hold no data of their own; they are worked out from the "department"
        // link in TBDN and LockInfo.
        builder.addComputedLinkProperty("TBDNs", "TBDN", "department");
        builder.addComputedLinkProperty("locks", "LockInfo", "department");
        expectedObjectSchemaInfo = builder.build();
        List<String> names = new ArrayList<String>(6);
        names.add("id");
        names.add("persons");
        names.add("name");
        names.add("modules");
        names.add("roles");
        names.add("inactives");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Set only in r(), from the context's column info; until then the getters and setters cannot
     * work because they dereference it.
     */
    public DepartmentColumnInfo columnInfo;
    /**
     * Stays null until r() runs; r() tests for null so that it binds the proxy only once.
     */
    public ProxyState<Department> proxyState;
    /**
     * Lazy caches filled on the first call to the matching getter, so later calls return the same
     * RealmList instance over the same OsList.
     */
    public RealmList<Person> personsList;
    public RealmList<RealmModule> modulesList;
    public RealmList<RealmRole> rolesList;
    public RealmList<Person> inactivesList;
    /**
     * Lazy caches for the two backlink results, created on the first call to realmGet$TBDNs or
     * realmGet$locks.
     */
    public RealmResults<TBDN> tbdNsList;
    public RealmResults<LockInfo> locksList;

    public DepartmentRealmProxy() {
        proxyState.c();
    }

    // Binds this proxy to the object context of the current thread.
    @Override
    public void r() {
        // Once bound, the proxy keeps its first realm and row even if the context changes later.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so the caller on this same thread must fill realm, row,
        // columnInfo, acceptDefaultValue and excludeFields before this runs, as copyOrUpdate does.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (DepartmentColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<Department>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    /**
     * Reads the value from the row on every call; unlike the list getters, nothing is cached here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.realm.d();
        return (java.lang.String) proxyState.row.n(columnInfo.idIndex);
    }

    /**
     * The primary key is never changed through this setter; its value comes from the
     * object-creation call in copy instead.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.underConstruction) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.realm.d();
        // Outside construction every call throws, even when the new value equals the current id,
        // so code that syncs fields must skip id.
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * The first call wraps the row's persons link list in a RealmList and stores it in
     * personsList. Later calls return that same wrapper, which still reads through to the row.
     */
    @Override
    public RealmList<Person> realmGet$persons() {
        proxyState.realm.d();
        // use the cached value if available
        if (personsList != null) {
            return personsList;
        } else {
            OsList osList = proxyState.row.q(columnInfo.personsIndex);
            personsList = new RealmList<Person>(Person.class, osList, proxyState.realm);
            return personsList;
        }
    }

    /**
     * During construction the value is written only if acceptDefaultValue is true and "persons" is
     * not in excludeFields; each rejected case returns without touching the row. Outside
     * construction the row's list is always rewritten to match value.
     */
    @Override
    public void realmSet$persons(RealmList<Person> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("persons")) {
                return;
            }

            // A null value skips the conversion and goes on to the rewrite below, which then
            // leaves the list empty.
            if (value != null) {
                // if the list contains unmanaged RealmObjects, convert them to managed.
                if (!value.m()) {
                    Realm realm = (Realm) proxyState.realm;
                    final RealmList<Person> original = value;
                    value = new RealmList<Person>();
                    for (Person item : original) {
                        // Null items and items that are already managed are kept as they are;
                        // every other item is replaced by the object that j0 returns after a0 is
                        // called on it.
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            realm.a0(item);
                            value.add(realm.j0(item, false, new HashMap<>()));
                        }
                    }
                }
            }
        }

        proxyState.realm.d();
        OsList links = proxyState.row.q(columnInfo.personsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == links.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);

                // The link stores the target's row index, so every item must be a RealmObjectProxy
                // bound to a row; the cast fails on any other object.
                links.b(i, ((RealmObjectProxy) linkedObject).m().row.getIndex());
            }
        } else {
            // The list is cleared before the null check, so setting null leaves an empty list
            // rather than keeping the old links.
            OsList.nativeRemoveAll(links.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Links are appended in the order of value, which keeps the source order in the
                // stored list.
                OsList.nativeAddRow(links.nativePtr, ((RealmObjectProxy) linkedObject).m().row.getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.realm.d();
        return (java.lang.String) proxyState.row.n(columnInfo.nameIndex);
    }

    /**
     * name is a plain nullable string column, so unlike the list setters there is no excludeFields
     * check and no conversion of linked objects.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            final Row row = proxyState.row;
            // During construction a null value and a non-null value go through two different table
            // calls on this row. The return stops the normal write path below from running as
            // well.
            if (value == null) {
                row.c().s(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.c().t(columnInfo.nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.realm.d();
        // Outside construction a null value takes its own row call and returns early; any other
        // string is written by row.a.
        if (value == null) {
            proxyState.row.e(columnInfo.nameIndex);
            return;
        }
        proxyState.row.a(columnInfo.nameIndex, value);
    }

    /**
     * Same caching as realmGet$persons, but over the modules column and typed as RealmModule.
     */
    @Override
    public RealmList<RealmModule> realmGet$modules() {
        proxyState.realm.d();
        // use the cached value if available
        if (modulesList != null) {
            return modulesList;
        } else {
            OsList osList = proxyState.row.q(columnInfo.modulesIndex);
            modulesList = new RealmList<RealmModule>(RealmModule.class, osList, proxyState.realm);
            return modulesList;
        }
    }

    /**
     * Follows the same steps as realmSet$persons for the modules column; the field name checked in
     * excludeFields is "modules".
     */
    @Override
    public void realmSet$modules(RealmList<RealmModule> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("modules")) {
                return;
            }

            if (value != null) {
                // if the list contains unmanaged RealmObjects, convert them to managed.
                if (!value.m()) {
                    Realm realm = (Realm) proxyState.realm;
                    final RealmList<RealmModule> original = value;
                    value = new RealmList<RealmModule>();
                    for (RealmModule item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            realm.a0(item);
                            value.add(realm.j0(item, false, new HashMap<>()));
                        }
                    }
                }
            }
        }

        proxyState.realm.d();
        OsList links = proxyState.row.q(columnInfo.modulesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == links.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);

                links.b(i, ((RealmObjectProxy) linkedObject).m().row.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(links.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(links.nativePtr, ((RealmObjectProxy) linkedObject).m().row.getIndex());
            }
        }
    }

    /**
     * Same caching as realmGet$persons, but over the roles column and typed as RealmRole.
     */
    @Override
    public RealmList<RealmRole> realmGet$roles() {
        proxyState.realm.d();
        // use the cached value if available
        if (rolesList != null) {
            return rolesList;
        } else {
            OsList osList = proxyState.row.q(columnInfo.rolesIndex);
            rolesList = new RealmList<RealmRole>(RealmRole.class, osList, proxyState.realm);
            return rolesList;
        }
    }

    /**
     * Follows the same steps as realmSet$persons for the roles column; the field name checked in
     * excludeFields is "roles".
     */
    @Override
    public void realmSet$roles(RealmList<RealmRole> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("roles")) {
                return;
            }

            if (value != null) {
                // if the list contains unmanaged RealmObjects, convert them to managed.
                if (!value.m()) {
                    Realm realm = (Realm) proxyState.realm;
                    final RealmList<RealmRole> original = value;
                    value = new RealmList<RealmRole>();
                    for (RealmRole item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            realm.a0(item);
                            value.add(realm.j0(item, false, new HashMap<>()));
                        }
                    }
                }
            }
        }

        proxyState.realm.d();
        OsList links = proxyState.row.q(columnInfo.rolesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == links.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);

                links.b(i, ((RealmObjectProxy) linkedObject).m().row.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(links.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(links.nativePtr, ((RealmObjectProxy) linkedObject).m().row.getIndex());
            }
        }
    }

    /**
     * inactives links to Person like persons does, but it is a separate column with its own cache,
     * so the same Person can appear in both lists.
     */
    @Override
    public RealmList<Person> realmGet$inactives() {
        proxyState.realm.d();
        // use the cached value if available
        if (inactivesList != null) {
            return inactivesList;
        } else {
            OsList osList = proxyState.row.q(columnInfo.inactivesIndex);
            inactivesList = new RealmList<Person>(Person.class, osList, proxyState.realm);
            return inactivesList;
        }
    }

    /**
     * Follows the same steps as realmSet$persons for the inactives column; the field name checked
     * in excludeFields is "inactives".
     */
    @Override
    public void realmSet$inactives(RealmList<Person> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }

            if (proxyState.excludeFields.contains("inactives")) {
                return;
            }

            if (value != null) {
                // if the list contains unmanaged RealmObjects, convert them to managed.
                if (!value.m()) {
                    Realm realm = (Realm) proxyState.realm;
                    final RealmList<Person> original = value;
                    value = new RealmList<Person>();
                    for (Person item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            realm.a0(item);
                            value.add(realm.j0(item, false, new HashMap<>()));
                        }
                    }
                }
            }
        }

        proxyState.realm.d();
        OsList links = proxyState.row.q(columnInfo.inactivesIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == links.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);

                links.b(i, ((RealmObjectProxy) linkedObject).m().row.getIndex());
            }
        } else {
            OsList.nativeRemoveAll(links.nativePtr);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                OsList.nativeAddRow(links.nativePtr, ((RealmObjectProxy) linkedObject).m().row.getIndex());
            }
        }
    }

    /**
     * The first call creates live results of the TBDN objects whose "department" field points at
     * this row, and later calls return the same cached RealmResults.
     */
    @Override
    public RealmResults<TBDN> realmGet$TBDNs() {
        proxyState.realm.d();
        proxyState.row.g();
        if (tbdNsList == null) {
            tbdNsList = RealmResults.createBacklinkResults(proxyState.realm, proxyState.row, TBDN.class, "department");
        }
        return tbdNsList;
    }

    /**
     * Works like realmGet$TBDNs, but over LockInfo objects whose "department" field points at this
     * row.
     */
    @Override
    public RealmResults<LockInfo> realmGet$locks() {
        proxyState.realm.d();
        proxyState.row.g();
        if (locksList == null) {
            locksList = RealmResults.createBacklinkResults(proxyState.realm, proxyState.row, LockInfo.class, "department");
        }
        return locksList;
    }

    /**
     * Returns a managed Department for object. An object already managed by this same Realm file
     * on this thread is returned unchanged. With update true and a matching primary key, the
     * existing row is overwritten by update. Otherwise copy creates a new object. The cache maps
     * each source object to its managed result across the whole recursive copy.
     */
    public static Department copyOrUpdate(Realm realm, Department object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.m().realm != null) {
                BaseRealm otherRealm = cachedRealmObject.m().realm;
                // A managed object from a Realm on another thread is rejected before any lookup or
                // write happens.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different canonical path means another Realm file, so the
                // object falls through and is copied into this one.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A hit means this source object was already handled earlier in the same copy, for example
        // through a link cycle, and its managed result is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Department) cachedRealmObject;
        }

        Department realmObject = null;
        boolean canUpdate = update;
        // A primary-key lookup happens only when the caller asked for update; with update false
        // the code goes straight to copy.
        if (canUpdate) {
            Table table = realm.schema.h(Department.class);
            realm.schema.a();
            DepartmentColumnInfo columnInfo = (DepartmentColumnInfo) realm.schema.columnIndices.a(Department.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.realmGet$id();
            long rowIndex;
            // A null id and a non-null id use different table lookups, since id is a nullable
            // primary key.
            if (value == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, value);
            }
            // A result of -1L sends the object to copy instead of update.
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    realm.schema.a();
                    ColumnInfo rowColumnInfo = realm.schema.columnIndices.a(Department.class);
                    // r() reads these context fields when it binds the new proxy to the found row;
                    // acceptDefaultValue false and no excluded fields apply to that binding.
                    objectContext.realm = realm;
                    objectContext.row = row;
                    objectContext.columnInfo = rowColumnInfo;
                    objectContext.acceptDefaultValue = false;
                    objectContext.excludeFields = Collections.<String>emptyList();
                    realmObject = new DepartmentRealmProxy();
                    // The existing row is cached under the source before update recurses, so links
                    // that lead back to this object resolve to it instead of recursing again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Placed in finally so it runs even if building the proxy throws.
                    objectContext.a();
                }
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed Department with the source's id through n0, then copies name and the four
     * link lists into it. Each linked item comes from the cache or from its own proxy's
     * copyOrUpdate with the same update flag.
     */
    private static Department copy(Realm realm, Department newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Department) cachedRealmObject;
        }

        Department realmObject = realm.n0(Department.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
        // Caching the new object before walking its lists lets a child that links back to this
        // Department find it in the cache, which ends cycles.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        RealmList<Person> personsList = newObject.realmGet$persons();
        if (personsList != null) {
            RealmList<Person> personsRealmList = realmObject.realmGet$persons();
            // The managed list is cleared first, so it holds exactly the source's items in the
            // source's order. A null source list skips the block and leaves the list as n0 made
            // it.
            personsRealmList.clear();
            for (int i = 0; i < personsList.size(); i++) {
                Person personsItem = personsList.get(i);
                Person cachepersons = (Person) cache.get(personsItem);
                // Items already copied earlier in this graph are reused, so a Person listed in
                // both persons and inactives maps to a single managed object.
                if (cachepersons != null) {
                    personsRealmList.add(cachepersons);
                } else {
                    personsRealmList.add(PersonRealmProxy.copyOrUpdate(realm, personsItem, update, cache));
                }
            }
        }

        // name is copied as is, including null.
        realmObject.realmSet$name(newObject.realmGet$name());

        RealmList<RealmModule> modulesList = newObject.realmGet$modules();
        if (modulesList != null) {
            RealmList<RealmModule> modulesRealmList = realmObject.realmGet$modules();
            modulesRealmList.clear();
            for (int i = 0; i < modulesList.size(); i++) {
                RealmModule modulesItem = modulesList.get(i);
                RealmModule cachemodules = (RealmModule) cache.get(modulesItem);
                if (cachemodules != null) {
                    modulesRealmList.add(cachemodules);
                } else {
                    modulesRealmList.add(RealmModuleRealmProxy.copyOrUpdate(realm, modulesItem, update, cache));
                }
            }
        }

        RealmList<RealmRole> rolesList = newObject.realmGet$roles();
        if (rolesList != null) {
            RealmList<RealmRole> rolesRealmList = realmObject.realmGet$roles();
            rolesRealmList.clear();
            for (int i = 0; i < rolesList.size(); i++) {
                RealmRole rolesItem = rolesList.get(i);
                RealmRole cacheroles = (RealmRole) cache.get(rolesItem);
                if (cacheroles != null) {
                    rolesRealmList.add(cacheroles);
                } else {
                    rolesRealmList.add(RealmRoleRealmProxy.copyOrUpdate(realm, rolesItem, update, cache));
                }
            }
        }

        RealmList<Person> inactivesList = newObject.realmGet$inactives();
        if (inactivesList != null) {
            RealmList<Person> inactivesRealmList = realmObject.realmGet$inactives();
            inactivesRealmList.clear();
            for (int i = 0; i < inactivesList.size(); i++) {
                Person inactivesItem = inactivesList.get(i);
                Person cacheinactives = (Person) cache.get(inactivesItem);
                if (cacheinactives != null) {
                    inactivesRealmList.add(cacheinactives);
                } else {
                    inactivesRealmList.add(PersonRealmProxy.copyOrUpdate(realm, inactivesItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Builds an unmanaged Department from a managed one, following links no deeper than maxDepth.
     * It returns null when the depth is exceeded or the input is null. The cache keeps one
     * unmanaged copy per managed object together with the smallest depth at which that copy was
     * filled.
     */
    public static Department createDetachedCopy(Department realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1 the Department at depth 0 gets its lists filled with children
        // copied at depth 1, and those children get null lists because they sit at the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Department unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Department();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Returning the cached copy here also ends link cycles, because the same object
                // met again at the same or a greater depth is not walked a second time.
                return (Department) cachedObject.object;
            } else {
                unmanagedObject = (Department) cachedObject.object;
                // The copy reached earlier at a greater depth is filled again from this smaller
                // depth so that it can hold deeper links; the fields below overwrite what it had.
                cachedObject.minDepth = currentDepth;
            }
        }
        // id and name are always copied, even at maxDepth; only the link lists depend on the
        // depth.
        unmanagedObject.realmSet$id(realmObject.realmGet$id());

        // Deep copy of persons
        if (currentDepth == maxDepth) {
            // At the depth limit each list is set to null rather than to an empty list, so a
            // caller can tell an uncopied list from a list with no items.
            unmanagedObject.realmSet$persons(null);
        } else {
            RealmList<Person> managedpersonsList = realmObject.realmGet$persons();
            RealmList<Person> unmanagedpersonsList = new RealmList<Person>();
            unmanagedObject.realmSet$persons(unmanagedpersonsList);
            // Children are one level deeper, so a child at nextDepth equal to maxDepth gets its
            // own lists set to null.
            int nextDepth = currentDepth + 1;
            int size = managedpersonsList.size();
            for (int i = 0; i < size; i++) {
                // The unmanaged list is attached before it is filled. A child past maxDepth or a
                // null source item is added as a null element.
                Person item = PersonRealmProxy.createDetachedCopy(managedpersonsList.get(i), nextDepth, maxDepth, cache);
                unmanagedpersonsList.add(item);
            }
        }

        unmanagedObject.realmSet$name(realmObject.realmGet$name());

        // Deep copy of modules
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$modules(null);
        } else {
            RealmList<RealmModule> managedmodulesList = realmObject.realmGet$modules();
            RealmList<RealmModule> unmanagedmodulesList = new RealmList<RealmModule>();
            unmanagedObject.realmSet$modules(unmanagedmodulesList);
            int nextDepth = currentDepth + 1;
            int size = managedmodulesList.size();
            for (int i = 0; i < size; i++) {
                RealmModule item = RealmModuleRealmProxy.createDetachedCopy(managedmodulesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmodulesList.add(item);
            }
        }

        // Deep copy of roles
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$roles(null);
        } else {
            RealmList<RealmRole> managedrolesList = realmObject.realmGet$roles();
            RealmList<RealmRole> unmanagedrolesList = new RealmList<RealmRole>();
            unmanagedObject.realmSet$roles(unmanagedrolesList);
            int nextDepth = currentDepth + 1;
            int size = managedrolesList.size();
            for (int i = 0; i < size; i++) {
                RealmRole item = RealmRoleRealmProxy.createDetachedCopy(managedrolesList.get(i), nextDepth, maxDepth, cache);
                unmanagedrolesList.add(item);
            }
        }

        // Deep copy of inactives
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$inactives(null);
        } else {
            RealmList<Person> managedinactivesList = realmObject.realmGet$inactives();
            RealmList<Person> unmanagedinactivesList = new RealmList<Person>();
            unmanagedObject.realmSet$inactives(unmanagedinactivesList);
            int nextDepth = currentDepth + 1;
            int size = managedinactivesList.size();
            for (int i = 0; i < size; i++) {
                Person item = PersonRealmProxy.createDetachedCopy(managedinactivesList.get(i), nextDepth, maxDepth, cache);
                unmanagedinactivesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed realmObject with newObject's name and its four lists.
     * Children go through copyOrUpdate with update true, so linked objects with matching primary
     * keys are updated too. id is not written because it identified the row.
     */
    private static Department update(Realm realm, Department realmObject, Department newObject, Map<RealmModel, RealmObjectProxy> cache) {
        Department realmObjectTarget = realmObject;
        Department realmObjectSource = newObject;
        RealmList<Person> personsList = realmObjectSource.realmGet$persons();
        RealmList<Person> personsRealmList = realmObjectTarget.realmGet$persons();
        // When the sizes match, items are replaced by position with set(). When they differ or the
        // source list is null, the target is cleared and rebuilt; with a null source it stays
        // empty.
        if (personsList != null && personsList.size() == personsRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = personsList.size();
            for (int i = 0; i < objects; i++) {
                Person personsItem = personsList.get(i);
                Person cachepersons = (Person) cache.get(personsItem);
                if (cachepersons != null) {
                    personsRealmList.set(i, cachepersons);
                } else {
                    personsRealmList.set(i, PersonRealmProxy.copyOrUpdate(realm, personsItem, true, cache));
                }
            }
        } else {
            // Example: a source of 2 persons against a stored list of 3 clears the target and adds
            // 2, while a null source just clears it.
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
        // name is always overwritten, so a null name in the source clears the stored name.
        realmObjectTarget.realmSet$name(realmObjectSource.realmGet$name());
        RealmList<RealmModule> modulesList = realmObjectSource.realmGet$modules();
        RealmList<RealmModule> modulesRealmList = realmObjectTarget.realmGet$modules();
        if (modulesList != null && modulesList.size() == modulesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = modulesList.size();
            for (int i = 0; i < objects; i++) {
                RealmModule modulesItem = modulesList.get(i);
                RealmModule cachemodules = (RealmModule) cache.get(modulesItem);
                if (cachemodules != null) {
                    modulesRealmList.set(i, cachemodules);
                } else {
                    modulesRealmList.set(i, RealmModuleRealmProxy.copyOrUpdate(realm, modulesItem, true, cache));
                }
            }
        } else {
            modulesRealmList.clear();
            if (modulesList != null) {
                for (int i = 0; i < modulesList.size(); i++) {
                    RealmModule modulesItem = modulesList.get(i);
                    RealmModule cachemodules = (RealmModule) cache.get(modulesItem);
                    if (cachemodules != null) {
                        modulesRealmList.add(cachemodules);
                    } else {
                        modulesRealmList.add(RealmModuleRealmProxy.copyOrUpdate(realm, modulesItem, true, cache));
                    }
                }
            }
        }
        RealmList<RealmRole> rolesList = realmObjectSource.realmGet$roles();
        RealmList<RealmRole> rolesRealmList = realmObjectTarget.realmGet$roles();
        if (rolesList != null && rolesList.size() == rolesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = rolesList.size();
            for (int i = 0; i < objects; i++) {
                RealmRole rolesItem = rolesList.get(i);
                RealmRole cacheroles = (RealmRole) cache.get(rolesItem);
                if (cacheroles != null) {
                    rolesRealmList.set(i, cacheroles);
                } else {
                    rolesRealmList.set(i, RealmRoleRealmProxy.copyOrUpdate(realm, rolesItem, true, cache));
                }
            }
        } else {
            rolesRealmList.clear();
            if (rolesList != null) {
                for (int i = 0; i < rolesList.size(); i++) {
                    RealmRole rolesItem = rolesList.get(i);
                    RealmRole cacheroles = (RealmRole) cache.get(rolesItem);
                    if (cacheroles != null) {
                        rolesRealmList.add(cacheroles);
                    } else {
                        rolesRealmList.add(RealmRoleRealmProxy.copyOrUpdate(realm, rolesItem, true, cache));
                    }
                }
            }
        }
        RealmList<Person> inactivesList = realmObjectSource.realmGet$inactives();
        RealmList<Person> inactivesRealmList = realmObjectTarget.realmGet$inactives();
        if (inactivesList != null && inactivesList.size() == inactivesRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = inactivesList.size();
            for (int i = 0; i < objects; i++) {
                Person inactivesItem = inactivesList.get(i);
                Person cacheinactives = (Person) cache.get(inactivesItem);
                if (cacheinactives != null) {
                    inactivesRealmList.set(i, cacheinactives);
                } else {
                    inactivesRealmList.set(i, PersonRealmProxy.copyOrUpdate(realm, inactivesItem, true, cache));
                }
            }
        } else {
            inactivesRealmList.clear();
            if (inactivesList != null) {
                for (int i = 0; i < inactivesList.size(); i++) {
                    Person inactivesItem = inactivesList.get(i);
                    Person cacheinactives = (Person) cache.get(inactivesItem);
                    if (cacheinactives != null) {
                        inactivesRealmList.add(cacheinactives);
                    } else {
                        inactivesRealmList.add(PersonRealmProxy.copyOrUpdate(realm, inactivesItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    /**
     * Lists are shown only by their element counts, for example "Department =
     * proxy[{id:d1},{persons:RealmList<Person>[2]},...]"; the backlinks are left out.
     */
    @Override
    public String toString() {
        // Checked first because the getters below read the row, which would not work for an
        // invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Department = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{persons:");
        // Calling the list getter here also fills personsList if it was still empty.
        stringBuilder.append("RealmList<Person>[").append(realmGet$persons().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modules:");
        stringBuilder.append("RealmList<RealmModule>[").append(realmGet$modules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roles:");
        stringBuilder.append("RealmList<RealmRole>[").append(realmGet$roles().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inactives:");
        stringBuilder.append("RealmList<Person>[").append(realmGet$inactives().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Returns the proxy state of this object.
    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    /**
     * The hash comes from the Realm file path, the name taken from row.c().k() and the row index,
     * so two proxies on the same row hash the same, and it matches the fields that equals
     * compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.realm.configuration.canonicalPath;
        String tableName = proxyState.row.c().k();
        long rowIndex = proxyState.row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits folds the long index into an int; for row index 5 this adds
        // 5, while an index of 2^32 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only exact DepartmentRealmProxy instances can be equal; an unmanaged Department or a
        // subclass is never equal to a proxy.
        if (o == null || DepartmentRealmProxy.class != o.getClass()) return false;

        DepartmentRealmProxy aDepartment = (DepartmentRealmProxy)o;

        String path = proxyState.realm.configuration.canonicalPath;
        String otherPath = aDepartment.proxyState.realm.configuration.canonicalPath;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.c().k();
        String otherTableName = aDepartment.proxyState.row.c().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies are equal only when path, name and row index all match, that is, when they
        // point at the same row of the same Realm file.
        if (proxyState.row.getIndex() != aDepartment.proxyState.row.getIndex()) return false;

        return true;
    }

}
