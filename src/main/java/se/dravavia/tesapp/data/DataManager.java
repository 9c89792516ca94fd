package se.dravavia.tesapp.data;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import io.reactivex.Flowable;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import io.realm.RealmFieldType;
import io.realm.internal.TableQuery;
import io.realm.internal.fields.FieldDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.data.transactions.DeleteActivityTransaction;
import app.data.transactions.InsertAllTransaction;
import app.data.transactions.InsertTransaction;
import app.data.transactions.ReplacePersonsTransaction;
import app.data.transactions.SetActivityNameTransaction;
import app.data.transactions.SetActivityStopDateTransaction;
import app.data.transactions.SetExceptionTransaction;
import app.data.transactions.SetReadTransaction;
import app.data.transactions.SetReasonIdTransaction;
import app.data.transactions.SetReasonNameTransaction;
import app.data.transactions.SetStartDateTransaction;
import app.data.transactions.SetVisitDoneTransaction;
import app.data.transactions.SetWorkShiftStopDateTransaction;
import app.data.transactions.SkipVisitTransaction;
import app.data.transactions.SoftDeleteVisitTransaction;
import app.data.transactions.DeleteActionDataByIdTransaction;
import app.di.appcomponent.AppComponentImpl;
import app.alarm.AcknowledgeMethod;
import app.lock.ble.LockError;
import app.ui.feedback.MainThreadHandler;

import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmForward;
import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.DetachedVisit;
import se.dravavia.tesapp.data.models.FirmwareSignature;
import se.dravavia.tesapp.data.models.FirmwareVersion;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.PersonnelInfo;
import se.dravavia.tesapp.data.models.Presence;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ScheduledService;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.StoredFeature;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.WorkShift;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

import timber.log.Timber;

public class DataManager
{
    private RealmFactory mRealmFactory;
    /**
     * mRealm comes from createOrRestoreSessionRealm and is null before setSessionRealm and after
     * closeSessionRealm. mAppRealm comes from getAppRealm.
     */
    private Realm mRealm;
    private Realm mAppRealm;
    private Handler mUiThreadHandler;
    /**
     * Set only by setAlarmDepartments; it may be null or hold null entries.
     */
    private List<Department> mDepartments;
    private Department mSelectedDepartment;

    /**
     * Suffix appended to RFIDs when searching for persons
     */
    public static final String CARE_APP_RFID_SUFFIX = "000225";

    /**
     * Data manger constructor
     *
     * @param realmFactory Factory used to construct every realm instance
     * @param uiThreadHandler Handler used to launch actions/broadcast messages on the UI thread
     */
    public DataManager(RealmFactory realmFactory, MainThreadHandler uiThreadHandler)
    {
        // The factory must be stored before openAppRealm, which reads it. The session store stays
        // unset until setSessionRealm.
        mRealmFactory = realmFactory;
        mUiThreadHandler = uiThreadHandler;

        //Initialize the app realm
        openAppRealm();
    }

    /**
     * Two nulls are equal, and a null never equals a value. Otherwise the first argument's equals
     * decides.
     */
    private boolean nullSafeEquals(Object a, Object b)
    {
        if (a == null && b == null)
        {
            return true;
        }

        if (a == null || b == null)
        {
            return false;
        }

        return a.equals(b);
    }

    /**
     * Two actions match when service id, exception id, time and count are all equal; the ids may
     * both be null. Done state, exception text and manual selection are not compared.
     */
    private boolean actionIsSame(Action a1, Action a2)
    {
        if (!nullSafeEquals(a1.getServiceID(), a2.getServiceID()))
        {
            return false;
        }

        if (!nullSafeEquals(a1.getExceptionID(), a2.getExceptionID()))
        {
            return false;
        }

        if (a1.getTime() != a2.getTime())
        {
            return false;
        }

        return a1.getCount() == a2.getCount();
    }

