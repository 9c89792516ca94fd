/*
 * Deletes old and orphaned records from a Realm database in one write transaction, using the
 * cutoff date given to the constructor. performCleanup runs the steps in a fixed order. Visits,
 * activities, lock histories, alarms and finished LSS shifts go first, so persons left with none
 * of those links can then be removed. After the persons go, service IDs, relatives and planned
 * shifts with no persons follow, then locks, presences, work shifts, several whole tables and all
 * chat messages. Realm does not cascade deletes, so steps that own child lists delete those
 * children before the parent.
 */
package se.dravavia.tesapp.data;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmCollection;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.PersonnelInfo;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.data.realm.LssWorkShift;

import timber.log.Timber;

public class DataCleaner {

    private final Realm mRealm;
    private final Date mDateLimit;

    public DataCleaner(Realm realm, Date limit) {
        mRealm = realm;
        mDateLimit = limit;
    }

    /**
     * Counts objects of the given class whose person link has the same ID as p, and returns true
     * when at least one exists.
     */
    private <T extends RealmModel> boolean hasPerson(Class<T> cls, Person p) {
        RealmQuery<T> query = mRealm.where(cls);
        query.equalTo("person.ID", p.getID());
        return query.count() != 0;
    }

    /**
     * Activities are compared on StartDate and personnel activities on StartDateTime. DataManager
     * then removes unstarted personnel activities inside the same open transaction.
     */
    private void removeActivities() {
        RealmQuery query = mRealm.where(Activity.class);
        query.lessThan("StartDate", mDateLimit);
        query.findAll()
                .deleteAllFromRealm();
        query = mRealm.where(PersonnelActivity.class);
        query.lessThan("StartDateTime", mDateLimit);
        query.findAll()
                .deleteAllFromRealm();

        DataManager.removeUnstartedPersonnelActivities(mRealm);
    }

    /**
     * Runs two passes. The first removes every alarm received before the cutoff, whatever its
     * status. The second removes every remaining alarm whose status is none of Completed,
     * Monitored or Assigned, whatever its age.
     */
    private void removeAlarms() {

        RealmQuery query = mRealm.where(Alarm.class);
        query.lessThan("TimeReceived", mDateLimit);
        query.findAll()
                .deleteAllFromRealm();

        query = mRealm.where(Alarm.class);
        // The status text must match the enum name exactly, including letter case.
        query.notEqualTo("Status", AlarmStatus.Completed.toString(), Case.SENSITIVE);
        query.notEqualTo("Status", AlarmStatus.Monitored.toString(), Case.SENSITIVE);
        query.notEqualTo("Status", AlarmStatus.Assigned.toString(), Case.SENSITIVE);
        query.findAll()
                .deleteAllFromRealm();
    }

    /**
     * Empties these tables completely, with no date check.
     */
    private void removeFlexibleData() {
        mRealm.delete(Department.class);
        mRealm.delete(FirmwareSignature.class);
        mRealm.delete(Attachment.class);
        mRealm.delete(Message.class);
        mRealm.delete(Note.class);
        mRealm.delete(Parameter.class);
        mRealm.delete(PerformerRelay.class);
        mRealm.delete(PersonnelInfo.class);
        mRealm.delete(Service.class);
        mRealm.delete(RealmModule.class);
        mRealm.delete(RealmRole.class);
        mRealm.delete(ColleagueInfo.class);
        mRealm.delete(AlarmLogEntry.class);
    }

    private void removeLockHistory() {
        RealmQuery query = mRealm.where(LockHistory.class);
        query.lessThan("Date", mDateLimit);
        query.findAll()
                .deleteAllFromRealm();
    }

    /**
     * Deletes every lock. A lock's TBDN object is deleted with it only when the lock has no
     * persons; otherwise the TBDN object stays in the database.
     */
    private void removeLocks() {
        RealmResults<LockInfo> results = mRealm.where(LockInfo.class).findAll();
        for (LockInfo lock : results) {
            if (lock.getPersons().size() == 0 && lock.getTBDN() != null) {
                lock.getTBDN().deleteFromRealm();
            }
            lock.deleteFromRealm();
        }

    }

    /**
     * Matches only shifts marked done whose stop time is before the cutoff. Each shift's inner
     * shifts list is deleted first so those entries do not stay behind.
     */
    private void removeLssWorkShiftHistory() {
        RealmQuery query = mRealm.where(LssWorkShift.class);
        query.equalTo("done", true);
        query.lessThan("stop", mDateLimit);
        RealmResults<LssWorkShift> results = query.findAll();
        for (LssWorkShift shift : results) {
            shift.getShifts().deleteAllFromRealm();
            shift.deleteFromRealm();
        }
    }

