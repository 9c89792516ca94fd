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
import se.dravavia.tesapp.data.models.CoWorkerInfo;
import se.dravavia.tesapp.data.models.NextPlannedVisitInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ScheduledService;

/**
 * Managed proxy for ScheduleVisit: every accessor reads or writes the row held in proxyState
 * instead of fields of the ScheduleVisit superclass.
 */
@SuppressWarnings("all")
public class ScheduleVisitRealmProxy extends ScheduleVisit
        implements RealmObjectProxy, VisitRealmInterface {

    /**
     * Column indexes of the "ScheduleVisit" table, looked up once by property name.
     */
    public static final class ScheduleVisitColumnInfo extends ColumnInfo {
        public long visitIDIndex;
        public long visitNameIndex;
        public long departmentIdIndex;
        public long descriptionIndex;
        public long startDateTimeIndex;
        public long durationIndex;
        public long noteIndex;
        public long travelModeIndex;
        public long personIndex;
        public long inactiveIndex;
        public long statusIndex;
        public long nextPlannedVisitIndex;
        public long coWorkerIndex;
        public long scheduledServiceListIndex;

        public ScheduleVisitColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScheduleVisit");
            this.visitIDIndex = addColumnDetails("VisitID", objectSchemaInfo);
            this.visitNameIndex = addColumnDetails("VisitName", objectSchemaInfo);
            this.departmentIdIndex = addColumnDetails("departmentId", objectSchemaInfo);
            this.descriptionIndex = addColumnDetails("Description", objectSchemaInfo);
            this.startDateTimeIndex = addColumnDetails("StartDateTime", objectSchemaInfo);
            this.durationIndex = addColumnDetails("Duration", objectSchemaInfo);
            this.noteIndex = addColumnDetails("Note", objectSchemaInfo);
            this.travelModeIndex = addColumnDetails("TravelMode", objectSchemaInfo);
            this.personIndex = addColumnDetails("person", objectSchemaInfo);
            this.inactiveIndex = addColumnDetails("inactive", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", objectSchemaInfo);
            this.nextPlannedVisitIndex = addColumnDetails("NextPlannedVisit", objectSchemaInfo);
            this.coWorkerIndex = addColumnDetails("CoWorker", objectSchemaInfo);
            this.scheduledServiceListIndex = addColumnDetails("scheduledServiceList", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ScheduleVisitColumnInfo src = (ScheduleVisitColumnInfo) rawSrc;
            final ScheduleVisitColumnInfo dst = (ScheduleVisitColumnInfo) rawDst;
            dst.visitIDIndex = src.visitIDIndex;
            dst.visitNameIndex = src.visitNameIndex;
            dst.departmentIdIndex = src.departmentIdIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.startDateTimeIndex = src.startDateTimeIndex;
            dst.durationIndex = src.durationIndex;
            dst.noteIndex = src.noteIndex;
            dst.travelModeIndex = src.travelModeIndex;
            dst.personIndex = src.personIndex;
            dst.inactiveIndex = src.inactiveIndex;
            dst.statusIndex = src.statusIndex;
            dst.nextPlannedVisitIndex = src.nextPlannedVisitIndex;
            dst.coWorkerIndex = src.coWorkerIndex;
            dst.scheduledServiceListIndex = src.scheduledServiceListIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScheduleVisit", 14, 0);
        builder.addPersistedProperty("VisitID", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("VisitName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("departmentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Duration", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TravelMode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("person", RealmFieldType.OBJECT, "Person");
        builder.addPersistedProperty("inactive", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("status", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("NextPlannedVisit", RealmFieldType.OBJECT, "NextPlannedVisitInfo");
        builder.addPersistedLinkProperty("CoWorker", RealmFieldType.OBJECT, "CoWorkerInfo");
        builder.addPersistedLinkProperty("scheduledServiceList", RealmFieldType.LIST, "ScheduledService");
        return builder.build();
    }

    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>(14);
        fieldNames.add("VisitID");
        fieldNames.add("VisitName");
        fieldNames.add("departmentId");
        fieldNames.add("Description");
        fieldNames.add("StartDateTime");
        fieldNames.add("Duration");
        fieldNames.add("Note");
        fieldNames.add("TravelMode");
        fieldNames.add("person");
        fieldNames.add("inactive");
        fieldNames.add("status");
        fieldNames.add("NextPlannedVisit");
        fieldNames.add("CoWorker");
        fieldNames.add("scheduledServiceList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public ScheduleVisitColumnInfo columnInfo;
    public ProxyState<ScheduleVisit> proxyState;
    public RealmList<ScheduledService> scheduledServiceListRealmList;

    public ScheduleVisitRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ScheduleVisitColumnInfo) context.columnInfo;
        this.proxyState = new ProxyState<ScheduleVisit>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.acceptDefaultValue = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludeFields;
    }

    @Override
    public String realmGet$VisitID() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.visitIDIndex);
    }

    @Override
    public void realmSet$VisitID(String value) {
        if (proxyState.underConstruction) {
            // The primary key is set when the row is created; a default value is ignored.
            return;
        }

        proxyState.realm.checkIfValid();
        throw new RealmException("Primary key field 'VisitID' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$VisitName() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.visitNameIndex);
    }

    @Override
    public void realmSet$VisitName(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.visitNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.visitNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.visitNameIndex);
            return;
        }
        proxyState.row.setString(columnInfo.visitNameIndex, value);
    }

    @Override
    public String realmGet$departmentId() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.departmentIdIndex);
    }

    @Override
    public void realmSet$departmentId(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.departmentIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.departmentIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.departmentIdIndex);
            return;
        }
        proxyState.row.setString(columnInfo.departmentIdIndex, value);
    }

    @Override
    public String realmGet$Description() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$Description(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.row.setString(columnInfo.descriptionIndex, value);
    }

    @Override
    public Date realmGet$StartDateTime() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNull(columnInfo.startDateTimeIndex)) {
            return null;
        }
        return proxyState.row.getDate(columnInfo.startDateTimeIndex);
    }

    @Override
    public void realmSet$StartDateTime(Date value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.startDateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.startDateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.startDateTimeIndex);
            return;
        }
        proxyState.row.setDate(columnInfo.startDateTimeIndex, value);
    }

    @Override
    public int realmGet$Duration() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$Duration(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.durationIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.durationIndex, value);
    }

    @Override
    public String realmGet$Note() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.noteIndex);
    }

    @Override
    public void realmSet$Note(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.noteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.noteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.noteIndex);
            return;
        }
        proxyState.row.setString(columnInfo.noteIndex, value);
    }

    @Override
    public String realmGet$TravelMode() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.travelModeIndex);
    }

    @Override
    public void realmSet$TravelMode(String value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.getTable().setNull(columnInfo.travelModeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.travelModeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.setNull(columnInfo.travelModeIndex);
            return;
        }
        proxyState.row.setString(columnInfo.travelModeIndex, value);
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
    public boolean realmGet$inactive() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.inactiveIndex);
    }

    @Override
    public void realmSet$inactive(boolean value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.inactiveIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.inactiveIndex, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.statusIndex, value);
    }

    @Override
    public NextPlannedVisitInfo realmGet$NextPlannedVisit() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.nextPlannedVisitIndex)) {
            return null;
        }
        return proxyState.realm.get(NextPlannedVisitInfo.class, proxyState.row.getLink(columnInfo.nextPlannedVisitIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$NextPlannedVisit(NextPlannedVisitInfo value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("NextPlannedVisit")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is copied in first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.nextPlannedVisitIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.nextPlannedVisitIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.nextPlannedVisitIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.nextPlannedVisitIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    @Override
    public CoWorkerInfo realmGet$CoWorker() {
        proxyState.realm.checkIfValid();
        if (proxyState.row.isNullLink(columnInfo.coWorkerIndex)) {
            return null;
        }
        return proxyState.realm.get(CoWorkerInfo.class, proxyState.row.getLink(columnInfo.coWorkerIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$CoWorker(CoWorkerInfo value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("CoWorker")) {
                return;
            }
            // A link can only point at a stored row, so an unmanaged value is copied in first.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.realm).copyToRealm(value);
            }
            final Row row = proxyState.row;
            if (value == null) {
                row.nullifyLink(columnInfo.coWorkerIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.coWorkerIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex(), true);
            return;
        }

        proxyState.realm.checkIfValid();
        if (value == null) {
            proxyState.row.nullifyLink(columnInfo.coWorkerIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.row.setLink(columnInfo.coWorkerIndex, ((RealmObjectProxy) value).realmGet$proxyState().row.getIndex());
    }

    @Override
    public RealmList<ScheduledService> realmGet$scheduledServiceList() {
        proxyState.realm.checkIfValid();
        if (scheduledServiceListRealmList == null) {
            OsList osList = proxyState.row.getModelList(columnInfo.scheduledServiceListIndex);
            scheduledServiceListRealmList = new RealmList<ScheduledService>(ScheduledService.class, osList, proxyState.realm);
        }
        return scheduledServiceListRealmList;
    }

    @Override
    public void realmSet$scheduledServiceList(RealmList<ScheduledService> value) {
        if (proxyState.underConstruction) {
            if (!proxyState.acceptDefaultValue) {
                return;
            }
            if (proxyState.excludeFields.contains("scheduledServiceList")) {
                return;
            }
            // Unmanaged items are copied into the realm; the caller's list is not changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.realm;
                final RealmList<ScheduledService> original = value;
                value = new RealmList<ScheduledService>();
                for (ScheduledService item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.realm.checkIfValid();
        OsList osList = proxyState.row.getModelList(columnInfo.scheduledServiceListIndex);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (ScheduledService item : value) {
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().row.getIndex());
        }
    }

    /**
     * Returns object itself when it is already stored in this realm; otherwise, with update set and
     * a row of the same primary key, updates that row, else copies object into a new row.
     */
    public static ScheduleVisit copyOrUpdate(Realm realm, ScheduleVisit object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ScheduleVisit) cachedRealmObject;
        }

        ScheduleVisit realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getSchema().getTable(ScheduleVisit.class);
            long pkColumnIndex = ((ScheduleVisitColumnInfo) realm.getSchema().getColumnInfo(ScheduleVisit.class)).visitIDIndex;
            String value = object.realmGet$VisitID();
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ScheduleVisit.class), false, Collections.<String>emptyList());
                    realmObject = new ScheduleVisitRealmProxy();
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
    public static ScheduleVisit copy(Realm realm, ScheduleVisit newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScheduleVisit) cachedRealmObject;
        }
        // Default values are rejected so that the model's constructor creates no linked objects.
        ScheduleVisit realmObject = realm.createObjectInternal(ScheduleVisit.class, newObject.realmGet$VisitID(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.realmSet$VisitName(newObject.realmGet$VisitName());
        realmObject.realmSet$departmentId(newObject.realmGet$departmentId());
        realmObject.realmSet$Description(newObject.realmGet$Description());
        realmObject.realmSet$StartDateTime(newObject.realmGet$StartDateTime());
        realmObject.realmSet$Duration(newObject.realmGet$Duration());
        realmObject.realmSet$Note(newObject.realmGet$Note());
        realmObject.realmSet$TravelMode(newObject.realmGet$TravelMode());
        Person personObj = newObject.realmGet$person();
        if (personObj == null) {
            realmObject.realmSet$person(null);
        } else {
            Person cacheperson = (Person) cache.get(personObj);
            realmObject.realmSet$person(cacheperson != null ? cacheperson : PersonRealmProxy.copyOrUpdate(realm, personObj, update, cache));
        }
        realmObject.realmSet$inactive(newObject.realmGet$inactive());
        realmObject.realmSet$status(newObject.realmGet$status());
        NextPlannedVisitInfo NextPlannedVisitObj = newObject.realmGet$NextPlannedVisit();
        if (NextPlannedVisitObj == null) {
            realmObject.realmSet$NextPlannedVisit(null);
        } else {
            NextPlannedVisitInfo cacheNextPlannedVisit = (NextPlannedVisitInfo) cache.get(NextPlannedVisitObj);
            realmObject.realmSet$NextPlannedVisit(cacheNextPlannedVisit != null ? cacheNextPlannedVisit : NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, NextPlannedVisitObj, update, cache));
        }
        CoWorkerInfo CoWorkerObj = newObject.realmGet$CoWorker();
        if (CoWorkerObj == null) {
            realmObject.realmSet$CoWorker(null);
        } else {
            CoWorkerInfo cacheCoWorker = (CoWorkerInfo) cache.get(CoWorkerObj);
            realmObject.realmSet$CoWorker(cacheCoWorker != null ? cacheCoWorker : CoWorkerInfoRealmProxy.copyOrUpdate(realm, CoWorkerObj, update, cache));
        }
        RealmList<ScheduledService> scheduledServiceListList = newObject.realmGet$scheduledServiceList();
        if (scheduledServiceListList != null) {
            RealmList<ScheduledService> scheduledServiceListRealmList = realmObject.realmGet$scheduledServiceList();
            scheduledServiceListRealmList.clear();
            for (int i = 0; i < scheduledServiceListList.size(); i++) {
                ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                ScheduledService cachescheduledServiceList = (ScheduledService) cache.get(scheduledServiceListItem);
                scheduledServiceListRealmList.add(cachescheduledServiceList != null ? cachescheduledServiceList : ScheduledServiceRealmProxy.copyOrUpdate(realm, scheduledServiceListItem, update, cache));
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every field but the primary key; linked objects are copied with update set.
     */
    static ScheduleVisit update(Realm realm, ScheduleVisit realmObject, ScheduleVisit newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.realmSet$VisitName(newObject.realmGet$VisitName());
        realmObject.realmSet$departmentId(newObject.realmGet$departmentId());
        realmObject.realmSet$Description(newObject.realmGet$Description());
        realmObject.realmSet$StartDateTime(newObject.realmGet$StartDateTime());
        realmObject.realmSet$Duration(newObject.realmGet$Duration());
        realmObject.realmSet$Note(newObject.realmGet$Note());
        realmObject.realmSet$TravelMode(newObject.realmGet$TravelMode());
        Person personObj = newObject.realmGet$person();
        if (personObj == null) {
            realmObject.realmSet$person(null);
        } else {
            Person cacheperson = (Person) cache.get(personObj);
            realmObject.realmSet$person(cacheperson != null ? cacheperson : PersonRealmProxy.copyOrUpdate(realm, personObj, true, cache));
        }
        realmObject.realmSet$inactive(newObject.realmGet$inactive());
        realmObject.realmSet$status(newObject.realmGet$status());
        NextPlannedVisitInfo NextPlannedVisitObj = newObject.realmGet$NextPlannedVisit();
        if (NextPlannedVisitObj == null) {
            realmObject.realmSet$NextPlannedVisit(null);
        } else {
            NextPlannedVisitInfo cacheNextPlannedVisit = (NextPlannedVisitInfo) cache.get(NextPlannedVisitObj);
            realmObject.realmSet$NextPlannedVisit(cacheNextPlannedVisit != null ? cacheNextPlannedVisit : NextPlannedVisitInfoRealmProxy.copyOrUpdate(realm, NextPlannedVisitObj, true, cache));
        }
        CoWorkerInfo CoWorkerObj = newObject.realmGet$CoWorker();
        if (CoWorkerObj == null) {
            realmObject.realmSet$CoWorker(null);
        } else {
            CoWorkerInfo cacheCoWorker = (CoWorkerInfo) cache.get(CoWorkerObj);
            realmObject.realmSet$CoWorker(cacheCoWorker != null ? cacheCoWorker : CoWorkerInfoRealmProxy.copyOrUpdate(realm, CoWorkerObj, true, cache));
        }
        RealmList<ScheduledService> scheduledServiceListList = newObject.realmGet$scheduledServiceList();
        if (scheduledServiceListList != null) {
            RealmList<ScheduledService> scheduledServiceListRealmList = realmObject.realmGet$scheduledServiceList();
            scheduledServiceListRealmList.clear();
            for (int i = 0; i < scheduledServiceListList.size(); i++) {
                ScheduledService scheduledServiceListItem = scheduledServiceListList.get(i);
                ScheduledService cachescheduledServiceList = (ScheduledService) cache.get(scheduledServiceListItem);
                scheduledServiceListRealmList.add(cachescheduledServiceList != null ? cachescheduledServiceList : ScheduledServiceRealmProxy.copyOrUpdate(realm, scheduledServiceListItem, true, cache));
            }
        }
        return realmObject;
    }

    /**
     * An unmanaged copy down to maxDepth links deep; past that depth a link becomes null.
     */
    public static ScheduleVisit createDetachedCopy(ScheduleVisit realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ScheduleVisit unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ScheduleVisit();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ScheduleVisit) cachedObject.object;
            }
            unmanagedObject = (ScheduleVisit) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.realmSet$VisitID(realmObject.realmGet$VisitID());
        unmanagedObject.realmSet$VisitName(realmObject.realmGet$VisitName());
        unmanagedObject.realmSet$departmentId(realmObject.realmGet$departmentId());
        unmanagedObject.realmSet$Description(realmObject.realmGet$Description());
        unmanagedObject.realmSet$StartDateTime(realmObject.realmGet$StartDateTime());
        unmanagedObject.realmSet$Duration(realmObject.realmGet$Duration());
        unmanagedObject.realmSet$Note(realmObject.realmGet$Note());
        unmanagedObject.realmSet$TravelMode(realmObject.realmGet$TravelMode());
        unmanagedObject.realmSet$person(PersonRealmProxy.createDetachedCopy(realmObject.realmGet$person(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$inactive(realmObject.realmGet$inactive());
        unmanagedObject.realmSet$status(realmObject.realmGet$status());
        unmanagedObject.realmSet$NextPlannedVisit(NextPlannedVisitInfoRealmProxy.createDetachedCopy(realmObject.realmGet$NextPlannedVisit(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$CoWorker(CoWorkerInfoRealmProxy.createDetachedCopy(realmObject.realmGet$CoWorker(), currentDepth + 1, maxDepth, cache));
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$scheduledServiceList(null);
        } else {
            RealmList<ScheduledService> managedscheduledServiceListList = realmObject.realmGet$scheduledServiceList();
            RealmList<ScheduledService> unmanagedscheduledServiceListList = new RealmList<ScheduledService>();
            unmanagedObject.realmSet$scheduledServiceList(unmanagedscheduledServiceListList);
            for (int i = 0; i < managedscheduledServiceListList.size(); i++) {
                unmanagedscheduledServiceListList.add(ScheduledServiceRealmProxy.createDetachedCopy(managedscheduledServiceListList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScheduleVisit = proxy[");
        stringBuilder.append("{VisitID:");
        stringBuilder.append(realmGet$VisitID() != null ? realmGet$VisitID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitName:");
        stringBuilder.append(realmGet$VisitName() != null ? realmGet$VisitName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{departmentId:");
        stringBuilder.append(realmGet$departmentId() != null ? realmGet$departmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description() != null ? realmGet$Description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDateTime:");
        stringBuilder.append(realmGet$StartDateTime() != null ? realmGet$StartDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Duration:");
        stringBuilder.append(realmGet$Duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Note:");
        stringBuilder.append(realmGet$Note() != null ? realmGet$Note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TravelMode:");
        stringBuilder.append(realmGet$TravelMode() != null ? realmGet$TravelMode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{person:");
        stringBuilder.append(realmGet$person() != null ? "Person" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inactive:");
        stringBuilder.append(realmGet$inactive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NextPlannedVisit:");
        stringBuilder.append(realmGet$NextPlannedVisit() != null ? "NextPlannedVisitInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CoWorker:");
        stringBuilder.append(realmGet$CoWorker() != null ? "CoWorkerInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scheduledServiceList:");
        stringBuilder.append("RealmList<ScheduledService>[").append(realmGet$scheduledServiceList().size()).append("]");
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
        ScheduleVisitRealmProxy other = (ScheduleVisitRealmProxy) o;

        String path = proxyState.realm.getPath();
        String otherPath = other.proxyState.realm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.row.getTable().getName();
        String otherTableName = other.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.row.getIndex() == other.proxyState.row.getIndex();
    }
}