    /**
     * The size check must come first, because the loop reads both sorted lists with the same index
     * i, bounded by the second list's size.
     */
    private boolean actionsAreSame(RealmList<Action> first, RealmList<Action> second)
    {
        if (first.size() != second.size())
        {
            return false;
        }

        //Sort the lists by service ID so that they are directly comparable
        OrderedRealmCollection firstSorted = first.n("ServiceID");
        OrderedRealmCollection secondSorted = second.n("ServiceID");

        for (int i = 0; i < secondSorted.size(); i++)
        {
            Action first2 = (Action) firstSorted.get(i);
            Action second2 = (Action) secondSorted.get(i);

            if (!actionIsSame(first2, second2))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares only start and end dates, name, actions and exception id. Changes to status,
     * persons or the done flag still report the visit as unchanged.
     */
    private boolean haveSameEditableInformation(DetachedVisit detachedVisit, Visit visit)
    {
        if (!nullSafeEquals(detachedVisit.getStartDate(), visit.getStartDate()))
        {
            return false;
        }

        if (!nullSafeEquals(detachedVisit.getEndDate(), visit.getEndDate()))
        {
            return false;
        }

        if (!nullSafeEquals(detachedVisit.getName(), visit.getName()))
        {
            return false;
        }

        if (!actionsAreSame(detachedVisit.getActions(), visit.getActions()))
        {
            return false;
        }

        if (!nullSafeEquals(detachedVisit.getExceptionId(), visit.getExceptionId()))
        {
            return false;
        }

        return true;
    }

    /**
     * Checks if a person is marked as inactive in the given department
     *
     * @param department A valid department id, or null if no department is selected
     * @param currentPerson The person to check
     * @return True if a department is provided and the person is marked as inactive
     */
    public boolean checkIsInactive(String department, Person currentPerson)
    {
        // A null department means none is selected and always yields false. A non-null id must
        // name a stored department, since its inactive list is read directly.
        if (department == null)
        {
            return false;
        }

        return getDepartment(department).getInactives().contains(currentPerson);
    }

    /**
     *
     * @param personId The person who should get the new visit
     * @return The newly constructed visit
     */
    public Visit createVisit(String personId)
    {
        // Requires a selected department. The new visit takes that department's id and gets the
        // person found for personId appended.
        mRealm.b();

        Visit newVisit = new Visit();
        mRealm.a0(newVisit);
        newVisit = mRealm.j0(newVisit, false, new HashMap<>());

        newVisit.getPersons().add(getPerson(personId));

        newVisit.setDepartment(mSelectedDepartment.getId());

        mRealm.l();
        return newVisit;
    }

    /**
     * Creates a new group visit that isn't attached to any person yet
     * @return The newly created visit
     */
    public Visit createGroupedVisit()
    {
        // Unlike createVisit, no person is attached and the grouped flag is set. A selected
        // department is still required.
        mRealm.b();

        Visit newVisit = new Visit();
        mRealm.a0(newVisit);
        newVisit = mRealm.j0(newVisit, false, new HashMap<>());
        newVisit.setGroupedVisit(true);
        newVisit.setDepartment(mSelectedDepartment.getId());

        mRealm.l();

        return newVisit;
    }

    /**
     * Creates an unstarted {@link Activity} with the provided department stored
     * @param department The department that should be saved with the activity
     * @return The newly created activity
     */
    public Activity createPersonnelActivity(String department)
    {
        // The department is whatever the caller passes, not the selected department.
        mRealm.b();

        Activity personnelActivity = new Activity();
        mRealm.a0(personnelActivity);
        personnelActivity = mRealm.j0(personnelActivity, false, new HashMap<>());
        personnelActivity.setDepartment(department);

        mRealm.l();

        return personnelActivity;
    }

    /**
     * Creates a new work shift obj for the LSS Worker
     * @param personnelId    Id of the person
     * @param departmentCode Id of the active department
     * @return Newly created LssWorkShift
     */
    public LssWorkShift createNewLssWorkShift(String personnelId, String departmentCode)
    {
        // The person is looked up by personnelId; the department code is stored as given.
        mRealm.b();

        LssWorkShift lssWorkShift = new LssWorkShift();
        mRealm.a0(lssWorkShift);
        lssWorkShift = mRealm.j0(lssWorkShift, false, new HashMap<>());

        lssWorkShift.setPerson(getPerson(personnelId));
        lssWorkShift.setDepartment(departmentCode);

        mRealm.l();

        return lssWorkShift;
    }

    /**
     * Saves a detached copy of the visit
     * @param visit The visit to back up
     */
    public void backupVisit(Visit visit)
    {
        mRealm.b();

        Visit unmanaged = mRealm.i0(visit);

        DetachedVisit detachedVisit = new DetachedVisit(unmanaged);

        mRealm.l0(detachedVisit);

        mRealm.l();
    }

    /**
     * Removes previously backed up visit if any has been stored
     * @param id The visit id to remove
     */
    public void removeBackupVisit(String id)
    {
        mRealm.b();

        DetachedVisit detachedVisit = getDetachedVisit(id);

        if (detachedVisit != null)
        {
            detachedVisit.deleteFromRealm();
        }

        mRealm.l();
    }

    /**
     * Restores the visit from its backup if such exists
     * @param visit The visit to restore from
     */
    public void restoreVisitFromBackup(Visit visit)
    {
        // Without a backup the method returns with no changes. The backup is copied before it is
        // deleted, because a deleted Realm object can no longer be read. It is removed after the
        // restore, so each backup is used only once.
        mRealm.b();

        DetachedVisit detachedVisit = getDetachedVisit(visit.getID());

        if (detachedVisit == null)
        {
            mRealm.l();
            return;
        }

        DetachedVisit copy = mRealm.i0(detachedVisit);
        Visit visit1 = new Visit(copy);

        mRealm.l0(visit1);

        detachedVisit.deleteFromRealm();

        mRealm.l();
    }

    /**
     * Checks if the visit has changed since it was saved to backed up visits
     * @param visit The visit to compare
     * @return True if the visit has not changed
     */
    public boolean isVisitUnchanged(Visit visit)
    {
        // A backup for the visit's id must exist, because the comparison reads the backup's fields
        // directly. Call backupVisit before editing.
        return haveSameEditableInformation(getDetachedVisit(visit.getID()), visit);
    }

    /**
     *
     * @param rfid RFID to search for
     * @return The person with the RFID {@code rfid} or null if no such person exists.
     */
    public Person getPersonByRfidInDepartment(String rfid)
    {
        // The selected department is searched first. Only when nothing is found there and the
        // alarm-department feature is on are the departments from setAlarmDepartments searched, in
        // list order, returning the first match and skipping null entries. That list must then be
        // set.
        RealmQuery<Person> personRealmQuery = mSelectedDepartment.getPersons().b();

        Person person = getPersonByRfid(personRealmQuery, rfid);

        //If this is a dm80 user we should go through all departments
        if (person == null && hasAlarmDepartmentFeature())
        {
            for (Department department : mDepartments)
            {
                if (department == null)
                {
                    continue;
                }
                RealmQuery<Person> personRealmQuery1 = department.getPersons().b();

                person = getPersonByRfid(personRealmQuery1, rfid);

                if (person != null)
                {
                    break;
                }
            }
        }

        return person;
    }

    private boolean hasAlarmDepartmentFeature()
    {
        // The global component must be an AppComponentImpl for this cast to succeed.
        return ((AppComponentImpl) TESApp.appComponent).featureHandler().hasFeature(Dm80Feature.AlarmDepartmentsSelection);
    }

    /**
     * Returns the name of another person associated with the RFID tag if any. Searches for RFIDs matching
     * the {@code cardId}, with and without the care app suffix
     *
     * @param id Person ID to exclude
     * @param cardId Hex RFID tag
     * @return The name of the found person if any
     */
    public String isRFIDToSomeOneElse(String id, String cardId)
    {
        // Both RFID fields are checked against the tag as given and with CARE_APP_RFID_SUFFIX
        // appended; for cardId "04A1" the second form is "04A1000225". Returns the first match's
        // name, or null.
        mRealm.d();
        RealmQuery<Person> personRealmQuery = new RealmQuery<>(mRealm, Person.class);
        personRealmQuery.A("ID", id, 1);
        personRealmQuery.a();
        personRealmQuery.i("RFID", cardId, 2);
        personRealmQuery.B();
        personRealmQuery.i("RFID", cardId + CARE_APP_RFID_SUFFIX, 2);
        personRealmQuery.B();
        personRealmQuery.i("RFIDSecond", cardId, 2);
        personRealmQuery.B();
        personRealmQuery.i("RFIDSecond", cardId + CARE_APP_RFID_SUFFIX, 2);
        personRealmQuery.f();

        Person person = personRealmQuery.p();
        return person == null ? null : person.getName();
    }

    /**
     * Removes actions from a visit one by one
     * @param activeVisit The visit to remove from
     * @param actionsToRemove The actions to remove
     */
    public void removeActionsFromVisit(Visit activeVisit, List<Action> actionsToRemove)
    {
        mRealm.q0(realm ->
        {
            for (Action action : actionsToRemove)
            {
                removeAction(activeVisit, action);
            }
        }
        );
    }

    /**
     * Removes the action from the provided visit and deletes it
     * A transaction must be open in order for this to work
     *
     * @param visit The visit to remove from
     * @param action The action to remove
     */
    private void removeAction(Visit visit, Action action)
    {
        visit.getActions().remove(action);
        action.deleteFromRealm();
    }

    /**
     * Removes one action from the visit in a transaction
     * @param activeVisit The visit to remove from
     * @param action The action to remove
     */
    public void removeOneActionFromVisit(Visit activeVisit, Action action)
    {
        mRealm.q0(realm -> removeAction(activeVisit, action));
    }

    /**
     * Performs a soft delete of the given visit
     * @param visit The visit to delete
     */
    public void softRemoveVisit(Visit visit)
    {
        mRealm.q0(new SoftDeleteVisitTransaction(visit));
    }

    /**
     * Marks visit as done
     * @param visit The visit to mark as done
     */
    public void saveVisitDone(Visit visit)
    {
        mRealm.q0(new SetVisitDoneTransaction(visit));
    }

    public void removeRFIDTag(String personID, String rfid)
    {
        // Uses the same id and tag conditions as isRFIDToSomeOneElse, but per field. result1 is
        // matched on RFID and result2 on RFIDSecond, so each person only loses the field that held
        // the tag, bare or suffixed.
        mRealm.d();
        RealmQuery<Person> query = new RealmQuery<>(mRealm, Person.class);
        query.A("ID", personID, 1);
        query.a();
        query.i("RFID", rfid, 2);
        query.B();
        query.i("RFID", rfid + CARE_APP_RFID_SUFFIX, 2);
        query.f();
        RealmResults<Person> result1 = query.j();

        mRealm.d();
        RealmQuery<Person> query1 = new RealmQuery<>(mRealm, Person.class);
        query1.A("ID", personID, 1);
        query1.a();
        query1.i("RFIDSecond", rfid, 2);
        query1.B();
        query1.i("RFIDSecond", rfid + CARE_APP_RFID_SUFFIX, 2);
        query1.f();
        RealmResults<Person> result2 = query1.j();

        mRealm.b();

        // A cleared tag is stored as an empty string, not null.
        for (Person primary : result1)
        {
            primary.setRFID("");
        }

        for (Person secondary : result2)
        {
            secondary.setRFIDSecond("");
        }

        mRealm.l();
    }

    public Flowable<RealmResults<LockHistory>> getLockHistory()
    {
        mRealm.d();
        RealmQuery<LockHistory> query = new RealmQuery<>(mRealm, LockHistory.class);
        return query.o("Date", Sort.DESCENDING).f().filter(RealmResults::i);
    }

    /**
     * Updates the battery level of a lock
     * @param lock The lock to update
     * @param batteryLevel The new battery level
     */
    public void setBattLevel(LockInfo lock, int batteryLevel)
    {
        mRealm.b();

        lock.setBattLevel(batteryLevel);

        mRealm.l();
    }

    /**
     * Updates the response person of an alarm.
     * @param alarm The alarm to update
     * @param responsePerson The response person
     */
    public void saveAlarmResponsePerson(Alarm alarm, String responsePerson)
    {
        mRealm.b();
        alarm.setResponsePerson(responsePerson);
        mRealm.l();
    }

    /**
     * Sets the alarm as a revoked alarm.
     *
     * @param alarm          The alarm to update
     * @param responsePerson
     */
    public void saveAlarmRevoked(Alarm alarm, String responsePerson)
    {
        mRealm.b();
        alarm.setStatus(AlarmStatus.Revoked);
        alarm.setResponsePerson(responsePerson);
        mRealm.l();
    }

    /**
     * Updates the serial number of a lock
     * @param lock The lock to update
     * @param serialNumber The new serial number
     */
    public void setSerialNumber(LockInfo lock, String serialNumber)
    {
        mRealm.b();

        lock.setSerialNumber(serialNumber);

        mRealm.l();
    }

    public void setDeviceName(LockInfo lock, String deviceName)
    {
        mRealm.b();

        lock.setDeviceName(deviceName);

        mRealm.l();
    }

    /**
     * Updates the battery status of a lock
     * @param lock The lock to update
     * @param newStatus The new battery status
     */
    public void setBattStatus(LockInfo lock, LockDto.BatteryStatus newStatus)
    {
        mRealm.b();

        lock.setBattStatus(newStatus);

        mRealm.l();
    }

    public void saveLockDescription(LockInfo lock, String description)
    {
        mRealm.b();

        lock.setDescription(description);

        mRealm.l();
    }

    /**
     * Selects a new department
     * @param departmentName The department id to look for
     */
    public boolean setDepartment(String departmentName)
    {
        // An unknown id leaves no department selected (null) and returns false. Methods that read
        // mSelectedDepartment, such as createVisit, getInactives and the person and lock lists,
        // need a true result first.
        mSelectedDepartment = getDepartment(departmentName);

        return mSelectedDepartment != null;
    }

    public Department getCurrentDepartment()
    {
        return mSelectedDepartment;
    }

    /**
     * Gets the department from the database
     * @param departmentName The department id to search for
     * @return The department or null if it can not be found
     */
    public Department getDepartment(String departmentName)
    {
        mRealm.d();
        RealmQuery<Department> query = new RealmQuery<>(mRealm, Department.class);
        query.i("id", departmentName, 1);
        return query.p();
    }

    /**
     * @return A list of all departments in parameter storage
     */
    public List<Department> getDepartments()
    {
        mRealm.d();
        RealmQuery<Department> query = new RealmQuery<>(mRealm, Department.class);
        return query.l("name", Sort.ASCENDING);
    }

    /**
     * @param person The person to look for
     * @return All departments that the person belongs to
     */
    public List<Department> getDepartmentsForPerson(Person person)
    {
        mRealm.d();
        RealmQuery<Department> query = new RealmQuery<>(mRealm, Department.class);
        query.i("persons.ID", person.getID(), 1);
        return query.j();
    }

    /**
     * Checks whether the alarm code is in the list of alarm codes
     */
    public static boolean findAlarm(String[] alarmList, String alarm)
    {
        // Both sides are trimmed, so " 12" matches "12 ". Neither the list entries nor alarm may
        // be null. An empty list returns false.
        for (String s : alarmList)
        {
            if (s.trim().equals(alarm.trim()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Set RFID tag to person in the database
     */
    public void setRFIDTag(Person person, String rfid)
    {
        mRealm.b();
        person.setRFID(rfid);
        mRealm.l();
    }

    public void setSecondaryRFIDTag(Person person, String rfid)
    {
        mRealm.b();
        person.setRFIDSecond(rfid);
        mRealm.l();
    }

    public void addEnabledFeature(String personnelId, String feature)
    {
        // Does nothing while the app store is closed. The feature is added to the enabled side and
        // removed from the disabled side in the same step, so the user is not left holding it in
        // both. A SessionUser must exist for personnelId.
        if (!(mAppRealm == null))
        {
            SessionUser user = getSessionUser(personnelId);

            mAppRealm.b();

            StoredFeature storedFeature = new StoredFeature(feature);
            user.addEnabledFeature(storedFeature);
            user.removeDisabledFeature(storedFeature);

            mAppRealm.l();
        }
    }

    public void addDisabledFeature(String personnelId, String feature)
    {
        // Mirror of addEnabledFeature: the disabled side gains the feature and the enabled side
        // loses it.
        if (!(mAppRealm == null))
        {
            SessionUser user = getSessionUser(personnelId);

            mAppRealm.b();

            StoredFeature storedFeature = new StoredFeature(feature);
            user.addDisabledFeature(storedFeature);
            user.removeEnabledFeature(storedFeature);

            mAppRealm.l();
        }
    }

    /**
     * @param person The id of the person to get visits for
     * @return All upcoming visits for a person that have not been started
     */
    public List<ScheduleVisit> getUpcomingVisits(String person)
    {
        mRealm.d();
        RealmQuery<ScheduleVisit> query = new RealmQuery<>(mRealm, ScheduleVisit.class);
        query.i("person.ID", person, 1);

        return filterStarted(query);
    }

    public List<Visit> getOngoingVisits()
    {
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);
        //The visit must have a start date
        query.u("StartDate");
        //and must not be done yet
        query.g("Done", Boolean.FALSE);

        return query.j();
    }

    private List<Visit> getVisitsToApprove()
    {
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);
        //The visit must not be approved
        query.g("approved", Boolean.FALSE);
        //and must not be attested
        query.g("attested", Boolean.FALSE);

        query.a();
        //and have a done status
        query.h("status", VisitStatusType.Done.ordinal());
        query.B();
        query.h("status", VisitStatusType.PartiallyDone.ordinal());
        query.f();

        return query.j();
    }

    /**
     * Flags a list of visits with the approved flag
     *
     * @param approvedVisits
     */
    public void approveVisits(List<String> approvedVisits)
    {
        // Ids with no visit are skipped. getVisit may restore or create a visit from a schedule
        // entry, so an id that only has a schedule entry still gets approved.
        for (String s : approvedVisits)
        {
            Visit visitReal = getVisit(s);
            if (visitReal == null)
            {
                continue;
            }
            mRealm.b();
            visitReal.setApproved(true);
            mRealm.l();
        }
    }

    public boolean hasVisitsToApprove()
    {
        return getVisitsToApprove().size() > 0;
    }

    /**
     * Sets visit to have started state
     *
     * @param visit The visit to start
     */
    public void saveVisitStart(Visit visit, Date time, AcknowledgeMethod verification)
    {
        // The verification method is stored through toString, so it must not be null. The same
        // holds for saveVisitEnd and the other acknowledge savers.
        mRealm.b();
        visit.setStartDate(time);
        visit.setStartVerification(verification.toString());
        visit.setStatus(VisitStatusType.Started);
        mRealm.l();
    }

    /**
     * Sets visit to have ended state
     *
     * @param visit The visit to end
     */
    public void saveVisitEnd(Visit visit, Date time, AcknowledgeMethod method)
    {
        mRealm.b();

        visit.setEndDate(time);
        visit.setEndVerification(method.toString());
        visit.setStatus(VisitStatusType.Done);

        mRealm.l();
    }

    /**
     * Saves lss time changed value
     * @param work      work shift
     * @param changedTime boolean
     */
    public void setLssTimeChanged(LssWorkShift work, boolean changedTime)
    {
        mRealm.b();

        work.setTimeChanged(changedTime);

        mRealm.l();
    }

    public List<LssWorkShift> getLssShiftHistory()
    {
        mRealm.d();
        RealmQuery<LssWorkShift> query = new RealmQuery<>(mRealm, LssWorkShift.class);
        query.g("done", Boolean.TRUE);
        return query.l("stop", Sort.DESCENDING);
    }

    /**
     * Add lss shift into realm db
     * @param workShift  Work shift
     * @param shift The shift to add
     */
    public LssShift addLssShift(LssWorkShift workShift, LssShift shift)
    {
        mRealm.b();

        mRealm.a0(shift);
        LssShift newShift = mRealm.j0(shift, false, new HashMap<>());
        workShift.getShifts().add(newShift);

        mRealm.l();

        return newShift;
    }

    public void addLssShift(LssWorkShift workShift, List<LssShift> shifts)
    {
        mRealm.b();

        List<LssShift> realmShifts = mRealm.k0(shifts);

        workShift.getShifts().addAll(realmShifts);

        mRealm.l();
    }

    /**
     * Removes a lss shift from realm db
     * @param shift  Lss shift
     */
    public void removeLssShift(LssShift shift)
    {
        mRealm.b();

        // The isValid check makes removing the same shift twice harmless.
        if (shift.isValid())
        {
            shift.deleteFromRealm();
        }

        mRealm.l();
    }

    /**
     * Add lss shift into realm db
     * @param shift  Shift
     * @param from   From date
     * @param to     To date
     */
    public void saveLssShift(LssShift shift, String id, String type, Date from, Date to)
    {
        mRealm.b();

        shift.setTypeId(id);
        shift.setType(type);
        shift.setFrom(from);
        shift.setTo(to);

        mRealm.l();
    }

    /**
     * Saves lss shift start date
     * @param shift Shift
     * @param from From date
     */
    public void saveLssShiftFrom(LssShift shift, Date from)
    {
        mRealm.b();

        shift.setFrom(from);

        mRealm.l();
    }

    /**
     * Saves lss shift stop date
     * @param shift Shift
     * @param to    To date
     */
    public void saveLssShiftTo(LssShift shift, Date to)
    {
        mRealm.b();

        shift.setTo(to);

        mRealm.l();
    }

    /**
     * Saves visit exception
     *
     * @param visit The visit to update
     */
    public void saveVisitException(Visit visit, Parameter exception)
    {
        mRealm.q0(new SkipVisitTransaction(visit, exception));
    }

    /**
     * Saves exception
     *
     * @param visit
     * @param paramValue
     */
    public void updateVisitException(Visit visit, Parameter paramValue)
    {
        mRealm.q0(new SetExceptionTransaction(visit, paramValue));
    }

    /**
     * Sets date and time for visits realm object when user selects start & end date for visit
     *
     * @param visit     The visit to update
     * @param startDate The start date
     * @param endDate   The end date
     */
    public void saveVisitTime(Visit visit, Date startDate, Date endDate)
    {
        mRealm.b();
        visit.setStartDate(startDate);
        visit.setEndDate(endDate);
        mRealm.l();
    }

    /**
     * Sets visits name.
     *
     * @param visit    The visit to update
     * @param userText The typed text that is the name
     */
    public void saveVisitName(Visit visit, String userText)
    {
        mRealm.b();
        visit.setName(userText);
        mRealm.l();
    }

    /**
     * Replaces multiple persons
     *
     * @param visit
     * @param selectedPersons
     */
    public void saveVisitPersons(Visit visit, List<Person> selectedPersons)
    {
        mRealm.q0(new ReplacePersonsTransaction(visit, selectedPersons));
    }

    /**
     * @return All inactive persons in the current department
     */
    public RealmList<Person> getInactives()
    {
        return mSelectedDepartment.getInactives();
    }

    /**
     * Retrieve person by ID
     * @param personnelID id of retrieved person
     * @return Person object
     */
    public Person getPerson(String personnelID)
    {
        mRealm.d();
        RealmQuery<Person> query = new RealmQuery<>(mRealm, Person.class);
        query.i("ID", personnelID, 1);
        return query.p();
    }

    public void saveAlarmAcknowledge(Alarm alarm, Date ackTime, AcknowledgeMethod ackMethod)
    {
        mRealm.b();

        alarm.setTimeAcknowledged(ackTime);
        alarm.setAcknowledgeVerification(ackMethod.toString());

        mRealm.l();
    }

    /**
     * @return Query for all visits that are not soft deleted
     */
    private static RealmQuery<Visit> getVisitRealmQuery(Realm realm)
    {
        realm.d();
        RealmQuery<Visit> query = new RealmQuery<>(realm, Visit.class);
        query.g("SoftDeleted", Boolean.FALSE);

        return query;
    }

    public void saveDepartment(Department department)
    {
        // The lookup runs before the write starts. For an existing department, modules and roles
        // are replaced wholesale and the name is updated. Persons, locks and inactives stay as
        // stored.
        Department real = getDepartment(department.getId());

        mRealm.b();

        if (real == null)
        {
            mRealm.l0(department);
        }
        else
        {
            real.getModules().clear();
            real.getModules().addAll(department.getModules());
            real.getRoles().clear();
            real.getRoles().addAll(department.getRoles());
            real.setName(department.getName());
        }

        mRealm.l();
    }

    /**
     * Gets a specific visit by id
     *
     * @param id The visit id to search for
     * @return The visit with the given id
     */
    public Visit getVisit(String id)
    {
        // Lookup order is: a visit that is not soft-deleted, then a schedule entry whose VisitID
        // equals id. Null is returned only when neither exists. When only a schedule entry exists,
        // a soft-deleted visit with the same id is restored, or else a new visit is built from the
        // entry. So this getter can write to the session store.
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);
        query.i("ID", id, 1);
        Visit visit = query.p();

        if (visit == null)
        {
            // If we can't Visit for the visitID try to find Schedule Visit and create a new Visit from them
            mRealm.b();
            mRealm.d();
            RealmQuery<ScheduleVisit> scheduleQuery = new RealmQuery<>(mRealm, ScheduleVisit.class);
            scheduleQuery.i("VisitID", id, 1);
            ScheduleVisit scheduleVisit = scheduleQuery.p();

            if (scheduleVisit != null)
            {
                //Check if there is a soft deleted visit with this id - that is regarded as a restore
                mRealm.d();
                RealmQuery<Visit> softDeletedVisitQuery = new RealmQuery<>(mRealm, Visit.class);
                softDeletedVisitQuery.i("ID", id, 1);
                softDeletedVisitQuery.g("SoftDeleted", Boolean.TRUE);

                visit = softDeletedVisitQuery.p();
            }
            else
            {
                //Nothing was found to restore meaning that we should stop execution
                mRealm.l();

                return visit;
            }

            // A restored visit keeps its own actions. Scheduled services are copied only when it
            // has none, so they are never added on top of actions it already had.
            if (visit != null)
            {
                //visit was found and should be restored
                visit.undoSoftDeleted();
                visit.setScheduleVisit(scheduleVisit);

                //and an schedule action copied if it needed to have actions
                if (visit.getActions().isEmpty())
                {
                    setDepartmentAndAction(visit, scheduleVisit);
                }
            }
            else
            {
                // A visit built from the schedule entry starts with no actions, so it always
                // receives the department and the scheduled services.
                Visit newVisit = new Visit(scheduleVisit);
                mRealm.a0(newVisit);
                HashMap<RealmModel, io.realm.internal.RealmObjectProxy> cache = new HashMap<>();
                mRealm.d();
                visit = mRealm.h.m.a(mRealm, newVisit, false, cache);

                setDepartmentAndAction(visit, scheduleVisit);
            }

            mRealm.l();
        }

        return visit;
    }

    /**
     * Sets the department and copies actions from {@code scheduleVisit} to the {@code visit}
     * @param visit The destination visit
     * @param scheduleVisit The source visit
     */
    private void setDepartmentAndAction(Visit visit, ScheduleVisit scheduleVisit)
    {
        // Appends one new action per scheduled service without clearing existing actions. Callers
        // therefore decide whether copying is needed.
        visit.setDepartment(scheduleVisit.getDepartmentId());
        for (ScheduledService service : scheduleVisit.getScheduledServiceList())
        {
            Action action = new Action(service);
            mRealm.a0(action);
            visit.getActions().add(mRealm.j0(action, false, new HashMap<>()));
        }
    }

    /**
     * Removes data older than the given number of seconds
     */
    public void exerciseCleanup(int nbrOfSeconds)
    {
        // Does nothing while no session store is open. All change listeners on the session store
        // are dropped before cleaning and are not re-registered here, so observers must subscribe
        // again afterwards.
        if (mRealm != null)
        {
            // Remove all change listeners of the session realm
            mRealm.d();
            mRealm.removeAllChangeListeners();

            // The cutoff lies nbrOfSeconds before now; for example, 3600 gives one hour ago. The
            // product is computed in int, so nbrOfSeconds above 2147483 (about 24.8 days) wraps
            // around. A negative value puts the cutoff in the future.
            Date now = new Date();
            Date to = new Date();
            to.setTime(now.getTime() + (-nbrOfSeconds * 1000));

            DataCleaner dataCleaner = new DataCleaner(mRealm, to);

            dataCleaner.performCleanup();
        }
    }

    /**
     * Removes a work shift
     * @param workShift Work shift entry
     */
    public void removeLssWorkShift(LssWorkShift workShift)
    {
        mRealm.b();

        workShift.deleteFromRealm();

        mRealm.l();
    }

    /**
     * Saves action count
     *
     * @param action The action to update
     * @param count  The new count value
     */
    public void setActionCount(Action action, int count)
    {
        mRealm.b();
        action.setCount(count);
        mRealm.l();
    }

    /**
     * Saves action time
     *
     * @param action The action to update
     * @param time   The time to set
     */
    public void setActionTime(Action action, int time)
    {
        mRealm.b();
        action.setTime(time);
        mRealm.l();
    }

    /**
     * Saves action exception
     *
     * @param action The action to update
     * @param param  The parameter with info about the exception
     */
    public void setActionException(Action action, Parameter param)
    {
        mRealm.b();
        // Recording an exception always clears the done flag as well.
        action.setDone(false);
        action.setExceptionID(param.getId());
        action.setExceptionText(param.getText());
        mRealm.l();
    }

    /**
     * Clears the exception recorded on an action. Its done flag stays as it is.
     */
    public void restoreActionFromException(Action action)
    {
        mRealm.b();
        action.setExceptionID(null);
        action.setExceptionText(null);
        mRealm.l();
    }

    public Activity getPersonnelActivity(String instanceId, String department)
    {
        // A null instanceId returns null without a lookup. An existing Activity is returned
        // unchanged. department is written only when a new Activity is built from the
        // PersonnelActivity with that InstanceID, which must then exist.
        if (instanceId == null)
        {
            return null;
        }

        RealmQuery<Activity> activityQuery = getActivityRealmQuery(mRealm);
        activityQuery.i("Id", instanceId, 1);
        Activity activity = activityQuery.p();

        if (activity == null)
        {
            mRealm.d();
            RealmQuery<PersonnelActivity> query = new RealmQuery<>(mRealm, PersonnelActivity.class);
            query.i("InstanceID", instanceId, 1);

            PersonnelActivity lssActivity = query.p();

            mRealm.b();
            Activity newActivity = new Activity(lssActivity);
            mRealm.a0(newActivity);
            HashMap<RealmModel, io.realm.internal.RealmObjectProxy> cache = new HashMap<>();
            mRealm.d();
            activity = mRealm.h.m.a(mRealm, newActivity, false, cache);
            activity.setDepartment(department);
            mRealm.l();
        }

        return activity;
    }

    private static RealmQuery<Activity> getActivityRealmQuery(Realm realm)
    {
        realm.d();
        return new RealmQuery<>(realm, Activity.class);
    }

    public RealmResults<Activity> getActivitiesWithNullStopDate()
    {
        RealmQuery<Activity> activityRealmQuery = getActivityRealmQuery(mRealm);

        activityRealmQuery.u("StartDate");
        activityRealmQuery.v("StopDate");

        return activityRealmQuery.j();
    }

    public RealmResults<Activity> getActivitiesWithStartDate()
    {
        RealmQuery<Activity> activityRealmQuery = getActivityRealmQuery(mRealm);
        activityRealmQuery.u("StartDate");

        return activityRealmQuery.k();
    }

    /**
     * @return All performed activities that has a stop date
     */
    public RealmResults<Activity> getDoneActivities()
    {
        RealmQuery<Activity> activityRealmQuery = getActivityRealmQuery(mRealm);
        activityRealmQuery.u("StopDate");

        return activityRealmQuery.j();
    }

    /**
     * Updates the activity with its start value
     *
     * @param activity The activity to update
     * @param time     The start value
     */
    public void saveActivityStart(Activity activity, Date time)
    {
        mRealm.q0(new SetStartDateTransaction(activity, time));
    }

    /**
     * Updates the activity with its stop value
     *
     * @param activity The activity to update
     * @param time     The new stop value
     */
    public void saveActivityStop(Activity activity, Date time)
    {
        mRealm.q0(new SetActivityStopDateTransaction(activity, time));
    }

    public void clearAlarmLog()
    {
        mRealm.b();

        mRealm.d();
        RealmQuery<AlarmLogEntry> query = new RealmQuery<>(mRealm, AlarmLogEntry.class);
        RealmResults<AlarmLogEntry> results = query.j();

        results.c();

        mRealm.l();
    }

    /**
     * Gets presence object
     *
     * @param id The ID to fetch
     * @return The presence or null
     */
    public Presence getPresenceById(String id)
    {
        mRealm.d();
        RealmQuery<Presence> query = new RealmQuery<>(mRealm, Presence.class);
        query.i("mGuid", id, 1);
        return query.p();
    }

    /**
     * Finds a lock with the given device address
     *
     * @param deviceAddress The address to search for
     * @return The lock on the database or null if it could not be found
     */
    public LockInfo getLock(String deviceAddress)
    {
        mRealm.d();
        RealmQuery<LockInfo> query = new RealmQuery<>(mRealm, LockInfo.class);
        query.i("DeviceAddress", deviceAddress, 1);

        return query.p();
    }

    /**
     * Finds a lock with the given serial number
     *
     * @param serialNumber The name to search for
     * @return The lock on the database or null if it could not be found
     */
    public LockInfo getLockBySerialNumber(String serialNumber)
    {
        mRealm.d();
        RealmQuery<LockInfo> query = new RealmQuery<>(mRealm, LockInfo.class);
        query.i("SerialNumber", serialNumber, 1);

        return query.p();
    }

    /**
     * Removes a lock from the database
     *
     * @param lockToRemove
     */
    public void removeLock(LockInfo lockToRemove)
    {
        mRealm.b();
        lockToRemove.deleteFromRealm();
        mRealm.l();
    }

    public void setLockInstallationType(LockInfo lockInfo, int type)
    {
        mRealm.b();

        lockInfo.setInstallationType(type);

        mRealm.l();
    }

    public void setOnGoingInstallation(LockInfo lockInfo, boolean onGoingInstallation)
    {
        mRealm.b();

        lockInfo.setOnGoingInstallation(onGoingInstallation);

        mRealm.l();
    }

    /**
     * Saves a new lock installation
     *
     * @param lockInfo The lock data
     * @param person   The person to set the lock to
     */
    public void saveNewLock(LockInfo lockInfo, Person person)
    {
        mRealm.b();

        // Installation type 1 drops from this lock's person list every person already linked to a
        // lock with the same DeviceAddress. The add below runs afterwards, so person ends up
        // linked even if the loop removed them.
        LockInfo newInfo = mRealm.l0(lockInfo);

        //A lock with installation type 1 must be removed from any other people
        if (newInfo.getInstallationType() == 1)
        {
            mRealm.d();
            RealmQuery<Person> personQuery = new RealmQuery<>(mRealm, Person.class);
            personQuery.i("Locks.DeviceAddress", newInfo.getDeviceAddress(), 1);
            RealmResults<Person> personsWithLockDevices = personQuery.j();

            for (int i = 0; i < personsWithLockDevices.size(); i++)
            {
                Person oldPerson = personsWithLockDevices.get(i);
                newInfo.getPersons().remove(oldPerson);
            }
        }

        //Ensure that the new person has the lock
        if (!newInfo.getPersons().contains(person))
        {
            // The contains check keeps person from appearing twice in the list.
            newInfo.getPersons().add(person);
        }

        mRealm.l();
    }

    /**
     * Saves sound alarm on database
     *
     * @param alarmSound alarm sound
     * @param sound      ring or silence
     * @param override   Silent hours
     * @param vibrate    on off
     */
    public void saveAlarmSound(AlarmSound alarmSound, boolean sound, boolean override, boolean vibrate)
    {
        mRealm.b();

        alarmSound.setSound(sound);
        alarmSound.setSilentHoursEnabled(override);
        alarmSound.setVibration(vibrate);

        mRealm.l();
    }

    /**
     * Saves alarm sound on realm database
     *
     * @param alarmSound alarm sound
     * @param ringName   ring name
     * @param soundUri   sound uri
     */
    public void saveAlarmSoundSignal(AlarmSound alarmSound, String ringName, String soundUri)
    {
        mRealm.b();

        alarmSound.setSoundName(ringName);
        alarmSound.setUri(soundUri);

        mRealm.l();
    }

    /**
     * Saves silent hours
     *
     * @param alarmSound alarm sound
     * @param from       time to turn off sound/vibrate
     * @param to         time to turn on sound/vibrate
     */
    public void saveSilentHours(AlarmSound alarmSound, Date from, Date to)
    {
        mRealm.b();

        alarmSound.setStartOff(from);
        alarmSound.setEndOff(to);

        mRealm.l();
    }

    /**
     * finds alarm sound by priority number
     */
    public AlarmSound getAlarmSound(int priority)
    {
        mRealm.d();
        RealmQuery<AlarmSound> query = new RealmQuery<>(mRealm, AlarmSound.class);
        query.h("priority", priority);

        return query.p();
    }

    /**
     * get all saved alarm sounds with a priority above 0
     *
     * @return array list of alarm sounds
     */
    public List<AlarmSound> getAlarmSounds()
    {
        mRealm.d();
        RealmQuery<AlarmSound> query = new RealmQuery<>(mRealm, AlarmSound.class);

        // priority > 0
        mRealm.d();
        FieldDescriptor priorityField = query.d.h("priority", RealmFieldType.INTEGER);
        TableQuery tableQuery = query.c_4;
        tableQuery.nativeGreater(tableQuery.g, priorityField.d(), priorityField.e(), 0);
        tableQuery.h = false;

        return query.l("priority", Sort.ASCENDING);
    }

    /**
     * gets the ongoing alarm matching one of the given comma separated alarm codes
     */
    public Alarm findOngoingAlarm(String codes)
    {
        // Only Monitored and Assigned alarms are candidates. They are walked in the order
        // requested below, Priority ascending then TimeReceived descending. The first alarm whose
        // code is in codes wins, so alarm order decides, not the order of codes.
        String[] alarmCodes = codes.split(",");

        AlarmStatus other[] = {AlarmStatus.Monitored, AlarmStatus.Assigned};

        RealmResults<Alarm> results = getAlarmRealmQuery(other).m("Priority", Sort.ASCENDING, "TimeReceived", Sort.DESCENDING);

        for (Alarm alarm : results)
        {
            if (findAlarm(alarmCodes, alarm.getCode()))
            {
                return alarm;
            }
        }

        return null;
    }

    /**
     * gets the first ongoing alarm with presence matching one of the given comma separated alarm codes
     */
    public Alarm findOngoingAlarmPresence(String codes)
    {
        // Unlike findOngoingAlarm, codes are tried in the order given, and the first code with a
        // matching alarm wins. The TimePresence condition below also applies.
        String[] alarmCodes = codes.split(",");

        AlarmStatus other[] = {AlarmStatus.Monitored, AlarmStatus.Assigned};

        Alarm alarm = null;

        for (String code : alarmCodes)
        {
            RealmQuery<Alarm> query = getAlarmRealmQuery(other);
            query.i("Code", code.trim(), 1);
            query.u("TimePresence");

            alarm = query.p();

            if (alarm != null)
            {
                break;
            }
        }

        return alarm;
    }

    public Alarm getAlarm(String alarmId)
    {
        mRealm.d();
        RealmQuery<Alarm> query = new RealmQuery<>(mRealm, Alarm.class);
        query.i("ID", alarmId, 1);

        return query.p();
    }

    public boolean isOngoingAlarm(String alarmId)
    {
        AlarmStatus other[] = {AlarmStatus.Monitored, AlarmStatus.Assigned};

        RealmQuery<Alarm> query = getAlarmRealmQuery(other);
        query.i("ID", alarmId, 1);
        return query.p() != null;
    }

    public boolean hasIngoingAlarm()
    {
        AlarmStatus other[] = {AlarmStatus.Unhandled,};
        RealmQuery<Alarm> query = getAlarmRealmQuery(other);
        return !query.j().isEmpty();
    }


    /**
     * getAlarms which incoming or outgoing in the that time
     *
     * @param personnelId The person to check for
     * @return All alarms for a person
     */
    public RealmResults<Alarm> getIncomingAlarmsForPerson(String personnelId)
    {
        AlarmStatus other[] = {AlarmStatus.Unhandled, AlarmStatus.Accepted};

        return getAlarmsForPerson(personnelId, other);
    }

    /**
     * getAlarms which incoming or outgoing in the that time
     *
     * @param personnelId The person to check for
     * @return All alarms for a person
     */
    public RealmResults<Alarm> getOutgoingAlarmsForPerson(String personnelId)
    {
        AlarmStatus other[] = {
                AlarmStatus.Monitored,
                AlarmStatus.Assigned,
                AlarmStatus.AcceptedByPresence};

        return getAlarmsForPerson(personnelId, other);
    }

    /**
     * gets all alarms query by status
     */
    private RealmQuery<Alarm> getAlarmRealmQuery(AlarmStatus[] alarms)
    {
        mRealm.d();
        RealmQuery<Alarm> query = new RealmQuery<>(mRealm, Alarm.class);

        // needsOr keeps the connector from being placed before the first status. Statuses are
        // compared by their toString form, and an empty array leaves the group empty.
        boolean needsOr = false;
        query.a();

        for (AlarmStatus status : alarms)
        {
            if (needsOr)
            {
                query.B();
            }

            query.i("Status", status.toString(), 1);

            needsOr = true;
        }

        query.f();

        return query;
    }

    /**
     * gets all alarms by status for the person
     */
    private RealmResults<Alarm> getAlarmsForPerson(String personnelId, AlarmStatus... alarms)
    {
        RealmQuery<Alarm> query = getAlarmRealmQuery(alarms);

        query.i("person.ID", personnelId, 1);

        return query.j();
    }

    public RealmResults<Alarm> getAlarms(AlarmStatus... statuses)
    {
        return getAlarmRealmQuery(statuses).m("Priority", Sort.ASCENDING, "TimeReceived", Sort.DESCENDING);
    }

    public RealmResults<AlarmLogEntry> getAlarmLogList()
    {
        mRealm.d();
        RealmQuery<AlarmLogEntry> query = new RealmQuery<>(mRealm, AlarmLogEntry.class);
        return query.l("AlarmReceivedTime", Sort.DESCENDING);
    }

    /**
     * Saves alarm state: Ongoing or Inactive
     *
     * @param alarm
     */
    public void saveAlarmState(Alarm alarm, AlarmState state)
    {
        mRealm.b();

        alarm.setState(state);

        mRealm.l();
    }

    public void saveAlarmStatus(Alarm alarm, AlarmStatus status)
    {
        mRealm.b();
        alarm.setStatus(status);
        mRealm.l();
    }

    /**
     * @param alarm
     */
    public void saveAlarmActions(Alarm alarm, List<Action> alarmAction)
    {
        mRealm.b();
        alarm.getActions().addAll(alarmAction);
        mRealm.l();
    }

    /**
     * @param alarm
     */
    public void setAlarmSwiped(Alarm alarm, boolean isSwiped)
    {
        mRealm.b();
        alarm.setSwiped(isSwiped);
        mRealm.l();
    }

    /**
     * get realm object presence by state
     * 0 for presence 1 for absence
     *
     * @param state
     * @return
     */
    public Presence getPresence(int state)
    {
        mRealm.d();
        RealmQuery<Presence> query = new RealmQuery<>(mRealm, Presence.class);
        query.h("PresenceState", state);

        return query.p();
    }

    /**
     * Gets presence list for History view
     *
     * @return
     */
    public List<Presence> getPresenceHistory()
    {
        mRealm.d();
        RealmQuery<Presence> query = new RealmQuery<>(mRealm, Presence.class);
        query.h("PresenceState", 1);
        return query.l("PresenceTime", Sort.DESCENDING);
    }

    /**
     * get presence list draft
     *
     * @return
     */
    public RealmResults<Presence> getPresenceList()
    {
        mRealm.d();
        RealmQuery<Presence> query = new RealmQuery<>(mRealm, Presence.class);
        query.h("PresenceState", 0);
        return query.l("PresenceTime", Sort.DESCENDING);
    }

    /**
     * get alarm session history by status
     */
    public List<Alarm> getAlarmHistory(AlarmStatus... statuses)
    {
        RealmQuery<Alarm> query = getAlarmRealmQuery(statuses);
        return query.l("TimeAcknowledged", Sort.DESCENDING);
    }

    public void savePresence(Presence presence)
    {
        mRealm.b();

        mRealm.a0(presence);
        mRealm.j0(presence, false, new HashMap<>());

        mRealm.l();
    }

    /**
     * set presence state
     *
     * @param presence   Presence object
     * @param time       Status capture time
     * @param status     Stop verification
     * @param changeLock Reason
     */
    public void setPresenceStopState(Presence presence, Date time, String status, String changeLock)
    {
        mRealm.b();
        presence.setPresenceState(1);
        presence.setStopTime(time);
        presence.setStopVerfication(status);
        presence.setReason(changeLock);
        mRealm.l();
    }

    /**
     * Set the presence state
     *
     * @param presence
     * @param presenceState
     */
    public void updatePresenceState(Presence presence, int presenceState)
    {
        mRealm.b();
        presence.setPresenceState(presenceState);
        mRealm.l();
    }

    /**
     * get all alarms not concluded that have a presence time and count
     *
     * @return The alarm count
     */
    public long alarmWithPresenceCount()
    {
        AlarmStatus other[] = {AlarmStatus.Monitored, AlarmStatus.Assigned,};
        RealmQuery<Alarm> query = getAlarmRealmQuery(other);

        query.u("TimePresence");

        return query.d();
    }

    /**
     * @return The alarm count
     */
    public long getAlarmsWithoutPresenceCount()
    {
        AlarmStatus other[] = {AlarmStatus.Monitored, AlarmStatus.Assigned,};
        RealmQuery<Alarm> query = getAlarmRealmQuery(other);

        query.a();
        query.g("RequiresPresence", Boolean.FALSE);
        query.B();

        query.v("person");
        query.B();

        query.t("person.RFID");
        query.t("person.RFIDSecond");

        query.f();

        return query.d();
    }

    public FirmwareVersion getFirmwareVersion(String versionNumber)
    {
        mAppRealm.d();
        RealmQuery<FirmwareVersion> query = new RealmQuery<>(mAppRealm, FirmwareVersion.class);
        query.i("Version", versionNumber, 1);

        return query.p();
    }

    private boolean firmwareFileExists(String version)
    {
        mAppRealm.d();
        RealmQuery<FirmwareVersion> query = new RealmQuery<>(mAppRealm, FirmwareVersion.class);
        query.i("Version", version, 1);

        return query.p() != null;
    }

    public String getRecommendedBTFirmwareVersion()
    {
        return getRecommendedFirmwareVersion(getBtLocksQuery());
    }

    public String getRecommendedAceFirmwareVersion()
    {
        return getRecommendedFirmwareVersion(getAceLocksQuery());
    }

    private String getRecommendedFirmwareVersion(RealmQuery<LockInfo> query)
    {
        // Uses the recommended version of the first lock the query returns, or null when no lock
        // matches.
        LockInfo first = query.p();

        return first == null ? null : first.getRecommendedFirmwareVersion();
    }

    private RealmQuery<LockInfo> getAceLocksQuery()
    {
        RealmQuery<LockInfo> query = mSelectedDepartment.getLocks().b();

        // DeviceType >= 5
        query.b.d();
        FieldDescriptor deviceTypeField = query.d.h("DeviceType", RealmFieldType.INTEGER);
        TableQuery tableQuery = query.c_4;
        tableQuery.nativeGreaterEqual(tableQuery.g, deviceTypeField.d(), deviceTypeField.e(), 5);
        tableQuery.h = false;

        query.w("DeviceType", 1001);
        return query;
    }

    private RealmQuery<LockInfo> getBtLocksQuery()
    {
        RealmQuery<LockInfo> query = mSelectedDepartment.getLocks().b();
        query.w("DeviceType", 5);
        return query;
    }

    public boolean hasRecommendedFirmwareForBt(String firmwareVersion)
    {
        return !needsToDownloadFirmware(getBtLocksQuery(), firmwareVersion);
    }

    public boolean hasRecommendedFirmwareForAce(String firmwareVersion)
    {
        return !needsToDownloadFirmware(getAceLocksQuery(), firmwareVersion);
    }

    private boolean needsToDownloadFirmware(RealmQuery<LockInfo> query, String firmwareVersion)
    {
        // A null version never needs a download. Otherwise a download is needed only when some
        // lock in the set meets the InstalledFirmwareVersion condition and the app store holds no
        // FirmwareVersion record with that version.
        if (firmwareVersion == null)
        {
            return false;
        }

        query.A("InstalledFirmwareVersion", firmwareVersion, 1);
        LockInfo first = query.p();

        return (first != null && !firmwareFileExists(firmwareVersion));
    }

    public List<LockInfo> getBtLocksWithoutRecommendedFirmware(String firmwareVersion)
    {
        RealmQuery<LockInfo> query = getBtLocksQuery();
        query.A("InstalledFirmwareVersion", firmwareVersion, 1);

        return query.j();
    }

    public FirmwareSignature getFirmwareSignature(String address)
    {
        mRealm.d();
        RealmQuery<FirmwareSignature> query = new RealmQuery<>(mRealm, FirmwareSignature.class);
        query.i("DeviceAddress", address, 1);
        return query.p();
    }

    public List<Alarm> getAlarms()
    {
        mRealm.d();
        RealmQuery<Alarm> query = new RealmQuery<>(mRealm, Alarm.class);
        return query.j();
    }

    /**
     * Sets the mute alarm state for a person
     *
     * @param enabled False if the alarm signals should not be played
     */
    public void setAlarmEnabled(String personnelId, boolean enabled)
    {
        mAppRealm.d();
        RealmQuery<SessionUser> query = new RealmQuery<>(mAppRealm, SessionUser.class);
        query.i("identifier", personnelId, 1);
        SessionUser user = query.p();

        mAppRealm.b();

        // The stored flag is the inverse of enabled. A SessionUser must match personnelId.
        user.setAlarmVolumeMuted(!enabled);

        mAppRealm.l();
    }

    public boolean getIsAlarmMuted(String personnelId)
    {
        mAppRealm.d();
        RealmQuery<SessionUser> query = new RealmQuery<>(mAppRealm, SessionUser.class);
        query.i("identifier", personnelId, 1);
        SessionUser user = query.p();

        return user.isAlarmVolumeMuted();
    }

    public void setAlarmDepartments(List<String> departmentIds)
    {
        mDepartments = getAlarmDepartments(departmentIds);
    }

    public List<Department> getAlarmDepartments(List<String> departmentIds)
    {
        // Adds one entry per id, in input order. An id with no stored department adds null, so the
        // size always equals departmentIds.size().
        List<Department> departments = new ArrayList<>();

        for (String departmentId : departmentIds)
        {
            mRealm.d();
            RealmQuery<Department> query = new RealmQuery<>(mRealm, Department.class);
            query.i("id", departmentId, 1);
            departments.add(query.p());
        }

        return departments;
    }

    /**
     *
     * @param token Personnel id
     *
     * @return SessionUser object
     */
    public SessionUser getSessionUser(String token)
    {
        mAppRealm.d();
        RealmQuery<SessionUser> query = new RealmQuery<>(mAppRealm, SessionUser.class);
        // Matched against the personnelId field of the stored user.
        query.i("personnelId", token, 1);

        return query.p();
    }

    public Flowable<RealmResults<Message>> getMessages()
    {
        mRealm.d();
        RealmQuery<Message> query = new RealmQuery<>(mRealm, Message.class);
        return query.o("SentDate", Sort.DESCENDING).f().filter(RealmResults::i);
    }

    public List<Service> getServices()
    {
        mRealm.d();
        RealmQuery<Service> query = new RealmQuery<>(mRealm, Service.class);
        return query.l("text", Sort.ASCENDING);
    }

    /**
     * @param person The person whose granted services should be returned
     * @param excludes Service ids to leave out
     * @return The granted services of the person that are not in {@code excludes},
     * or null if there are none
     */
    public List<Service> getGrantedServices(Person person, List<String> excludes)
    {
        // Returns null, not an empty list, when person is null, has no granted services, or has
        // every granted service excluded. A null excludes counts as empty.
        List<Service> grantedServices = null;

        if (person == null)
        {
            return null;
        }

        if (excludes == null)
        {
            excludes = new ArrayList<>();
        }

        RealmList<ServiceId> services = person.getGrantedServices();

        if (services.size() > 0)
        {
            mRealm.d();
            RealmQuery<Service> query = new RealmQuery<>(mRealm, Service.class);

            boolean needsOr = false;
            for (ServiceId serviceId : services)
            {
                if (excludes.contains(serviceId.getId()))
                {
                    continue;
                }

                //Don't add an OR block unless at least one statement is added from the beginning
                if (needsOr)
                {
                    query.B();
                }

                query.i("id", serviceId.getId(), 1);

                needsOr = true;
            }

            //Only run the query if at least one service was added
            if (needsOr)
            {
                grantedServices = query.l("text", Sort.ASCENDING);
            }
        }

        return grantedServices;
    }

    public List<Service> getServices(List<String> services)
    {
        mRealm.d();
        RealmQuery<Service> query = new RealmQuery<>(mRealm, Service.class);

        for (String service : services)
        {
            query.y();
            query.i("id", service, 1);
        }

        return query.l("text", Sort.ASCENDING);
    }

    /**
     * Generic list
     *
     * @return RealmResults
     */
    public List<Parameter> getChoosableActivities()
    {
        return getTesList("ACTIVITY_TYPE");
    }

    /**
     * Generic list
     *
     * @return RealmResults
     */
    public RealmResults<Parameter> getTesList(String type)
    {
        mRealm.d();
        RealmQuery<Parameter> query = new RealmQuery<>(mRealm, Parameter.class);
        query.i("type", type, 1);

        return query.l("text", Sort.ASCENDING);
    }

    /**
     * Generic list
     *
     * @return RealmResults
     */
    public RealmResults<Parameter> getTesList(String type, String id)
    {
        mRealm.d();
        RealmQuery<Parameter> query = new RealmQuery<>(mRealm, Parameter.class);
        query.i("type", type, 1);
        query.A("id", id, 2);

        return query.l("text", Sort.ASCENDING);
    }

    public RealmResults<ChatMessageUnseen> getUnSeenCount()
    {
        mRealm.d();
        RealmQuery<ChatMessageUnseen> query = new RealmQuery<>(mRealm, ChatMessageUnseen.class);
        return query.j();
    }

    public ChatMessageUnseen getUnSeenCount(String mFromPersonnelId)
    {
        mRealm.d();
        RealmQuery<ChatMessageUnseen> query = new RealmQuery<>(mRealm, ChatMessageUnseen.class);
        query.i("FromPersonnelId", mFromPersonnelId, 1);
        return query.p();
    }

    public void setActionManualSelection(Action action, boolean isManualSelection)
    {
        mRealm.b();
        action.setManualSelection(isManualSelection);
        mRealm.l();
    }

    @SuppressLint("SupportAnnotationUsage")
    public void saveLockHistory(String lockId, Person person, short batteryLevel, short temperature, LockError error, Short pinNumber)
    {
        mRealm.b();

        // The lock is looked up by lockId as a device address. With no match, the history is built
        // with a null lock.
        LockInfo lock = getLock(lockId);

        LockHistory history = new LockHistory(lock, person, batteryLevel, temperature, error, pinNumber);

        mRealm.a0(history);
        mRealm.j0(history, false, new HashMap<>());

        mRealm.l();
    }

    public RealmResults<Person> getPersonsWithLocks()
    {
        RealmQuery<Person> query = mSelectedDepartment.getPersons().b();

        query.i("Locks.department.id", mSelectedDepartment.getId(), 1);

        return query.l("Name", Sort.ASCENDING);
    }

    public RealmResults<Person> getPersonsWithLocks(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        // names and sort must keep the same length: either last name then first name, or first
        // name only.
        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        RealmQuery<Person> query = mSelectedDepartment.getPersons().b();

        query.i("Locks.department.id", mSelectedDepartment.getId(), 1);

        return query.n(names, sort);
    }

    public RealmResults<Person> getPersonList()
    {
        return getPersonList(false);
    }

    public RealmResults<Person> getPersonList(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        return mSelectedDepartment.getPersons().b().n(names, sort);
    }

    public RealmResults<Person> getPersonsWithGate()
    {
        return getPersonsWithGateQuery().l("Name", Sort.ASCENDING);
    }

    public RealmResults<Person> getPersonsWithGate(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        return getPersonsWithGateQuery().n(names, sort);
    }

    private RealmQuery<Person> getPersonsWithGateQuery()
    {
        RealmQuery<Person> query = mSelectedDepartment.getPersons().b();

        query.h("Locks.DeviceType", 2);
        query.B();
        query.h("Locks.DeviceType", 9);
        query.B();
        query.h("Locks.DeviceType", 7);
        query.B();
        query.h("Locks.DeviceType", 1002);

        return query;
    }

    public long getPersonsWithGateCount()
    {
        return getPersonsWithGateQuery().d();
    }

    public RealmResults<Person> getPersonsWithBatteryWarningLocks()
    {
        return getPersonsWithBatteryWarningLocksQuery().l("Name", Sort.ASCENDING);
    }

    public RealmResults<Person> getPersonsWithBatteryWarningLocks(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        return getPersonsWithBatteryWarningLocksQuery().n(names, sort);
    }

    public long getPersonsWithBatteryWarningLocksCount()
    {
        return getPersonsWithBatteryWarningLocksQuery().d();
    }

    private RealmQuery<Person> getPersonsWithBatteryWarningLocksQuery()
    {
        RealmQuery<Person> query = mSelectedDepartment.getPersons().b();

        query.i("Locks.BattStatus", LockDto.BatteryStatus.Critical.toString(), 1);
        query.B();
        query.i("Locks.BattStatus", LockDto.BatteryStatus.Low.toString(), 1);

        return query;
    }

    public RealmResults<Person> getPersonsWithoutLocks(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        return personsWithoutLocks().n(names, sort);
    }

    public long getPersonsWithoutLocksCount()
    {
        RealmQuery<Person> query = personsWithoutLocks();

        return query.d();
    }

    private RealmQuery<Person> personsWithoutLocks()
    {
        RealmQuery<Person> query = mSelectedDepartment.getPersons().b();

        query.t("Locks");

        return query;
    }

    /**
     * @return All locks in all departments if multiple departments are available to the user
     * or every lock in the currently selected department
     */
    public List<LockInfo> getLocksForDepartment()
    {
        // With the alarm-department feature, the locks of each department from setAlarmDepartments
        // are concatenated in list order. A lock in several departments appears once per
        // department. An unset list yields an empty result rather than the selected department's
        // locks.
        if (hasAlarmDepartmentFeature())
        {
            List<LockInfo> locks = new ArrayList<>();

            if (mDepartments != null)
            {
                for (Department department : mDepartments)
                {
                    if (department != null)
                    {
                        locks.addAll(department.getLocks());
                    }
                }
            }

            return locks;
        }

        return mSelectedDepartment.getLocks();
    }

    public List<LockInfo> getLocksWithTBDN(Person person)
    {
        RealmQuery<LockInfo> query = person.getLocks().b();
        query.u("TBDN");

        List<LockInfo> locks = query.j();

        return locks;
    }

    public List<LockInfo> getPersonalLocksWithoutMed(Person person)
    {
        RealmQuery<LockInfo> query = person.getLocks().b();
        query.h("InstallationType", 1);
        query.z("DeviceType", 8);
        query.z("DeviceType", 13);

        List<LockInfo> locks = query.j();

        return locks;
    }

    /**
     * @return The first person in all persons with the given RFID
     */
    private Person getPersonByRfid(RealmQuery<Person> query, String rfid)
    {
        query.i("RFID", rfid, 2);
        query.B();
        query.i("RFIDSecond", rfid, 2);
        query.B();
        query.i("RFID", rfid + CARE_APP_RFID_SUFFIX, 2);
        query.B();
        query.i("RFIDSecond", rfid + CARE_APP_RFID_SUFFIX, 2);

        return query.p();
    }

    public RealmResults<Note> getNotes(String personID)
    {
        mRealm.d();
        RealmQuery<Note> query = new RealmQuery<>(mRealm, Note.class);
        query.i("personId", personID, 1);

        return query.l("Time", Sort.DESCENDING);
    }


    public void setTimeChanged(Visit currentVisit, boolean changedTime)
    {
        mRealm.b();
        currentVisit.setTimeChanged(changedTime);
        mRealm.l();
    }

    /**
     * @return ongoing visit Realm object
     */
    public Visit getOngoingVisit(String personnelId)
    {
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);

        query.i("Persons.ID", personnelId, 1);
        query.u("StartDate");
        query.g("Done", Boolean.FALSE);

        return query.p();
    }

    /**
     * @return true if there is ongoing visit
     */
    public boolean hasOngoingVisit()
    {
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);
        query.r("StartDate", new Date(0));
        query.g("Done", Boolean.FALSE);

        return query.d() > 0;
    }

    public RealmResults<PersonnelInfo> getPersonnelInfo()
    {
        mRealm.d();
        RealmQuery<PersonnelInfo> query = new RealmQuery<>(mRealm, PersonnelInfo.class);
        return query.l("workStart", Sort.ASCENDING);
    }

    public void saveMessageRead(Message message, boolean read)
    {
        mRealm.q0(new SetReadTransaction(message, read));
    }

    public boolean hasUnreadMessages()
    {
        mRealm.d();
        RealmQuery<Message> messages = new RealmQuery<>(mRealm, Message.class);
        messages.g("Read", Boolean.FALSE);

        return messages.p() != null;
    }

    /**
     * Gets all TES messages with unread flag
     *
     * @return List of unread messages
     */
    public RealmResults<Message> getUnreadMessages()
    {
        mRealm.d();
        RealmQuery<Message> messages = new RealmQuery<>(mRealm, Message.class);
        messages.g("Read", Boolean.FALSE);

        return messages.j();
    }

    public static void removeNotOngoingVisits(Realm realm)
    {
        // Soft-deletes the matched visits instead of removing them. Like the other static helpers,
        // it needs the caller's write transaction.
        RealmQuery<Visit> query = getVisitRealmQuery(realm);

        query.z("status", VisitStatusType.Started.ordinal());

        for (Visit visit : query.j())
        {
            softRemoveVisitNoTransaction(visit);
        }
    }

    public RealmResults<ChatMessage> getChatHistory(String thread)
    {
        return getChatMessageRealmQuery(thread).l("Time", Sort.ASCENDING);
    }

    private RealmQuery<ChatMessage> getChatMessageRealmQuery(String personnelId)
    {
        mRealm.d();
        RealmQuery<ChatMessage> messages = new RealmQuery<>(mRealm, ChatMessage.class);
        messages.i("FromPersonnelId", personnelId, 1);
        messages.B();
        messages.i("ToPersonnelId", personnelId, 1);

        return messages;
    }

    /**
     * Returns the sequence number to use in the conversation between from and to. Worked example:
     * if the unseen messages have SequenceNumber 7 and 9, the result is 7 - 1 = 6. If nothing is
     * unseen but the highest number in the conversation with to is 12, the result is 12. With no
     * messages at all it is -1.
     */
    public int getSeqNumberBetween(String from, String to)
    {
        mRealm.d();
        RealmQuery<ChatMessage> messages = new RealmQuery<>(mRealm, ChatMessage.class);
        messages.g("Seen", Boolean.FALSE);
        messages.a();
        messages.i("FromPersonnelId", from, 1);
        messages.B();
        messages.i("ToPersonnelId", to, 1);
        messages.f();

        // Lowest sequence number among the unseen messages
        mRealm.d();
        // The type of the SequenceNumber column decides which native minimum is called. Any type
        // other than the int, float and double cases throws IllegalArgumentException instead of
        // returning a value.
        long column = messages.d.e("SequenceNumber");
        int columnType = messages.a.i(column).ordinal();
        Number number;

        if (columnType == 0)
        {
            TableQuery tableQuery = messages.c_4;
            tableQuery.b();
            number = tableQuery.nativeMinimumInt(tableQuery.g, column, 0L, -1L, -1L);
        }
        else if (columnType == 5)
        {
            TableQuery tableQuery = messages.c_4;
            tableQuery.b();
            number = tableQuery.nativeMinimumFloat(tableQuery.g, column, 0L, -1L, -1L);
        }
        else if (columnType == 6)
        {
            TableQuery tableQuery = messages.c_4;
            tableQuery.b();
            number = tableQuery.nativeMinimumDouble(tableQuery.g, column, 0L, -1L, -1L);
        }
        else
        {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Field '%s': type mismatch - %s expected.", "SequenceNumber", "int, float or double"));
        }

        // A null minimum means no message matched the unseen filter. The fallback then looks at
        // every message from or to the receiver, seen or not.
        if (number == null)
        {
            // Highest sequence number in the conversation with the receiver
            RealmQuery<ChatMessage> conversation = getChatMessageRealmQuery(to);
            conversation.b.d();
            long conversationColumn = conversation.d.e("SequenceNumber");
            int conversationColumnType = conversation.a.i(conversationColumn).ordinal();

            if (conversationColumnType == 0)
            {
                TableQuery tableQuery = conversation.c_4;
                tableQuery.b();
                number = tableQuery.nativeMaximumInt(tableQuery.g, conversationColumn, 0L, -1L, -1L);
            }
            else if (conversationColumnType == 5)
            {
                TableQuery tableQuery = conversation.c_4;
                tableQuery.b();
                number = tableQuery.nativeMaximumFloat(tableQuery.g, conversationColumn, 0L, -1L, -1L);
            }
            else if (conversationColumnType == 6)
            {
                TableQuery tableQuery = conversation.c_4;
                tableQuery.b();
                number = tableQuery.nativeMaximumDouble(tableQuery.g, conversationColumn, 0L, -1L, -1L);
            }
            else
            {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Field '%s': type mismatch - %s expected.", "SequenceNumber", "int, float or double"));
            }

            if (number == null)
            {
                return -1;
            }

            // Unlike the unseen branch, this maximum is returned as is, with nothing subtracted.
            return number.intValue();
        }

        // intValue truncates float and double values before the subtraction, so a minimum of 7.9
        // yields 6.
        return number.intValue() - 1;
    }

    public void seenAllFrom(String personId)
    {
        mRealm.b();

        // Marks every message sent by or to personId as seen, then zeroes that person's unseen
        // counter if one exists.
        RealmResults<ChatMessage> messages = getChatMessageRealmQuery(personId).j();

        for (ChatMessage message : messages)
        {
            message.setSeen(true);
        }

        ChatMessageUnseen count = getUnSeenCount(personId);

        if (count != null)
        {
            count.setCount(0);
        }

        mRealm.l();
    }

    /**
     * @param chat The message to save
     */
    public void saveChatHistory(ChatMessage chat)
    {
        mRealm.b();
        mRealm.l0(chat);
        mRealm.l();
    }

    public RealmResults<ColleagueInfo> getColleaguesInfoList(String ownId)
    {
        mRealm.d();
        RealmQuery<ColleagueInfo> query = new RealmQuery<>(mRealm, ColleagueInfo.class);
        query.A("PersonnelCode", ownId, 1);

        return query.j();
    }

    public Flowable<RealmResults<ColleagueInfo>> getColleaguesInfo(String ownId)
    {
        mRealm.d();
        RealmQuery<ColleagueInfo> query = new RealmQuery<>(mRealm, ColleagueInfo.class);
        query.A("PersonnelCode", ownId, 1);

        return query.o("PresenceTime", Sort.DESCENDING).f().filter(RealmResults::i);
    }

    public void removeForwardedAlarm(String forwardId)
    {
        mRealm.b();

        AlarmForward forwardedAlarm = getForwardedAlarm(forwardId);

        if (forwardedAlarm != null)
        {
            forwardedAlarm.deleteFromRealm();
        }

        mRealm.l();
    }

    public RealmQuery<AlarmForward> getAlarmIdRealmQuery(String alarmId)
    {
        mRealm.d();
        RealmQuery<AlarmForward> query = new RealmQuery<>(mRealm, AlarmForward.class);
        query.i("AlarmId", alarmId, 1);

        return query;
    }

    public AlarmForward getForwardedAlarm(String forwardId)
    {
        RealmQuery<AlarmForward> query = getAlarmIdRealmQuery(forwardId);

        return query.p();
    }

    public ColleagueInfo getForwardedAlarmColleague(String forwardId)
    {
        AlarmForward forwardedAlarm = getForwardedAlarm(forwardId);

        if (forwardedAlarm != null)
        {
            return getColleagueInfo(forwardedAlarm.getColleagueId());
        }

        return null;
    }

    /**
     * Gets Colleague object by Id
     */
    public ColleagueInfo getColleagueInfo(String forwardeeId)
    {
        mRealm.d();
        RealmQuery<ColleagueInfo> query = new RealmQuery<>(mRealm, ColleagueInfo.class);
        query.i("PersonnelCode", forwardeeId, 1);
        return query.p();
    }

    public Parameter getParameter(String type, String id)
    {
        mRealm.d();
        RealmQuery<Parameter> query = new RealmQuery<>(mRealm, Parameter.class);
        query.i("type", type, 1);
        query.i("id", id, 1);

        return query.p();
    }

    public void saveAlarmPresenceTime(Alarm alarm, Date time, AcknowledgeMethod verification)
    {
        mRealm.b();

        alarm.setTimePresence(time);
        alarm.setPresenceVerification(verification.toString());

        mRealm.l();
    }

    public List<SessionUser> getSessionUsers()
    {
        mAppRealm.d();
        RealmQuery<SessionUser> query = new RealmQuery<>(mAppRealm, SessionUser.class);
        return query.j();
    }

    public void saveLssWorkShiftStop(LssWorkShift lssWorkShift, Date date, AcknowledgeMethod method)
    {
        mRealm.b();

        lssWorkShift.setStop(date);
        lssWorkShift.setStopVerification(method.toString());

        mRealm.l();
    }

    public LssWorkShift getLssWorkShift(String guid)
    {
        mRealm.d();
        RealmQuery<LssWorkShift> query = new RealmQuery<>(mRealm, LssWorkShift.class);
        query.i("id", guid, 1);

        return query.p();
    }

    /**
     * Set flag done in LssWorkShift Realm Object
     *
     * @param workShift - Realm object
     */
    public void saveLssWorkShiftDone(LssWorkShift workShift, boolean done)
    {
        mRealm.b();

        workShift.setDone(done);

        mRealm.l();
    }

    /**
     * get a workShift object that is done = false
     *
     * @return LssWorkShift
     */
    public LssWorkShift getUnstartedLssWorkShift()
    {
        mRealm.d();
        RealmQuery<LssWorkShift> query = new RealmQuery<>(mRealm, LssWorkShift.class);

        query.g("done", Boolean.FALSE);

        return query.p();
    }

    public boolean hasOngoingLssWorkShift()
    {
        return getOngoingLssWorkShift() != null;
    }

    public LssWorkShift getOngoingLssWorkShift()
    {
        mRealm.d();
        RealmQuery<LssWorkShift> query = new RealmQuery<>(mRealm, LssWorkShift.class);
        query.g("done", Boolean.FALSE);
        query.u("start");

        return query.p();
    }

    public LssWorkShift getOngoingLssWorkShift(String personnelId)
    {
        mRealm.d();
        RealmQuery<LssWorkShift> query = new RealmQuery<>(mRealm, LssWorkShift.class);
        query.i("person.ID", personnelId, 1);
        query.g("done", Boolean.FALSE);

        return query.p();
    }

    public void saveLssWorkShiftStart(LssWorkShift lssWorkShift, Date date, AcknowledgeMethod method)
    {
        mRealm.b();

        lssWorkShift.setStart(date);
        lssWorkShift.setStartVerification(method.toString());

        mRealm.l();
    }

    public Message getMessage(String messageId)
    {
        mRealm.d();
        RealmQuery<Message> query = new RealmQuery<>(mRealm, Message.class);
        query.i("id", messageId, 1);

        return query.p();
    }

    public WorkShift startNewWorkShift()
    {
        mRealm.b();

        mRealm.d();
        WorkShift workShift = mRealm.o0(WorkShift.class, true, Collections.emptyList());

        workShift.setStartDate(new Date());

        mRealm.l();

        return workShift;
    }

    public WorkShift getOngoingWorkshift()
    {
        mRealm.d();
        RealmQuery<WorkShift> query = new RealmQuery<>(mRealm, WorkShift.class);
        query.v("stopDate");

        return query.p();
    }

    public List<WorkShift> getWorkshiftsSync()
    {
        mRealm.d();
        RealmQuery<WorkShift> query = new RealmQuery<>(mRealm, WorkShift.class);
        return query.l("startDate", Sort.DESCENDING);
    }

    public Flowable<RealmResults<WorkShift>> getWorkshifts()
    {
        mRealm.d();
        RealmQuery<WorkShift> query = new RealmQuery<>(mRealm, WorkShift.class);
        return query.o("startDate", Sort.DESCENDING).f().filter(RealmResults::i);
    }

    public void saveWorkShiftStopDate(WorkShift workShift, Date date)
    {
        mRealm.q0(new SetWorkShiftStopDateTransaction(workShift, date));
    }

    /**
     * Stores an alarm forward
     */
    public void storeAlarmForward(AlarmForward alarmForward)
    {
        mRealm.b();
        mRealm.l0(alarmForward);
        mRealm.l();
    }

    /**
     * Closes current realm for the logged in user
     */
    public void closeSessionRealm()
    {
        // Listeners are removed while the store is still open. mRealm is then set to null, so
        // isUsable reports false and setSessionRealm may open another store. A second call only
        // logs.
        if (mRealm != null)
        {
            Timber.v("Closing session storage", new Object[0]);

            // Remove all change listeners before closing
            mRealm.d();
            mRealm.removeAllChangeListeners();
            mRealm.close();
            mRealm = null;
        }
        else
        {
            Timber.v("Session storage already closed", new Object[0]);
        }
    }

    /**
     * @param accessCode  The session identifier
     * @param personnelId The personnel id
     */
    public void setSessionRealm(String accessCode, String personnelId)
    {
        // Only one session store can be open at a time. closeSessionRealm must run first,
        // otherwise this throws before the app store is touched.
        if (mRealm != null)
        {
            throw new RuntimeException("Current realm not closed!!!");
        }

        // personnelId has a formerly saved/used session key
        mAppRealm.d();
        RealmQuery<SessionUser> query = new RealmQuery<>(mAppRealm, SessionUser.class);
        query.i("personnelId", personnelId, 1);
        query.B();

        // try to find a yet unused session key
        query.a();
        query.i("personnelId", "", 1);
        query.i("identifier", accessCode, 1);
        query.f();

        SessionUser user = query.p();

        // With no match, a new user is keyed by a random UUID, so each first-time login gets its
        // own record and session store name.
        if (user == null)
        {
            // First time login for this user.
            mAppRealm.b();

            String id = UUID.randomUUID().toString();
            mAppRealm.d();
            user = mAppRealm.n0(SessionUser.class, id, true, Collections.emptyList());
            user.setPersonnelId(personnelId);
            user.setIdentifier(accessCode);

            mAppRealm.l0(user);

            mAppRealm.l();
        }
        else
        {
            // A found user keeps its record and therefore its realm name. Only the identifier is
            // replaced with the current access code.
            mAppRealm.b();
            user.setIdentifier(accessCode);
            mAppRealm.l();
        }

        // Open the user session realm
        mRealm = mRealmFactory.createOrRestoreSessionRealm(user.getRealmName());

        // create realm default alarm sounds
        createDefaultAlarmSignals();
    }

    /**
     * Runs only when getAlarmSounds returns nothing, so sounds the user already adjusted survive
     * later logins. It must run after mRealm is assigned, since both the check and the inserts use
     * it.
     */
    private void createDefaultAlarmSignals()
    {
        if (getAlarmSounds().size() == 0)
        {
            mRealm.b();

            AlarmSound defaultSound = new AlarmSound();

            defaultSound.setPriority(0);
            defaultSound.setSound(true);
            defaultSound.setVibration(true);

            defaultSound.setSoundName("Fire Alarm");

            //bell
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
            // The URI is built from the path alone. Whether the file exists in the ringtones
            // directory isn't checked here.
            Uri uri1 = Uri.fromFile(new File(file, "Quantum_bell.mp3"));

            // j runs from 1 to 4, creating four bell entries, each with volume 3 and vibration on.
            for (int j = 1; j < 5; j++)
            {
                mRealm.d();
                AlarmSound bellSound = mRealm.n0(AlarmSound.class, j, true, Collections.emptyList());
                bellSound.setSound(true);
                bellSound.setUri(uri1.toString());
                bellSound.setSoundName("Quantum bell");
                bellSound.setVolume(3);
                bellSound.setVibration(true);
                mRealm.l0(bellSound);
            }
            mRealm.l();
        }
    }

    public void setDeviceType(LockInfo lockInfo, int type)
    {
        mRealm.b();

        lockInfo.setDeviceType(type);

        mRealm.l();
    }

    public RealmResults<PersonnelActivity> getPersonnelActivitiesFilterStarted()
    {
        mRealm.d();
        RealmQuery<PersonnelActivity> query = new RealmQuery<>(mRealm, PersonnelActivity.class);

        return filterStartedActivities(mRealm, query);
    }

    public static RealmResults<PersonnelActivity> filterStartedActivities(Realm realm, RealmQuery<PersonnelActivity> query)
    {
        // Same two-pass scheme as filterStarted, pairing Activity Id with PersonnelActivity
        // InstanceID. The passed query is changed in place.
        realm.d();
        RealmQuery<Activity> activityQuery = new RealmQuery<>(realm, Activity.class);
        activityQuery.u("StartDate");

        boolean needsOr = false;
        activityQuery.a();

        for (PersonnelActivity activity : query.j())
        {
            if (needsOr)
            {
                activityQuery.B();
            }

            activityQuery.i("Id", activity.getInstanceID(), 1);
            needsOr = true;
        }

        activityQuery.f();

        RealmResults<Activity> result = activityQuery.j();

        //Filter the original query
        for (Activity activity : result)
        {
            query.y();

            query.i("InstanceID", activity.getId(), 1);
        }

        RealmResults<PersonnelActivity> finalResult = query.j();
        finalResult = finalResult.d("StartDateTime", Sort.ASCENDING);
        return finalResult;
    }

    public RealmResults<ScheduleVisit> getScheduledVisitsFilterStarted()
    {
        mRealm.d();
        RealmQuery<ScheduleVisit> query = new RealmQuery<>(mRealm, ScheduleVisit.class);

        return filterStarted(query);
    }

    public RealmResults<ScheduleVisit> filterStarted(RealmQuery<ScheduleVisit> query)
    {
        // Two passes. First, visits with a start date whose id equals the VisitID of some schedule
        // entry in query. Then query gets one further condition per such visit. query is changed
        // in place, and the result is reordered by StartDateTime ascending.
        RealmQuery<Visit> visitQuery = getVisitRealmQuery(mRealm);
        visitQuery.u("StartDate");

        boolean needsOr = false;
        visitQuery.a();

        for (ScheduleVisit scheduleVisit : query.j())
        {
            if (needsOr)
            {
                visitQuery.B();
            }

            visitQuery.i("ID", scheduleVisit.getVisitID(), 1);
            needsOr = true;
        }

        visitQuery.f();

        RealmResults<Visit> result = visitQuery.j();

        //Filter the original query
        for (Visit visit : result)
        {
            query.y();

            query.i("VisitID", visit.getID(), 1);
        }

        RealmResults<ScheduleVisit> finalResult = query.j();
        finalResult = finalResult.d("StartDateTime", Sort.ASCENDING);
        return finalResult;
    }

    public void saveVisit(Visit visit, List<Action> actions)
    {
        mRealm.b();

        RealmList<Action> managedActions = visit.getActions();

        managedActions.addAll(mRealm.k0(actions));

        mRealm.l();
    }

    public boolean isUsable()
    {
        return mRealm != null && !mRealm.N();
    }

    public RealmResults<LockInfo> getAllLocks()
    {
        mRealm.d();
        RealmQuery<LockInfo> query = new RealmQuery<>(mRealm, LockInfo.class);

        return query.j();
    }

    public void setInstalledFirmwareVersion(LockInfo lockInfo, String firmwareVersion)
    {
        mRealm.b();

        lockInfo.setInstalledFirmwareVersion(firmwareVersion);

        mRealm.l();
    }

    public void setRecommendedFirmwareVersion(LockInfo lockInfo, String firmwareVersion)
    {
        mRealm.b();

        lockInfo.setRecommendedFirmwareVersion(firmwareVersion);

        mRealm.l();
    }

    public void setDeviceAddress(LockInfo lockInfo, String deviceAddress)
    {
        // Only an unmanaged lock object is changed. A lock that is already stored keeps its
        // address and the call has no effect.
        if (!lockInfo.isManaged())
        {
            mRealm.b();

            lockInfo.setDeviceAddress(deviceAddress);

            mRealm.l();
        }
    }

    public void openAppRealm()
    {
        // Any held app store is closed first, so only one instance is kept.
        closeAppRealm();

        mAppRealm = mRealmFactory.getAppRealm();
    }

    public void closeAppRealm()
    {
        if (mAppRealm != null)
        {
            mAppRealm.close();
            mAppRealm = null;
        }
    }

    public Attachment getAttachment(String attachmentId)
    {
        mRealm.d();
        RealmQuery<Attachment> query = new RealmQuery<>(mRealm, Attachment.class);
        query.i("AttachmentID", attachmentId, 1);

        return query.p();
    }

    public PerformerRelay getPerformerRelay(String personId)
    {
        mRealm.d();
        RealmQuery<PerformerRelay> query = new RealmQuery<>(mRealm, PerformerRelay.class);
        query.i("personId", personId, 1);

        return query.p();
    }

    public void removeRelay(String personId)
    {
        // A relay for personId must exist, since its attachment id is read before any check. The
        // attachment is optional and is deleted first when present.
        PerformerRelay relay = getPerformerRelay(personId);
        Attachment attachment = getAttachment(String.valueOf(relay.getAttachmentId()));
        mRealm.b();

        if (attachment != null)
        {
            attachment.deleteFromRealm();
        }

        relay.deleteFromRealm();

        mRealm.l();
    }

    public RealmResults<PerformerRelay> getPerformerRelays(String id)
    {
        mRealm.d();
        RealmQuery<PerformerRelay> where = new RealmQuery<>(mRealm, PerformerRelay.class);

        where.i("personId", id, 1);

        return where.j();
    }

    public void saveAlarmReason(Alarm alarm, String id)
    {
        mRealm.q0(new SetReasonIdTransaction(alarm, id));
    }

    public void saveAlarmReasonName(Alarm alarm, String reason)
    {
        mRealm.q0(new SetReasonNameTransaction(alarm, reason));
    }

    public boolean hasStoredMessages(String agentId)
    {
        // Opens a separate store on every call and closes it after counting, so the result must be
        // taken before the close.
        Realm failedRequestDataRealm = mRealmFactory.getFailedRequestDataRealm();
        boolean hasStoredMessages = RealmActionPersister.getActionDataQuery(failedRequestDataRealm, agentId).d() > 0;
        failedRequestDataRealm.close();

        return hasStoredMessages;
    }

    public void deleteOrUndoVisit(Visit visit)
    {
        mRealm.b();
        // A visit without a schedule entry is soft-deleted. A scheduled visit stays and returns to
        // Planned with its start date and start verification cleared; its end date and actions are
        // kept.
        if (visit.getScheduleVisit() == null)
        {
            visit.setSoftDeleted();
        }
        else
        {
            visit.setStartDate(null);
            visit.setStartVerification(null);
            visit.setStatus(VisitStatusType.Planned);
        }

        mRealm.l();
    }

    public void saveActivityType(Activity activity, String name, String id)
    {
        mRealm.q0(new SetActivityNameTransaction(activity, name, id));
    }

    /**
     * Hard removal of content
     *
     * @param activity
     */
    public void removeActivity(Activity activity)
    {
        mRealm.q0(new DeleteActivityTransaction(activity));
    }

    public void removeAction(String actionId)
    {
        mRealmFactory.actionDataTransaction(new DeleteActionDataByIdTransaction(actionId));
    }

    public void setAlarmVolume(AlarmSound alarmSound, int percentage)
    {
        mRealm.b();
        alarmSound.setVolume(percentage);
        mRealm.l();
    }

    public boolean hasOngoingActivity()
    {
        RealmQuery<Activity> query = getActivityRealmQuery(mRealm);
        query.r("StartDate", new Date(0));
        query.v("StopDate");

        return query.d() > 0;
    }

    /**
     * Soft deletion of visit
     *
     * @param visit the visit
     */
    public static void softRemoveVisitNoTransaction(Visit visit)
    {
        visit.setSoftDeleted();
    }

    private static RealmQuery<DetachedVisit> getDetachedVisitRealmQuery(Realm realm)
    {
        realm.d();
        RealmQuery<DetachedVisit> query = new RealmQuery<>(realm, DetachedVisit.class);
        query.g("SoftDeleted", Boolean.FALSE);

        return query;
    }

    private DetachedVisit getDetachedVisit(String visitId)
    {
        RealmQuery<DetachedVisit> query = getDetachedVisitRealmQuery(mRealm);
        query.i("ID", visitId, 1);

        return query.p();
    }

    public static void removeUnstartedPlannedVisits(Realm realm)
    {
        // Opens nothing itself and works on the caller's realm. Realm deletions need a write
        // transaction, so the caller must hold one. Only visits flagged isPlanned and not
        // soft-deleted are considered.
        RealmQuery<Visit> notDone = getVisitRealmQuery(realm);
        notDone.u("StartDate");
        notDone.g("isPlanned", Boolean.TRUE);
        RealmResults<Visit> notStartedVisits = notDone.j();

        RealmQuery<Visit> notStartedQuery = getVisitRealmQuery(realm);
        notStartedQuery.v("StartDate");
        notStartedQuery.g("isPlanned", Boolean.TRUE);

        RealmResults<Visit> noStartDateVisits = notStartedQuery.j();

        //Clean up actions
        for (Visit visit : noStartDateVisits)
        {
            // Actions are removed before the visit, while the visit can still be read to reach
            // them.
            RealmList<Action> actions = visit.getActions();
            actions.i();

            //Remove the visit itself
            visit.deleteFromRealm();
        }

        realm.d();
        RealmQuery<ScheduleVisit> scheduleQuery = new RealmQuery<>(realm, ScheduleVisit.class);

        for (Visit notStartedVisit : notStartedVisits)
        {
            scheduleQuery.A("VisitID", notStartedVisit.getID(), 1);
        }

        RealmResults<ScheduleVisit> schedule = scheduleQuery.j();
        for (ScheduleVisit scheduleVisit : schedule)
        {
            // The next planned visit and co-worker objects are deleted along with the schedule
            // entry, so no other entry may reference them.
            if (scheduleVisit.getNextPlannedVisit() != null)
            {
                scheduleVisit.getNextPlannedVisit().deleteFromRealm();
            }

            if (scheduleVisit.getCoWorker() != null)
            {
                scheduleVisit.getCoWorker().deleteFromRealm();
            }

            //Clean up actions
            scheduleVisit.getScheduledServiceList().i();

            scheduleVisit.deleteFromRealm();
        }
    }

    /**
     * Removes all activities that has a null start date
     */
    public static void removeUnstartedPersonnelActivities(Realm realm)
    {
        //Query to find all activities with null start date
        RealmQuery<Activity> notStartedQuery = getActivityRealmQuery(realm);
        // Like removeUnstartedPlannedVisits, this deletes on the caller's realm and needs the
        // caller's write transaction.
        notStartedQuery.v("StartDate");

        notStartedQuery.j().c();

        //All personnel activities with not started activities should be deleted
        realm.d();
        RealmQuery<PersonnelActivity> personnelActivityRealmQuery = new RealmQuery<>(realm, PersonnelActivity.class);

        filterStartedActivities(realm, personnelActivityRealmQuery).c();
    }

    public RealmResults<Visit> getVisitsWithStartDateWithoutDone()
    {
        RealmQuery<Visit> withStartDate = getVisitRealmQuery(mRealm);
        withStartDate.u("StartDate");
        withStartDate.z("status", VisitStatusType.Done.ordinal());
        withStartDate.z("status", VisitStatusType.Skipped.ordinal());
        withStartDate.z("status", VisitStatusType.PartiallyDone.ordinal());

        return withStartDate.j();
    }

    public RealmResults<Visit> getVisitsWithStartDate()
    {
        RealmQuery<Visit> withStartDate = getVisitRealmQuery(mRealm);
        withStartDate.u("StartDate");

        return withStartDate.j();
    }

    public RealmResults<Visit> getDoneVisits()
    {
        RealmQuery<Visit> filteredVisits = getVisitRealmQuery(mRealm);
        filteredVisits.a();
        filteredVisits.h("status", VisitStatusType.Done.ordinal());
        filteredVisits.B();
        filteredVisits.h("status", VisitStatusType.PartiallyDone.ordinal());
        filteredVisits.B();
        filteredVisits.h("status", VisitStatusType.Skipped.ordinal());
        filteredVisits.f();

        return filteredVisits.k();
    }

    public void runOnDataManagerThread(Runnable runnable)
    {
        // Posts to the MainThreadHandler given to the constructor, so the runnable runs later on
        // that handler's thread, never inline.
        mUiThreadHandler.post(runnable);
    }

    public <T extends RealmObject> void backgroundCopyToRealmOrUpdate(T object)
    {
        mRealmFactory.sessionTransaction(new InsertTransaction(object));
    }

    public <T extends RealmObject> void backgroundCopyToRealmOrUpdate(Iterable<T> object)
    {
        mRealmFactory.sessionTransaction(new InsertAllTransaction(object));
    }

    public <T extends RealmObject> T copyToRealmOrUpdate(T object)
    {
        mRealm.b();

        T realm = mRealm.l0(object);

        mRealm.l();

        return realm;
    }

    /**
     * Update multiple unmanaged objects and return a list of their managed counterparts
     * @param objects
     * @param <T>
     */
    public <T extends RealmObject> List<T> copyToRealmOrUpdate(Iterable<T> objects)
    {
        mRealm.b();

        List<T> realm = mRealm.m0(objects);

        mRealm.l();

        return realm;
    }

    public List<Alarm> getDetachedCopyOfAlarms()
    {
        List<Alarm> alarms = getAlarms();

        // Create unmanaged copies of all alarms
        mRealm.Z(Integer.MAX_VALUE);

        ArrayList detachedAlarms;

        // A null alarm list still yields an empty list, never null.
        if (alarms == null)
        {
            detachedAlarms = new ArrayList<>(0);
        }
        else
        {
            detachedAlarms = new ArrayList<>();
            HashMap cache = new HashMap<>();

            for (RealmModel alarm : alarms)
            {
                mRealm.g0(alarm);
                mRealm.d();
                detachedAlarms.add(mRealm.h.m.c(alarm, Integer.MAX_VALUE, cache));
            }
        }

        return detachedAlarms;
    }
}