    /**
     * Must run after the visit, lock history, alarm and LSS shift removals, because deleting those
     * objects empties the lists checked here and lets more persons qualify.
     */
    private void removePersons() {
        // find all persons without visits, lock histories, alarms or work shifts and remove them
        RealmQuery<Person> personQuery = mRealm.where(Person.class);
        personQuery.isEmpty("scheduleVisits")
                .isEmpty("lockHistories")
                .isEmpty("alarms")
                .isEmpty("lssWorkShifts")
                .isEmpty("visits");

        // A person is deleted only when all five lists are empty, since the chained conditions are
        // joined with AND.
        RealmCollection<Person> personCollection = personQuery.findAll();
        personCollection.deleteAllFromRealm();

        // find all serviceIds without any associated persons and remove them
        RealmQuery<ServiceId> serviceIdQuery = mRealm.where(ServiceId.class);
        serviceIdQuery.isEmpty("persons");
        RealmCollection<ServiceId> serviceIdCollection = serviceIdQuery.findAll();
        // The count is logged before deletion, so the log shows how many objects are about to be
        // removed.
        Timber.i("Found " + serviceIdCollection.size() + " serviceIds to remove");
        serviceIdCollection.deleteAllFromRealm();

        // find all relatives without any associated persons and remove them
        RealmQuery<Relative> relativeQuery = mRealm.where(Relative.class);
        relativeQuery.isEmpty("persons");
        RealmCollection<Relative> relativeCollection = relativeQuery.findAll();
        Timber.i("Found " + relativeCollection.size() + " relatives to remove");
        relativeCollection.deleteAllFromRealm();

        // find all plannedShifts without any associated persons and remove them
        RealmQuery<LssPlannedShift> shiftQuery = mRealm.where(LssPlannedShift.class);
        shiftQuery.isEmpty("persons");
        RealmCollection<LssPlannedShift> shiftCollection = shiftQuery.findAll();
        Timber.i("Found " + shiftCollection.size() + " shifts to remove");
        shiftCollection.deleteAllFromRealm();
    }

    /**
     * Removes presences whose stop time lies before the cutoff.
     */
    private void removePresences() {
        RealmQuery query = mRealm.where(Presence.class);
        query.lessThan("StopPresenceTime", mDateLimit);
        query.findAll()
                .deleteAllFromRealm();
    }

    /**
     * Each matched visit has its actions deleted first and then the visit itself. DataManager
     * afterwards removes unstarted planned visits in the same transaction.
     */
    private void removeVisits() {
        // Delete done visits that started before mDateLimit..
        RealmQuery query = mRealm.where(Visit.class);
        query.lessThan("StartDate", mDateLimit)
                .equalTo("Done", true);

        // .. and remove all unplanned visits without a StartDate
        query.or()
                .isNull("StartDate")
                .equalTo("isPlanned", false);

        // ..and remove all visits which have been soft deleted
        query.or()
                .equalTo("SoftDeleted", true);

        RealmResults<Visit> results = query.findAll();
        for (Visit visit : results) {
            visit.getActions()
                    .deleteAllFromRealm();
            visit.deleteFromRealm();
        }

        DataManager.removeUnstartedPlannedVisits(mRealm);
    }

    /**
     * A shift whose stopDate is exactly the epoch, new Date(0), is kept even if it started before
     * the cutoff.
     */
    private void removeWorkShifts() {
        // Work shifts started before mDateLimit with a stop date after the epoch.
        RealmQuery query = mRealm.where(WorkShift.class);
        query.lessThan("startDate", mDateLimit);
        query.greaterThan("stopDate", new Date(0));
        query.findAll()
                .deleteAllFromRealm();
    }

    /**
     * Begins a write transaction on the Realm passed in, so it must run on that Realm's thread and
     * not inside another open transaction. All deletions become visible together at commit.
     */
    public void performCleanup() {
        mRealm.beginTransaction();

        removeVisits();
        removeActivities();
        removeLockHistory();
        removeAlarms();
        removeLssWorkShiftHistory();
        removePersons();
        removeLocks();
        removePresences();
        removeWorkShifts();
        removeFlexibleData();
        // Chat messages and unseen markers are deleted in full, not by date.
        mRealm.where(ChatMessage.class).findAll().deleteAllFromRealm();
        mRealm.where(ChatMessageUnseen.class).findAll().deleteAllFromRealm();

        mRealm.commitTransaction();
    }
}
