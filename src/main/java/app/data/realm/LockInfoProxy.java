/*
 * Maps the LockInfo model onto a Realm table and reads and writes one row of it through this
 * proxy. A nested column-info class resolves each of the 18 named columns from the schema. A
 * static block declares the expected table shape and the field order. copyOrUpdate brings a
 * LockInfo into a Realm: when update is requested it overwrites the row found by its DeviceAddress
 * key, otherwise it creates a new row, and it recurses into the TBDN, Department and Person links
 * through one shared identity cache. createDetachedCopy goes the other way, building plain
 * LockInfo objects down to a depth limit. Proxies take their realm, row, column info and
 * excluded-field list from the context object returned by BaseRealm.f_3.get(), which copyOrUpdate
 * fills before creating a proxy and r() reads.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;

public class LockInfoProxy extends LockInfo
        implements RealmObjectProxy, LockInfoRealmAccess {

    /**
     * Holds one column index per LockInfo field, resolved by name, so the accessors never compute
     * positions themselves. Every realmGet$/realmSet$ below reads one of these indexes through the
     * columnInfo field.
     */
    public static final class LockInfoColumnInfo extends ColumnInfo {
        /**
         * Column of the DeviceAddress field, which copyOrUpdate also uses as the key column when
         * it looks for an existing row.
         */
        public long deviceAddressIndex;
        public long serialNumberIndex;
        public long deviceNameIndex;
        public long deviceTypeIndex;
        public long descriptionIndex;
        public long locationIndex;
        public long battStatusIndex;
        public long battLevelIndex;
        public long battLowLevelIndex;
        /**
         * Link column. realmGet$TBDN tests it with d() before following it.
         */
        public long tbdnIndex;
        public long installationTypeIndex;
        public long installedFirmwareVersionIndex;
        public long recommendedFirmwareVersionIndex;
        public long holdTimeIndex;
        public long onGoingInstallationIndex;
        public long productIdIndex;
        public long departmentIndex;
        /**
         * List column. The accessors open it as an OsList with q() rather than reading a single
         * value.
         */
        public long personsIndex;

        /**
         * Looks up the "LockInfo" object schema, then resolves each column by its exact name. The
         * names must match the static block letter for letter, including the lower-case first
         * letter of onGoingInstallation, productId, department and persons. The 18 passed to super
         * matches the 18 indexes assigned here.
         */
        public LockInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LockInfo");
            this.deviceAddressIndex = b("DeviceAddress", objectSchemaInfo);
            this.serialNumberIndex = b("SerialNumber", objectSchemaInfo);
            this.deviceNameIndex = b("DeviceName", objectSchemaInfo);
            this.deviceTypeIndex = b("DeviceType", objectSchemaInfo);
            this.descriptionIndex = b("Description", objectSchemaInfo);
            this.locationIndex = b("Location", objectSchemaInfo);
            this.battStatusIndex = b("BattStatus", objectSchemaInfo);
            this.battLevelIndex = b("BattLevel", objectSchemaInfo);
            this.battLowLevelIndex = b("BattLowLevel", objectSchemaInfo);
            this.tbdnIndex = b("TBDN", objectSchemaInfo);
            this.installationTypeIndex = b("InstallationType", objectSchemaInfo);
            this.installedFirmwareVersionIndex = b("InstalledFirmwareVersion", objectSchemaInfo);
            this.recommendedFirmwareVersionIndex = b("RecommendedFirmwareVersion", objectSchemaInfo);
            this.holdTimeIndex = b("HoldTime", objectSchemaInfo);
            this.onGoingInstallationIndex = b("onGoingInstallation", objectSchemaInfo);
            this.productIdIndex = b("productId", objectSchemaInfo);
            this.departmentIndex = b("department", objectSchemaInfo);
            this.personsIndex = b("persons", objectSchemaInfo);
        }

        /**
         * Copies every index from src into dst. Both arguments are cast to LockInfoColumnInfo, so
         * any other ColumnInfo subtype throws ClassCastException. A field added to this class must
         * also be copied here, or dst keeps its old index.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LockInfoColumnInfo src = (LockInfoColumnInfo) rawSrc;
            final LockInfoColumnInfo dst = (LockInfoColumnInfo) rawDst;
            dst.deviceAddressIndex = src.deviceAddressIndex;
            dst.serialNumberIndex = src.serialNumberIndex;
            dst.deviceNameIndex = src.deviceNameIndex;
            dst.deviceTypeIndex = src.deviceTypeIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.locationIndex = src.locationIndex;
            dst.battStatusIndex = src.battStatusIndex;
            dst.battLevelIndex = src.battLevelIndex;
            dst.battLowLevelIndex = src.battLowLevelIndex;
            dst.tbdnIndex = src.tbdnIndex;
            dst.installationTypeIndex = src.installationTypeIndex;
            dst.installedFirmwareVersionIndex = src.installedFirmwareVersionIndex;
            dst.recommendedFirmwareVersionIndex = src.recommendedFirmwareVersionIndex;
            dst.holdTimeIndex = src.holdTimeIndex;
            dst.onGoingInstallationIndex = src.onGoingInstallationIndex;
            dst.productIdIndex = src.productIdIndex;
            dst.departmentIndex = src.departmentIndex;
            dst.personsIndex = src.personsIndex;
        }
    }

    /**
     * Built once in the static block and describing the 18 columns this proxy expects the LockInfo
     * table to have.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Holds the same names in the same order as the builder calls, wrapped unmodifiable so callers
     * cannot change it.
     */
    public static final List<String> fieldNames;

    static {
        // The 18 passed here must equal the number of column declarations that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LockInfo", 18, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // DeviceAddress is the only column declared with the first two flags true. It is also the
        // column copyOrUpdate searches by, and the one whose setter refuses changes.
        builder.c("DeviceAddress", stringType, true, true, false);
        // Among string columns other than DeviceAddress, the last flag is true for exactly those
        // whose setters throw on null (SerialNumber, DeviceName, Description). It is false for
        // those whose setters accept null (Location, BattStatus and both firmware versions).
        builder.c("SerialNumber", stringType, false, false, true);
        builder.c("DeviceName", stringType, false, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.c("DeviceType", integerType, false, false, true);
        builder.c("Description", stringType, false, false, true);
        builder.c("Location", stringType, false, false, false);
        builder.c("BattStatus", stringType, false, false, false);
        builder.c("BattLevel", integerType, false, false, true);
        builder.c("BattLowLevel", integerType, false, false, true);
        RealmFieldType objectType = RealmFieldType.OBJECT;
        // Link columns name their target table: TBDN and department point to single objects, and
        // persons to a list of Person rows.
        builder.b("TBDN", objectType, "TBDN");
        builder.c("InstallationType", integerType, false, false, true);
        builder.c("InstalledFirmwareVersion", stringType, false, false, false);
        builder.c("RecommendedFirmwareVersion", stringType, false, false, false);
        builder.c("HoldTime", integerType, false, false, true);
        builder.c("onGoingInstallation", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("productId", integerType, false, false, true);
        builder.b("department", objectType, "Department");
        builder.b("persons", RealmFieldType.LIST, "Person");
        // The schema is finished here. The name list that follows is kept separately and has to be
        // edited in step with the builder calls above.
        expectedObjectSchemaInfo = builder.d();
        ArrayList<String> names = new ArrayList<>(18);
        names.add("DeviceAddress");
        names.add("SerialNumber");
        names.add("DeviceName");
        names.add("DeviceType");
        names.add("Description");
        names.add("Location");
        names.add("BattStatus");
        names.add("BattLevel");
        names.add("BattLowLevel");
        names.add("TBDN");
        names.add("InstallationType");
        names.add("InstalledFirmwareVersion");
        names.add("RecommendedFirmwareVersion");
        names.add("HoldTime");
        names.add("onGoingInstallation");
        names.add("productId");
        names.add("department");
        names.add("persons");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * Set by r() from the context's c value. Every accessor dereferences it, so no accessor can
     * run before r() has filled it.
     */
    public LockInfoColumnInfo columnInfo;
    /**
     * Created once by r(). It carries the context's a as f_3, b as d, d as g and e as h, and the
     * accessors use these as realm, row, write flag and excluded-field list.
     */
    public ProxyState<LockInfo> proxyState;
    /**
     * Built on the first realmGet$persons call and returned unchanged on every later call.
     */
    public RealmList<Person> personsList;

    public LockInfoProxy() {
        proxyState.c();
    }

    /**
     * Returns a LockInfo in realm that mirrors object. cache maps each source object to its
     * managed counterpart for the whole operation, so an object reached twice, including through a
     * cycle back to this LockInfo, is copied once. With update true and an existing row with the
     * same DeviceAddress, that row is overwritten. Otherwise a new row keyed by DeviceAddress is
     * created.
     */
    public static LockInfo copyOrUpdate(Realm realm, LockInfo object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // An object that already has a realm is checked before anything is copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.m().f_3 != null) {
                BaseRealm otherRealm = proxy.m().f_3;
                // g is compared before h.f_3, so an object whose realm has a different g throws
                // even when h.f_3 would match.
                if (otherRealm.g != realm.g) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // When h.f_3 equals the target realm's, the object already lives there and is
                // returned unchanged, with no field copied.
                if (otherRealm.h.f_3.equals(realm.h.f_3)) {
                    return object;
                }
            }
        }
        // Fetched up front because the update path fills this context just before building a proxy
        // over the found row.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        // A source already handled earlier in this operation returns its earlier result, which is
        // what stops recursion through links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LockInfo) cachedRealmObject;
        }
        LockInfo realmObject;
        boolean canUpdate;
        LockInfoProxy proxyObject;
        if (update) {
            Table table = realm.n.h(LockInfo.class);
            RealmSchema schema = realm.n;
            schema.a();
            // The key column index comes from the schema's column info, because no proxy with a
            // columnInfo field exists yet.
            long pkColumnIndex = ((LockInfoColumnInfo) schema.f.a(LockInfo.class)).deviceAddressIndex;
            String primaryKey = object.realmGet$DeviceAddress();
            long rowIndex;
            // A null key is searched with table.c and any other key with table.d. A result of -1
            // is handled below as no matching row.
            if (primaryKey == null) {
                rowIndex = table.c(pkColumnIndex);
            } else {
                rowIndex = table.d(pkColumnIndex, primaryKey);
            }
            // No row has this key, so the code falls through to the create path even though update
            // was requested.
            if (rowIndex == -1L) {
                proxyObject = null;
                realmObject = null;
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.m(rowIndex);
                    RealmSchema rowSchema = realm.n;
                    rowSchema.a();
                    ColumnInfo rowColumnInfo = rowSchema.f.a(LockInfo.class);
                    List<String> excludeFields = Collections.emptyList();
                    // These five values are what r() copies into the new proxy's state: the realm,
                    // the found row, the column info, false for g and an empty excluded-field
                    // list. With the empty list, no setter skips a field because of exclusion.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = rowColumnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    proxyObject = new LockInfoProxy();
                    realmObject = proxyObject;
                    // The proxy is cached before its fields are copied, so a linked object that
                    // points back to this source finds it instead of recursing again.
                    cache.put(object, proxyObject);
                } finally {
                    // Sits in finally, so objectContext.a() is still called when constructing the
                    // proxy throws.
                    objectContext.a();
                }
                // update is true here, because this branch runs only when update was requested and
                // a row was found.
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            proxyObject = null;
            realmObject = null;
        }
        // canUpdate is true only when a row was found, so proxyObject is non-null inside this
        // block.
        if (canUpdate) {
            // update the existing row with the values of the given object
            proxyObject.realmSet$SerialNumber(object.realmGet$SerialNumber());
            proxyObject.realmSet$DeviceName(object.realmGet$DeviceName());
            proxyObject.realmSet$DeviceType(object.realmGet$DeviceType());
            proxyObject.realmSet$Description(object.realmGet$Description());
            proxyObject.realmSet$Location(object.realmGet$Location());
            proxyObject.realmSet$BattStatus(object.realmGet$BattStatus());
            proxyObject.realmSet$BattLevel(object.realmGet$BattLevel());
            proxyObject.realmSet$BattLowLevel(object.realmGet$BattLowLevel());
            // Each single link is taken from cache first and only then recursed into, with update
            // forced to true rather than passed through.
            TBDN tbdn = object.realmGet$TBDN();
            if (tbdn == null) {
                proxyObject.realmSet$TBDN(null);
            } else {
                TBDN cachedTbdn = (TBDN) cache.get(tbdn);
                if (cachedTbdn != null) {
                    proxyObject.realmSet$TBDN(cachedTbdn);
                } else {
                    proxyObject.realmSet$TBDN(TBDNProxy.copyOrUpdate(realm, tbdn, true, cache));
                }
            }
            proxyObject.realmSet$InstallationType(object.realmGet$InstallationType());
            proxyObject.realmSet$InstalledFirmwareVersion(object.realmGet$InstalledFirmwareVersion());
            proxyObject.realmSet$RecommendedFirmwareVersion(object.realmGet$RecommendedFirmwareVersion());
            proxyObject.realmSet$HoldTime(object.realmGet$HoldTime());
            proxyObject.realmSet$onGoingInstallation(object.realmGet$onGoingInstallation());
            proxyObject.realmSet$productId(object.realmGet$productId());
            // department follows the same null, cache, then recurse order as TBDN.
            Department department = object.realmGet$department();
            if (department == null) {
                proxyObject.realmSet$department(null);
            } else {
                Department cachedDepartment = (Department) cache.get(department);
                if (cachedDepartment != null) {
                    proxyObject.realmSet$department(cachedDepartment);
                } else {
                    proxyObject.realmSet$department(DepartmentRealmProxy.copyOrUpdate(realm, department, true, cache));
                }
            }
            RealmList<Person> sourceList = object.realmGet$persons();
            RealmList<Person> targetList = proxyObject.realmGet$persons();
            // For example, 3 source persons over 3 stored ones replace each position with set. 2
            // over 5 clear the list and add 2. A null source also clears the stored list, because
            // the else branch clears before it checks for null.
            if (sourceList != null && sourceList.size() == targetList.size()) {
                int size = sourceList.size();
                for (int i = 0; i < size; i++) {
                    Person person = sourceList.get(i);
                    Person cachedPerson = (Person) cache.get(person);
                    if (cachedPerson != null) {
                        targetList.set(i, cachedPerson);
                    } else {
                        // Each Person is resolved through the cache before recursing, again with
                        // update forced to true.
                        targetList.set(i, PersonRealmProxy.copyOrUpdate(realm, person, true, cache));
                    }
                }
            } else {
                targetList.clear();
                if (sourceList != null) {
                    for (int i = 0; i < sourceList.size(); i++) {
                        Person person = sourceList.get(i);
                        Person cachedPerson = (Person) cache.get(person);
                        if (cachedPerson != null) {
                            targetList.add(cachedPerson);
                        } else {
                            targetList.add(PersonRealmProxy.copyOrUpdate(realm, person, true, cache));
                        }
                    }
                }
            }
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                realmObject = (LockInfo) cachedObject;
            } else {
                // create a new row with the primary key and copy the remaining fields
                realmObject = realm.n0(LockInfo.class, object.realmGet$DeviceAddress(), false, Collections.emptyList());
                cache.put(object, (RealmObjectProxy) realmObject);
                // DeviceAddress is skipped because it was already supplied as the key when the row
                // was created.
                realmObject.realmSet$SerialNumber(object.realmGet$SerialNumber());
                realmObject.realmSet$DeviceName(object.realmGet$DeviceName());
                realmObject.realmSet$DeviceType(object.realmGet$DeviceType());
                realmObject.realmSet$Description(object.realmGet$Description());
                realmObject.realmSet$Location(object.realmGet$Location());
                realmObject.realmSet$BattStatus(object.realmGet$BattStatus());
                realmObject.realmSet$BattLevel(object.realmGet$BattLevel());
                realmObject.realmSet$BattLowLevel(object.realmGet$BattLowLevel());
                TBDN tbdn = object.realmGet$TBDN();
                if (tbdn == null) {
                    realmObject.realmSet$TBDN(null);
                } else {
                    TBDN cachedTbdn = (TBDN) cache.get(tbdn);
                    if (cachedTbdn != null) {
                        realmObject.realmSet$TBDN(cachedTbdn);
                    } else {
                        // Unlike the update path, links here recurse with the caller's update
                        // flag. So when update was requested but no matching row existed, linked
                        // objects are still copied in update mode.
                        realmObject.realmSet$TBDN(TBDNProxy.copyOrUpdate(realm, tbdn, update, cache));
                    }
                }
                realmObject.realmSet$InstallationType(object.realmGet$InstallationType());
                realmObject.realmSet$InstalledFirmwareVersion(object.realmGet$InstalledFirmwareVersion());
                realmObject.realmSet$RecommendedFirmwareVersion(object.realmGet$RecommendedFirmwareVersion());
                realmObject.realmSet$HoldTime(object.realmGet$HoldTime());
                realmObject.realmSet$onGoingInstallation(object.realmGet$onGoingInstallation());
                realmObject.realmSet$productId(object.realmGet$productId());
                Department department = object.realmGet$department();
                if (department == null) {
                    realmObject.realmSet$department(null);
                } else {
                    Department cachedDepartment = (Department) cache.get(department);
                    if (cachedDepartment != null) {
                        realmObject.realmSet$department(cachedDepartment);
                    } else {
                        realmObject.realmSet$department(DepartmentRealmProxy.copyOrUpdate(realm, department, update, cache));
                    }
                }
                RealmList<Person> sourceList = object.realmGet$persons();
                // A null source list leaves the new row's list untouched. Otherwise the list is
                // cleared and refilled in source order, each Person going through the cache first.
                if (sourceList != null) {
                    RealmList<Person> targetList = realmObject.realmGet$persons();
                    targetList.clear();
                    for (int i = 0; i < sourceList.size(); i++) {
                        Person person = sourceList.get(i);
                        Person cachedPerson = (Person) cache.get(person);
                        if (cachedPerson != null) {
                            targetList.add(cachedPerson);
                        } else {
                            targetList.add(PersonRealmProxy.copyOrUpdate(realm, person, update, cache));
                        }
                    }
                }
            }
        }
        // Holds the updated proxy when a row was found; otherwise it holds the object created or
        // looked up in the else branch.
        return realmObject;
    }

    /**
     * Builds plain LockInfo copies of a managed object, following links only down to maxDepth.
     * cache maps each managed object to a CacheData holding the depth it was copied at (a) and the
     * copy (b). Returns null for a null object or once currentDepth exceeds maxDepth.
     */
    public static LockInfo createDetachedCopy(LockInfo realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            LockInfo unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new LockInfo();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // A copy made at the same or a smaller depth already reaches at least as far as
                // this visit could, so it is returned as is. For example, an object first copied
                // at depth 3 and met again at depth 1 is refilled below with depth 1, so its links
                // go two levels further.
                if (currentDepth >= cachedObject.a) {
                    return (LockInfo) cachedObject.b;
                }
                unmanagedObject = (LockInfo) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            unmanagedObject.realmSet$DeviceAddress(realmObject.realmGet$DeviceAddress());
            unmanagedObject.realmSet$SerialNumber(realmObject.realmGet$SerialNumber());
            unmanagedObject.realmSet$DeviceName(realmObject.realmGet$DeviceName());
            unmanagedObject.realmSet$DeviceType(realmObject.realmGet$DeviceType());
            unmanagedObject.realmSet$Description(realmObject.realmGet$Description());
            unmanagedObject.realmSet$Location(realmObject.realmGet$Location());
            unmanagedObject.realmSet$BattStatus(realmObject.realmGet$BattStatus());
            unmanagedObject.realmSet$BattLevel(realmObject.realmGet$BattLevel());
            unmanagedObject.realmSet$BattLowLevel(realmObject.realmGet$BattLowLevel());
            TBDN tbdn = realmObject.realmGet$TBDN();
            // Every link, TBDN, department and each Person, is detached one level deeper, sharing
            // the same cache.
            int nextDepth = currentDepth + 1;
            unmanagedObject.realmSet$TBDN(TBDNProxy.createDetachedCopy(tbdn, nextDepth, maxDepth, cache));
            unmanagedObject.realmSet$InstallationType(realmObject.realmGet$InstallationType());
            unmanagedObject.realmSet$InstalledFirmwareVersion(realmObject.realmGet$InstalledFirmwareVersion());
            unmanagedObject.realmSet$RecommendedFirmwareVersion(realmObject.realmGet$RecommendedFirmwareVersion());
            unmanagedObject.realmSet$HoldTime(realmObject.realmGet$HoldTime());
            unmanagedObject.realmSet$onGoingInstallation(realmObject.realmGet$onGoingInstallation());
            unmanagedObject.realmSet$productId(realmObject.realmGet$productId());
            unmanagedObject.realmSet$department(DepartmentRealmProxy.createDetachedCopy(realmObject.realmGet$department(), nextDepth, maxDepth, cache));
            // At maxDepth, persons becomes null rather than an empty list. For example, with
            // maxDepth 0 the top copy keeps its scalar fields but has null persons.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$persons(null);
            } else {
                RealmList<Person> managedList = realmObject.realmGet$persons();
                // The new list is attached before it is filled. Each element is detached at
                // nextDepth, so a Person reachable twice becomes one shared copy.
                RealmList<Person> unmanagedList = new RealmList<>();
                unmanagedObject.realmSet$persons(unmanagedList);
                int size = managedList.size();
                for (int i = 0; i < size; i++) {
                    unmanagedList.add(PersonRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, cache));
                }
            }
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Two proxies are equal only when they are the same class and share the realm string
     * f_3.h.f_3, the table name and the row index. Field values are never compared, and both
     * strings are compared null-safely.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && LockInfoProxy.class == o.getClass()) {
            LockInfoProxy other = (LockInfoProxy) o;
            String path = proxyState.f_3.h.f_3;
            String otherPath = other.proxyState.f_3.h.f_3;
            if (path != null ? !path.equals(otherPath) : otherPath != null) {
                return false;
            }
            String tableName = proxyState.d.c().k();
            String otherTableName = other.proxyState.d.c().k();
            if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                return false;
            }
            return proxyState.d.getIndex() == other.proxyState.d.getIndex();
        }
        return false;
    }

    /**
     * Combines the same three values equals uses, so equal proxies hash alike. For example, a null
     * path, a null table name and row 5 give ((527+0)*31+0)*31+5 = 506452. The long row index is
     * folded into an int by XORing its high and low halves.
     */
    @Override
    public int hashCode() {
        String path = proxyState.f_3.h.f_3;
        String tableName = proxyState.d.c().k();
        long rowIndex = proxyState.d.getIndex();
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (rowIndex >>> 32 ^ rowIndex);
    }

    /**
     * Returns the state r() created, which is null until r() has run.
     */
    @Override
    public ProxyState<?> m() {
        return proxyState;
    }

    /**
     * Fills the proxy's state and column info from the context object returned by
     * BaseRealm.f_3.get(), so that context must already hold this row's values. The early return
     * stops a second call from replacing existing state.
     */
    @Override
    public void r() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f_3.get();
        this.columnInfo = (LockInfoColumnInfo) context.c;
        ProxyState<LockInfo> state = new ProxyState<LockInfo>(this);
        this.proxyState = state;
        state.f_3 = context.a;
        state.d = context.b;
        state.g = context.d;
        state.h = context.e;
    }

    /**
     * Getters call proxyState.f_3.d() before touching the row, then read the column at the index
     * stored in columnInfo.
     */
    @Override
    public String realmGet$DeviceAddress() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.deviceAddressIndex);
    }

    /**
     * With proxyState.c set, this returns without writing anything. Without it, every call throws
     * whatever the value, even one equal to the current key.
     */
    @Override
    public void realmSet$DeviceAddress(String value) {
        if (!proxyState.c) {
            proxyState.f_3.d();
            throw new io.realm.exceptions.RealmException("Primary key field 'DeviceAddress' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$SerialNumber() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.serialNumberIndex);
    }

    /**
     * Setters have two paths. With proxyState.c set, nothing is written unless proxyState.g is
     * true, and the write goes through the row's table with a final true argument. Otherwise the
     * realm's d() is called and the value is written through the row. On both paths a null value
     * throws before any write.
     */
    @Override
    public void realmSet$SerialNumber(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SerialNumber' to null.");
            }
            row.c().t(columnInfo.serialNumberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'SerialNumber' to null.");
        }
        proxyState.d.a(columnInfo.serialNumberIndex, value);
    }

    @Override
    public String realmGet$DeviceName() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.deviceNameIndex);
    }

    /**
     * Same two-path pattern as realmSet$SerialNumber, and DeviceName also rejects null on both
     * paths.
     */
    @Override
    public void realmSet$DeviceName(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceName' to null.");
            }
            row.c().t(columnInfo.deviceNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'DeviceName' to null.");
        }
        proxyState.d.a(columnInfo.deviceNameIndex, value);
    }

    @Override
    public int realmGet$DeviceType() {
        proxyState.f_3.d();
        // The column is read as a long and narrowed with a cast, so a stored value outside the int
        // range would wrap.
        return (int) proxyState.d.m(columnInfo.deviceTypeIndex);
    }

    /**
     * int setters have no null case. They follow the same two-path pattern, writing with r() on
     * both the table and the row.
     */
    @Override
    public void realmSet$DeviceType(int value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            row.c().r(columnInfo.deviceTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.r(columnInfo.deviceTypeIndex, value);
    }

    @Override
    public String realmGet$Description() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.descriptionIndex);
    }

    /**
     * Description rejects null on both paths, like SerialNumber.
     */
    @Override
    public void realmSet$Description(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Description' to null.");
            }
            row.c().t(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'Description' to null.");
        }
        proxyState.d.a(columnInfo.descriptionIndex, value);
    }

    @Override
    public String realmGet$Location() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.locationIndex);
    }

    /**
     * Location accepts null: a null value is routed to s() on the table path and to e() on the row
     * path instead of throwing.
     */
    @Override
    public void realmSet$Location(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.locationIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.locationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.locationIndex);
            return;
        }
        proxyState.d.a(columnInfo.locationIndex, value);
    }

    @Override
    public String realmGet$BattStatus() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.battStatusIndex);
    }

    /**
     * BattStatus handles null the same way as Location.
     */
    @Override
    public void realmSet$BattStatus(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.battStatusIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.battStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.battStatusIndex);
            return;
        }
        proxyState.d.a(columnInfo.battStatusIndex, value);
    }

    @Override
    public int realmGet$BattLevel() {
        proxyState.f_3.d();
        return (int) proxyState.d.m(columnInfo.battLevelIndex);
    }

    /**
     * BattLevel follows the int setter pattern.
     */
    @Override
    public void realmSet$BattLevel(int value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            row.c().r(columnInfo.battLevelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.r(columnInfo.battLevelIndex, value);
    }

    @Override
    public int realmGet$BattLowLevel() {
        proxyState.f_3.d();
        return (int) proxyState.d.m(columnInfo.battLowLevelIndex);
    }

    /**
     * BattLowLevel follows the int setter pattern.
     */
    @Override
    public void realmSet$BattLowLevel(int value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            row.c().r(columnInfo.battLowLevelIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.r(columnInfo.battLowLevelIndex, value);
    }

    /**
     * The link column is tested with d() first, and when that is true the getter returns null.
     * Otherwise the row index read by k() is resolved into a TBDN object through the realm's B().
     */
    @Override
    public TBDN realmGet$TBDN() {
        proxyState.f_3.d();
        if (proxyState.d.d(columnInfo.tbdnIndex)) {
            return null;
        }
        return proxyState.f_3.B(TBDN.class, proxyState.d.k(columnInfo.tbdnIndex), false, Collections.<String>emptyList());
    }

    /**
     * On the proxyState.c path the setter also skips the write when "TBDN" is in the
     * excluded-field list h. It copies an unmanaged TBDN into this realm first (a0, then j0 with a
     * fresh map), so the link targets a managed row. On both paths null goes to z(), and any other
     * value goes through proxyState.a() before its row index is stored.
     */
    @Override
    public void realmSet$TBDN(TBDN value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("TBDN")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.f_3;
                realm.a0(value);
                value = realm.j0(value, false, new HashMap<>());
            }

            Row row = proxyState.d;
            if (value == null) {
                row.z(columnInfo.tbdnIndex);
                return;
            }
            proxyState.a(value);
            // The stored link is the target's row index, read from the target proxy's own state.
            row.c().q(columnInfo.tbdnIndex, row.getIndex(), ((RealmObjectProxy) value).m().d.getIndex(), true);
            return;
        }

        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.z(columnInfo.tbdnIndex);
            return;
        }
        proxyState.a(value);
        // On this path no managed check is made, so value must already be a RealmObjectProxy; a
        // plain TBDN fails the cast.
        proxyState.d.o(columnInfo.tbdnIndex, ((RealmObjectProxy) value).m().d.getIndex());
    }

    @Override
    public int realmGet$InstallationType() {
        proxyState.f_3.d();
        return (int) proxyState.d.m(columnInfo.installationTypeIndex);
    }

    /**
     * InstallationType follows the int setter pattern.
     */
    @Override
    public void realmSet$InstallationType(int value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            row.c().r(columnInfo.installationTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.r(columnInfo.installationTypeIndex, value);
    }

    @Override
    public String realmGet$InstalledFirmwareVersion() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.installedFirmwareVersionIndex);
    }

    /**
     * InstalledFirmwareVersion accepts null, using s() or e() like Location.
     */
    @Override
    public void realmSet$InstalledFirmwareVersion(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.installedFirmwareVersionIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.installedFirmwareVersionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.installedFirmwareVersionIndex);
            return;
        }
        proxyState.d.a(columnInfo.installedFirmwareVersionIndex, value);
    }

    @Override
    public String realmGet$RecommendedFirmwareVersion() {
        proxyState.f_3.d();
        return proxyState.d.n(columnInfo.recommendedFirmwareVersionIndex);
    }

    /**
     * RecommendedFirmwareVersion accepts null in the same way.
     */
    @Override
    public void realmSet$RecommendedFirmwareVersion(String value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            if (value == null) {
                row.c().s(columnInfo.recommendedFirmwareVersionIndex, row.getIndex(), true);
                return;
            }
            row.c().t(columnInfo.recommendedFirmwareVersionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.e(columnInfo.recommendedFirmwareVersionIndex);
            return;
        }
        proxyState.d.a(columnInfo.recommendedFirmwareVersionIndex, value);
    }

    @Override
    public int realmGet$HoldTime() {
        proxyState.f_3.d();
        return (int) proxyState.d.m(columnInfo.holdTimeIndex);
    }

    /**
     * HoldTime follows the int setter pattern.
     */
    @Override
    public void realmSet$HoldTime(int value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            row.c().r(columnInfo.holdTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.r(columnInfo.holdTimeIndex, value);
    }

    /**
     * The boolean is read with j(). The setter below writes it with o() on the table path and h()
     * on the row path.
     */
    @Override
    public boolean realmGet$onGoingInstallation() {
        proxyState.f_3.d();
        return proxyState.d.j(columnInfo.onGoingInstallationIndex);
    }

    @Override
    public void realmSet$onGoingInstallation(boolean value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            row.c().o(columnInfo.onGoingInstallationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.h(columnInfo.onGoingInstallationIndex, value);
    }

    @Override
    public int realmGet$productId() {
        proxyState.f_3.d();
        return (int) proxyState.d.m(columnInfo.productIdIndex);
    }

    /**
     * productId follows the int setter pattern.
     */
    @Override
    public void realmSet$productId(int value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            Row row = proxyState.d;
            row.c().r(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.f_3.d();
        proxyState.d.r(columnInfo.productIdIndex, value);
    }

    /**
     * Same null test and B() lookup as realmGet$TBDN, targeting Department.
     */
    @Override
    public Department realmGet$department() {
        proxyState.f_3.d();
        if (proxyState.d.d(columnInfo.departmentIndex)) {
            return null;
        }
        return proxyState.f_3.B(Department.class, proxyState.d.k(columnInfo.departmentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$TBDN, except that the exclusion check looks for "department" in h.
     */
    @Override
    public void realmSet$department(Department value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("department")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.f_3;
                realm.a0(value);
                value = realm.j0(value, false, new HashMap<>());
            }

            Row row = proxyState.d;
            if (value == null) {
                row.z(columnInfo.departmentIndex);
                return;
            }
            proxyState.a(value);
            row.c().q(columnInfo.departmentIndex, row.getIndex(), ((RealmObjectProxy) value).m().d.getIndex(), true);
            return;
        }

        proxyState.f_3.d();
        if (value == null) {
            proxyState.d.z(columnInfo.departmentIndex);
            return;
        }
        proxyState.a(value);
        proxyState.d.o(columnInfo.departmentIndex, ((RealmObjectProxy) value).m().d.getIndex());
    }

    /**
     * The RealmList wraps the OsList from q() and is kept in personsList, so repeated calls return
     * the identical object.
     */
    @Override
    public RealmList<Person> realmGet$persons() {
        proxyState.f_3.d();
        // use the cached value if available
        if (personsList != null) {
            return personsList;
        } else {
            OsList osList = proxyState.d.q(columnInfo.personsIndex);
            personsList = new RealmList<Person>(Person.class, osList,
                    proxyState.f_3);
            return personsList;
        }
    }

    /**
     * On the proxyState.c path, when value.m() is false the list is rebuilt into a new RealmList:
     * unmanaged non-null items are copied into the realm, and the others are kept as they are. The
     * caller's list is not modified. Unlike the single-link setters, this path then falls through
     * to the write below instead of returning.
     */
    @Override
    public void realmSet$persons(RealmList<Person> value) {
        if (proxyState.c) {
            if (!proxyState.g) {
                return;
            }
            if (proxyState.h.contains("persons")) {
                return;
            }
            if (value != null && !value.m()) {
                final Realm realm = (Realm) proxyState.f_3;
                final RealmList<Person> original = value;
                value = new RealmList<Person>();
                for (Person item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        realm.a0(item);
                        value.add(realm.j0(item, false, new HashMap<>()));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        proxyState.f_3.d();
        OsList osList = proxyState.d.q(columnInfo.personsIndex);
        // For example, 3 persons over a stored list of 3 replace positions 0 to 2 with b(). 2 over
        // 5 remove every entry and then add 2. A null value removes every stored entry and stops.
        if (value != null && value.size() == osList.c()) {
            // same size: replace the rows in place
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Person linkedObject = value.get(i);
                // Each element must be a managed proxy here, because its row index is read through
                // RealmObjectProxy.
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
                Person linkedObject = value.get(i);
                proxyState.a(linkedObject);
                long rowIndex = ((RealmObjectProxy) linkedObject).m().d.getIndex();
                OsList.nativeAddRow(osList.f, rowIndex);
            }
        }
    }

    /**
     * Reads every field through the getters, so it only does so when RealmObject.isValid reports
     * true; otherwise it returns "Invalid object". Links print only their type name or null, and
     * persons prints its size, for example RealmList<Person>[3].
     */
    @Override
    public String toString() {
        if (RealmObject.isValid(this)) {
            StringBuilder stringBuilder = new StringBuilder("LockInfo = proxy[");
            stringBuilder.append("{DeviceAddress:");
            stringBuilder.append(realmGet$DeviceAddress() != null ? realmGet$DeviceAddress() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{SerialNumber:");
            stringBuilder.append(realmGet$SerialNumber());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{DeviceName:");
            stringBuilder.append(realmGet$DeviceName());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{DeviceType:");
            stringBuilder.append(realmGet$DeviceType());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{Description:");
            stringBuilder.append(realmGet$Description());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{Location:");
            stringBuilder.append(realmGet$Location() != null ? realmGet$Location() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{BattStatus:");
            stringBuilder.append(realmGet$BattStatus() != null ? realmGet$BattStatus() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{BattLevel:");
            stringBuilder.append(realmGet$BattLevel());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{BattLowLevel:");
            stringBuilder.append(realmGet$BattLowLevel());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{TBDN:");
            stringBuilder.append(realmGet$TBDN() != null ? "TBDN" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{InstallationType:");
            stringBuilder.append(realmGet$InstallationType());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{InstalledFirmwareVersion:");
            stringBuilder.append(realmGet$InstalledFirmwareVersion() != null ? realmGet$InstalledFirmwareVersion() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{RecommendedFirmwareVersion:");
            stringBuilder.append(realmGet$RecommendedFirmwareVersion() != null ? realmGet$RecommendedFirmwareVersion() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{HoldTime:");
            stringBuilder.append(realmGet$HoldTime());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{onGoingInstallation:");
            stringBuilder.append(realmGet$onGoingInstallation());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{productId:");
            stringBuilder.append(realmGet$productId());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{department:");
            stringBuilder.append(realmGet$department() != null ? "Department" : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{persons:");
            stringBuilder.append("RealmList<Person>[").append(realmGet$persons().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
        return "Invalid object";
    }

}
