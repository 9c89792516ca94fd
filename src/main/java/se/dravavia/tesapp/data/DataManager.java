package se.dravavia.tesapp.data;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import io.reactivex.Flowable;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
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
        OrderedRealmCollection firstSorted = first.sort("ServiceID");
        OrderedRealmCollection secondSorted = second.sort("ServiceID");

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
        mRealm.beginTransaction();

        Visit newVisit = new Visit();
        newVisit = mRealm.copyToRealm(newVisit);

        newVisit.getPersons().add(getPerson(personId));

        newVisit.setDepartment(mSelectedDepartment.getId());

        mRealm.commitTransaction();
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
        mRealm.beginTransaction();

        Visit newVisit = new Visit();
        newVisit = mRealm.copyToRealm(newVisit);
        newVisit.setGroupedVisit(true);
        newVisit.setDepartment(mSelectedDepartment.getId());

        mRealm.commitTransaction();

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
        mRealm.beginTransaction();

        Activity personnelActivity = new Activity();
        personnelActivity = mRealm.copyToRealm(personnelActivity);
        personnelActivity.setDepartment(department);

        mRealm.commitTransaction();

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
        mRealm.beginTransaction();

        LssWorkShift lssWorkShift = new LssWorkShift();
        lssWorkShift = mRealm.copyToRealm(lssWorkShift);

        lssWorkShift.setPerson(getPerson(personnelId));
        lssWorkShift.setDepartment(departmentCode);

        mRealm.commitTransaction();

        return lssWorkShift;
    }

    /**
     * Saves a detached copy of the visit
     * @param visit The visit to back up
     */
    public void backupVisit(Visit visit)
    {
        mRealm.beginTransaction();

        Visit unmanaged = mRealm.copyFromRealm(visit);

        DetachedVisit detachedVisit = new DetachedVisit(unmanaged);

        mRealm.copyToRealmOrUpdate(detachedVisit);

        mRealm.commitTransaction();
    }

    /**
     * Removes previously backed up visit if any has been stored
     * @param id The visit id to remove
     */
    public void removeBackupVisit(String id)
    {
        mRealm.beginTransaction();

        DetachedVisit detachedVisit = getDetachedVisit(id);

        if (detachedVisit != null)
        {
            detachedVisit.deleteFromRealm();
        }

        mRealm.commitTransaction();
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
        mRealm.beginTransaction();

        DetachedVisit detachedVisit = getDetachedVisit(visit.getID());

        if (detachedVisit == null)
        {
            mRealm.commitTransaction();
            return;
        }

        DetachedVisit copy = mRealm.copyFromRealm(detachedVisit);
        Visit visit1 = new Visit(copy);

        mRealm.copyToRealmOrUpdate(visit1);

        detachedVisit.deleteFromRealm();

        mRealm.commitTransaction();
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
        // list order, returning the first match. That list must then be set and must hold no null
        // entries.
        RealmQuery<Person> personRealmQuery = mSelectedDepartment.getPersons().where();

        Person person = getPersonByRfid(personRealmQuery, rfid);

        //If this is a dm80 user we should go through all departments
        if (person == null && hasAlarmDepartmentFeature())
        {
            for (Department department : mDepartments)
            {
                RealmQuery<Person> personRealmQuery1 = department.getPersons().where();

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
        RealmQuery<Person> personRealmQuery = mRealm.where(Person.class);
        personRealmQuery.notEqualTo("ID", id, Case.SENSITIVE);
        personRealmQuery.equalTo("RFID", cardId, Case.INSENSITIVE);
        personRealmQuery.or();
        personRealmQuery.equalTo("RFID", cardId + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE);
        personRealmQuery.or();
        personRealmQuery.equalTo("RFIDSecond", cardId, Case.INSENSITIVE);
        personRealmQuery.or();
        personRealmQuery.equalTo("RFIDSecond", cardId + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE);

        Person person = personRealmQuery.findFirst();
        return person == null ? null : person.getName();
    }

    /**
     * Removes actions from a visit one by one
     * @param activeVisit The visit to remove from
     * @param actionsToRemove The actions to remove
     */
    public void removeActionsFromVisit(Visit activeVisit, List<Action> actionsToRemove)
    {
        mRealm.executeTransaction(realm ->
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
        mRealm.executeTransaction(realm -> removeAction(activeVisit, action));
    }

    /**
     * Performs a soft delete of the given visit
     * @param visit The visit to delete
     */
    public void softRemoveVisit(Visit visit)
    {
        mRealm.executeTransaction(new SoftDeleteVisitTransaction(visit));
    }

    /**
     * Marks visit as done
     * @param visit The visit to mark as done
     */
    public void saveVisitDone(Visit visit)
    {
        mRealm.executeTransaction(new SetVisitDoneTransaction(visit));
    }

    public void removeRFIDTag(String personID, String rfid)
    {
        // Uses the same id and tag conditions as isRFIDToSomeOneElse, but per field. result1 is
        // matched on RFID and result2 on RFIDSecond, so each person only loses the field that held
        // the tag, bare or suffixed.
        RealmQuery<Person> query = mRealm.where(Person.class);
        query.notEqualTo("ID", personID, Case.SENSITIVE);
        query.equalTo("RFID", rfid, Case.INSENSITIVE);
        query.or();
        query.equalTo("RFID", rfid + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE);
        RealmResults<Person> result1 = query.findAll();

        RealmQuery<Person> query1 = mRealm.where(Person.class);
        query1.notEqualTo("ID", personID, Case.SENSITIVE);
        query1.equalTo("RFIDSecond", rfid, Case.INSENSITIVE);
        query1.or();
        query1.equalTo("RFIDSecond", rfid + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE);
        RealmResults<Person> result2 = query1.findAll();

        mRealm.beginTransaction();

        // A cleared tag is stored as an empty string, not null.
        for (Person primary : result1)
        {
            primary.setRFID("");
        }

        for (Person secondary : result2)
        {
            secondary.setRFIDSecond("");
        }

        mRealm.commitTransaction();
    }

    public Flowable<RealmResults<LockHistory>> getLockHistory()
    {
        RealmQuery<LockHistory> query = mRealm.where(LockHistory.class);
        return query.findAllSortedAsync("Date", Sort.DESCENDING).asFlowable().filter(RealmResults::isLoaded);
    }

    /**
     * Updates the battery level of a lock
     * @param lock The lock to update
     * @param batteryLevel The new battery level
     */
    public void setBattLevel(LockInfo lock, int batteryLevel)
    {
        mRealm.beginTransaction();

        lock.setBattLevel(batteryLevel);

        mRealm.commitTransaction();
    }

    /**
     * Updates the response person of an alarm.
     * @param alarm The alarm to update
     * @param responsePerson The response person
     */
    public void saveAlarmResponsePerson(Alarm alarm, String responsePerson)
    {
        mRealm.beginTransaction();
        alarm.setResponsePerson(responsePerson);
        mRealm.commitTransaction();
    }

    /**
     * Sets the alarm as a revoked alarm.
     *
     * @param alarm          The alarm to update
     * @param responsePerson
     */
    public void saveAlarmRevoked(Alarm alarm, String responsePerson)
    {
        mRealm.beginTransaction();
        alarm.setStatus(AlarmStatus.Revoked);
        alarm.setResponsePerson(responsePerson);
        mRealm.commitTransaction();
    }

    /**
     * Updates the serial number of a lock
     * @param lock The lock to update
     * @param serialNumber The new serial number
     */
    public void setSerialNumber(LockInfo lock, String serialNumber)
    {
        mRealm.beginTransaction();

        lock.setSerialNumber(serialNumber);

        mRealm.commitTransaction();
    }

    public void setDeviceName(LockInfo lock, String deviceName)
    {
        mRealm.beginTransaction();

        lock.setDeviceName(deviceName);

        mRealm.commitTransaction();
    }

    /**
     * Updates the battery status of a lock
     * @param lock The lock to update
     * @param newStatus The new battery status
     */
    public void setBattStatus(LockInfo lock, LockDto.BatteryStatus newStatus)
    {
        mRealm.beginTransaction();

        lock.setBattStatus(newStatus);

        mRealm.commitTransaction();
    }

    public void saveLockDescription(LockInfo lock, String description)
    {
        mRealm.beginTransaction();

        lock.setDescription(description);

        mRealm.commitTransaction();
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
        RealmQuery<Department> query = mRealm.where(Department.class);
        query.equalTo("id", departmentName, Case.SENSITIVE);
        return query.findFirst();
    }

    /**
     * @return A list of all departments in parameter storage
     */
    public List<Department> getDepartments()
    {
        RealmQuery<Department> query = mRealm.where(Department.class);
        return query.findAllSorted("name", Sort.ASCENDING);
    }

    /**
     * @param person The person to look for
     * @return All departments that the person belongs to
     */
    public List<Department> getDepartmentsForPerson(Person person)
    {
        RealmQuery<Department> query = mRealm.where(Department.class);
        query.equalTo("persons.ID", person.getID(), Case.SENSITIVE);
        return query.findAll();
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
        mRealm.beginTransaction();
        person.setRFID(rfid);
        mRealm.commitTransaction();
    }

    public void setSecondaryRFIDTag(Person person, String rfid)
    {
        mRealm.beginTransaction();
        person.setRFIDSecond(rfid);
        mRealm.commitTransaction();
    }

    public void addEnabledFeature(String personnelId, String feature)
    {
        // Does nothing while the app store is closed. The feature is added to the enabled side and
        // removed from the disabled side in the same step, so the user is not left holding it in
        // both. A SessionUser must exist for personnelId.
        if (!(mAppRealm == null))
        {
            SessionUser user = getSessionUser(personnelId);

            mAppRealm.beginTransaction();

            StoredFeature storedFeature = new StoredFeature(feature);
            user.addEnabledFeature(storedFeature);
            user.removeDisabledFeature(storedFeature);

            mAppRealm.commitTransaction();
        }
    }

    public void addDisabledFeature(String personnelId, String feature)
    {
        // Mirror of addEnabledFeature: the disabled side gains the feature and the enabled side
        // loses it.
        if (!(mAppRealm == null))
        {
            SessionUser user = getSessionUser(personnelId);

            mAppRealm.beginTransaction();

            StoredFeature storedFeature = new StoredFeature(feature);
            user.addDisabledFeature(storedFeature);
            user.removeEnabledFeature(storedFeature);

            mAppRealm.commitTransaction();
        }
    }

    /**
     * @param person The id of the person to get visits for
     * @return All upcoming visits for a person that have not been started
     */
    public List<ScheduleVisit> getUpcomingVisits(String person)
    {
        RealmQuery<ScheduleVisit> query = mRealm.where(ScheduleVisit.class);
        query.equalTo("person.ID", person, Case.SENSITIVE);

        return filterStarted(query);
    }

    public List<Visit> getOngoingVisits()
    {
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);
        //The visit must have a start date
        query.isNotNull("StartDate");
        //and must not be done yet
        query.equalTo("Done", Boolean.FALSE);

        return query.findAll();
    }

    private List<Visit> getVisitsToApprove()
    {
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);
        //The visit must not be approved
        query.equalTo("approved", Boolean.FALSE);
        //and must not be attested
        query.equalTo("attested", Boolean.FALSE);

        query.beginGroup();
        //and have a done status
        query.equalTo("status", VisitStatusType.Done.ordinal());
        query.or();
        query.equalTo("status", VisitStatusType.PartiallyDone.ordinal());
        query.endGroup();

        return query.findAll();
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
        mRealm.beginTransaction();
        for (String s : approvedVisits)
        {
            Visit visitReal = getVisit(s);
            if (visitReal == null)
            {
                continue;
            }
            visitReal.setApproved(true);
        }
        mRealm.commitTransaction();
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
        mRealm.beginTransaction();
        visit.setStartDate(time);
        visit.setStartVerification(verification.toString());
        visit.setStatus(VisitStatusType.Started);
        mRealm.commitTransaction();
    }

    /**
     * Sets visit to have ended state
     *
     * @param visit The visit to end
     */
    public void saveVisitEnd(Visit visit, Date time, AcknowledgeMethod method)
    {
        mRealm.beginTransaction();

        visit.setEndDate(time);
        visit.setEndVerification(method.toString());
        visit.setStatus(VisitStatusType.Done);

        mRealm.commitTransaction();
    }

    /**
     * Saves lss time changed value
     * @param work      work shift
     * @param changedTime boolean
     */
    public void setLssTimeChanged(LssWorkShift work, boolean changedTime)
    {
        mRealm.beginTransaction();

        work.setTimeChanged(changedTime);

        mRealm.commitTransaction();
    }

    public List<LssWorkShift> getLssShiftHistory()
    {
        RealmQuery<LssWorkShift> query = mRealm.where(LssWorkShift.class);
        query.equalTo("done", Boolean.TRUE);
        return query.findAllSorted("stop", Sort.DESCENDING);
    }

    /**
     * Add lss shift into realm db
     * @param workShift  Work shift
     * @param shift The shift to add
     */
    public LssShift addLssShift(LssWorkShift workShift, LssShift shift)
    {
        mRealm.beginTransaction();

        LssShift newShift = mRealm.copyToRealm(shift);
        workShift.getShifts().add(newShift);

        mRealm.commitTransaction();

        return newShift;
    }

    public void addLssShift(LssWorkShift workShift, List<LssShift> shifts)
    {
        mRealm.beginTransaction();

        List<LssShift> realmShifts = mRealm.copyToRealm(shifts);

        workShift.getShifts().addAll(realmShifts);

        mRealm.commitTransaction();
    }

    /**
     * Removes a lss shift from realm db
     * @param shift  Lss shift
     */
    public void removeLssShift(LssShift shift)
    {
        mRealm.beginTransaction();

        // The isValid check makes removing the same shift twice harmless.
        if (shift.isValid())
        {
            shift.deleteFromRealm();
        }

        mRealm.commitTransaction();
    }

    /**
     * Add lss shift into realm db
     * @param shift  Shift
     * @param from   From date
     * @param to     To date
     */
    public void saveLssShift(LssShift shift, String id, String type, Date from, Date to)
    {
        mRealm.beginTransaction();

        shift.setTypeId(id);
        shift.setType(type);
        shift.setFrom(from);
        shift.setTo(to);

        mRealm.commitTransaction();
    }

    /**
     * Saves lss shift start date
     * @param shift Shift
     * @param from From date
     */
    public void saveLssShiftFrom(LssShift shift, Date from)
    {
        mRealm.beginTransaction();

        shift.setFrom(from);

        mRealm.commitTransaction();
    }

    /**
     * Saves lss shift stop date
     * @param shift Shift
     * @param to    To date
     */
    public void saveLssShiftTo(LssShift shift, Date to)
    {
        mRealm.beginTransaction();

        shift.setTo(to);

        mRealm.commitTransaction();
    }

    /**
     * Saves visit exception
     *
     * @param visit The visit to update
     */
    public void saveVisitException(Visit visit, Parameter exception)
    {
        mRealm.executeTransaction(new SkipVisitTransaction(visit, exception));
    }

    /**
     * Saves exception
     *
     * @param visit
     * @param paramValue
     */
    public void updateVisitException(Visit visit, Parameter paramValue)
    {
        mRealm.executeTransaction(new SetExceptionTransaction(visit, paramValue));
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
        mRealm.beginTransaction();
        visit.setStartDate(startDate);
        visit.setEndDate(endDate);
        mRealm.commitTransaction();
    }

    /**
     * Sets visits name.
     *
     * @param visit    The visit to update
     * @param userText The typed text that is the name
     */
    public void saveVisitName(Visit visit, String userText)
    {
        mRealm.beginTransaction();
        visit.setName(userText);
        mRealm.commitTransaction();
    }

    /**
     * Replaces multiple persons
     *
     * @param visit
     * @param selectedPersons
     */
    public void saveVisitPersons(Visit visit, List<Person> selectedPersons)
    {
        mRealm.executeTransaction(new ReplacePersonsTransaction(visit, selectedPersons));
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
        RealmQuery<Person> query = mRealm.where(Person.class);
        query.equalTo("ID", personnelID, Case.SENSITIVE);
        return query.findFirst();
    }

    public void saveAlarmAcknowledge(Alarm alarm, Date ackTime, AcknowledgeMethod ackMethod)
    {
        mRealm.beginTransaction();

        alarm.setTimeAcknowledged(ackTime);
        alarm.setAcknowledgeVerification(ackMethod.toString());

        mRealm.commitTransaction();
    }

    /**
     * @return Query for all visits that are not soft deleted
     */
    private static RealmQuery<Visit> getVisitRealmQuery(Realm realm)
    {
        RealmQuery<Visit> query = realm.where(Visit.class);
        query.equalTo("SoftDeleted", Boolean.FALSE);

        return query;
    }

    public void saveDepartment(Department department)
    {
        // The lookup runs before the write starts. For an existing department, modules and roles
        // are replaced wholesale and the name is updated. Persons, locks and inactives stay as
        // stored.
        Department real = getDepartment(department.getId());

        mRealm.beginTransaction();

        if (real == null)
        {
            mRealm.copyToRealmOrUpdate(department);
        }
        else
        {
            real.getModules().clear();
            real.getModules().addAll(department.getModules());
            real.getRoles().clear();
            real.getRoles().addAll(department.getRoles());
            real.setName(department.getName());
        }

        mRealm.commitTransaction();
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
        query.equalTo("ID", id, Case.SENSITIVE);
        Visit visit = query.findFirst();

        if (visit == null)
        {
            // If we can't Visit for the visitID try to find Schedule Visit and create a new Visit from them
            mRealm.beginTransaction();
            RealmQuery<ScheduleVisit> scheduleQuery = mRealm.where(ScheduleVisit.class);
            scheduleQuery.equalTo("VisitID", id, Case.SENSITIVE);
            ScheduleVisit scheduleVisit = scheduleQuery.findFirst();

            if (scheduleVisit != null)
            {
                //Check if there is a soft deleted visit with this id - that is regarded as a restore
                RealmQuery<Visit> softDeletedVisitQuery = mRealm.where(Visit.class);
                softDeletedVisitQuery.equalTo("ID", id, Case.SENSITIVE);
                softDeletedVisitQuery.equalTo("SoftDeleted", Boolean.TRUE);

                visit = softDeletedVisitQuery.findFirst();
            }
            else
            {
                //Nothing was found to restore meaning that we should stop execution
                mRealm.commitTransaction();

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
                visit = mRealm.copyToRealm(newVisit);

                setDepartmentAndAction(visit, scheduleVisit);
            }

            mRealm.commitTransaction();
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
            visit.getActions().add(mRealm.copyToRealm(action));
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
        mRealm.beginTransaction();

        workShift.deleteFromRealm();

        mRealm.commitTransaction();
    }

    /**
     * Saves action count
     *
     * @param action The action to update
     * @param count  The new count value
     */
    public void setActionCount(Action action, int count)
    {
        mRealm.beginTransaction();
        action.setCount(count);
        mRealm.commitTransaction();
    }

    /**
     * Saves action time
     *
     * @param action The action to update
     * @param time   The time to set
     */
    public void setActionTime(Action action, int time)
    {
        mRealm.beginTransaction();
        action.setTime(time);
        mRealm.commitTransaction();
    }

    /**
     * Saves action exception
     *
     * @param action The action to update
     * @param param  The parameter with info about the exception
     */
    public void setActionException(Action action, Parameter param)
    {
        mRealm.beginTransaction();
        // Recording an exception always clears the done flag as well.
        action.setDone(false);
        action.setExceptionID(param.getId());
        action.setExceptionText(param.getText());
        mRealm.commitTransaction();
    }

    /**
     * Clears the exception recorded on an action. Its done flag stays as it is.
     */
    public void restoreActionFromException(Action action)
    {
        mRealm.beginTransaction();
        action.setExceptionID(null);
        action.setExceptionText(null);
        mRealm.commitTransaction();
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
        activityQuery.equalTo("Id", instanceId, Case.SENSITIVE);
        Activity activity = activityQuery.findFirst();

        if (activity == null)
        {
            RealmQuery<PersonnelActivity> query = mRealm.where(PersonnelActivity.class);
            query.equalTo("InstanceID", instanceId, Case.SENSITIVE);

            PersonnelActivity lssActivity = query.findFirst();

            mRealm.beginTransaction();
            Activity newActivity = new Activity(lssActivity);
            activity = mRealm.copyToRealm(newActivity);
            activity.setDepartment(department);
            mRealm.commitTransaction();
        }

        return activity;
    }

    private static RealmQuery<Activity> getActivityRealmQuery(Realm realm)
    {
        return realm.where(Activity.class);
    }

    public RealmResults<Activity> getActivitiesWithNullStopDate()
    {
        RealmQuery<Activity> activityRealmQuery = getActivityRealmQuery(mRealm);

        activityRealmQuery.isNotNull("StartDate");
        activityRealmQuery.isNull("StopDate");

        return activityRealmQuery.findAll();
    }

    public RealmResults<Activity> getActivitiesWithStartDate()
    {
        RealmQuery<Activity> activityRealmQuery = getActivityRealmQuery(mRealm);
        activityRealmQuery.isNotNull("StartDate");

        return activityRealmQuery.findAllAsync();
    }

    /**
     * @return All performed activities that has a stop date
     */
    public RealmResults<Activity> getDoneActivities()
    {
        RealmQuery<Activity> activityRealmQuery = getActivityRealmQuery(mRealm);
        activityRealmQuery.isNotNull("StopDate");

        return activityRealmQuery.findAll();
    }

    /**
     * Updates the activity with its start value
     *
     * @param activity The activity to update
     * @param time     The start value
     */
    public void saveActivityStart(Activity activity, Date time)
    {
        mRealm.executeTransaction(new SetStartDateTransaction(activity, time));
    }

    /**
     * Updates the activity with its stop value
     *
     * @param activity The activity to update
     * @param time     The new stop value
     */
    public void saveActivityStop(Activity activity, Date time)
    {
        mRealm.executeTransaction(new SetActivityStopDateTransaction(activity, time));
    }

    public void clearAlarmLog()
    {
        mRealm.beginTransaction();

        RealmQuery<AlarmLogEntry> query = mRealm.where(AlarmLogEntry.class);
        RealmResults<AlarmLogEntry> results = query.findAll();

        results.deleteAllFromRealm();

        mRealm.commitTransaction();
    }

    /**
     * Gets presence object
     *
     * @param id The ID to fetch
     * @return The presence or null
     */
    public Presence getPresenceById(String id)
    {
        RealmQuery<Presence> query = mRealm.where(Presence.class);
        query.equalTo("mGuid", id, Case.SENSITIVE);
        return query.findFirst();
    }

    /**
     * Finds a lock with the given device address
     *
     * @param deviceAddress The address to search for
     * @return The lock on the database or null if it could not be found
     */
    public LockInfo getLock(String deviceAddress)
    {
        RealmQuery<LockInfo> query = mRealm.where(LockInfo.class);
        query.equalTo("DeviceAddress", deviceAddress, Case.SENSITIVE);

        return query.findFirst();
    }

    /**
     * Finds a lock with the given serial number
     *
     * @param serialNumber The name to search for
     * @return The lock on the database or null if it could not be found
     */
    public LockInfo getLockBySerialNumber(String serialNumber)
    {
        RealmQuery<LockInfo> query = mRealm.where(LockInfo.class);
        query.equalTo("SerialNumber", serialNumber, Case.SENSITIVE);

        return query.findFirst();
    }

    /**
     * Removes a lock from the database
     *
     * @param lockToRemove
     */
    public void removeLock(LockInfo lockToRemove)
    {
        mRealm.beginTransaction();
        lockToRemove.deleteFromRealm();
        mRealm.commitTransaction();
    }

    public void setLockInstallationType(LockInfo lockInfo, int type)
    {
        mRealm.beginTransaction();

        lockInfo.setInstallationType(type);

        mRealm.commitTransaction();
    }

    public void setOnGoingInstallation(LockInfo lockInfo, boolean onGoingInstallation)
    {
        mRealm.beginTransaction();

        lockInfo.setOnGoingInstallation(onGoingInstallation);

        mRealm.commitTransaction();
    }

    /**
     * Saves a new lock installation
     *
     * @param lockInfo The lock data
     * @param person   The person to set the lock to
     */
    public void saveNewLock(LockInfo lockInfo, Person person)
    {
        mRealm.beginTransaction();

        // Installation type 1 drops from this lock's person list every person already linked to a
        // lock with the same DeviceAddress. The add below runs afterwards, so person ends up
        // linked even if the loop removed them.
        LockInfo newInfo = mRealm.copyToRealmOrUpdate(lockInfo);

        //A lock with installation type 1 must be removed from any other people
        if (newInfo.getInstallationType() == 1)
        {
            RealmQuery<Person> personQuery = mRealm.where(Person.class);
            personQuery.equalTo("Locks.DeviceAddress", newInfo.getDeviceAddress(), Case.SENSITIVE);
            RealmResults<Person> personsWithLockDevices = personQuery.findAll();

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

        mRealm.commitTransaction();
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
        mRealm.beginTransaction();

        alarmSound.setSound(sound);
        alarmSound.setSilentHoursEnabled(override);
        alarmSound.setVibration(vibrate);

        mRealm.commitTransaction();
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
        mRealm.beginTransaction();

        alarmSound.setSoundName(ringName);
        alarmSound.setUri(soundUri);

        mRealm.commitTransaction();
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
        mRealm.beginTransaction();

        alarmSound.setStartOff(from);
        alarmSound.setEndOff(to);

        mRealm.commitTransaction();
    }

    /**
     * finds alarm sound by priority number
     */
    public AlarmSound getAlarmSound(int priority)
    {
        RealmQuery<AlarmSound> query = mRealm.where(AlarmSound.class);
        query.equalTo("priority", priority);

        return query.findFirst();
    }

    /**
     * get all saved alarm sounds with a priority above 0
     *
     * @return array list of alarm sounds
     */
    public List<AlarmSound> getAlarmSounds()
    {
        RealmQuery<AlarmSound> query = mRealm.where(AlarmSound.class);

        // priority > 0
        query.greaterThan("priority", 0);

        return query.findAllSorted("priority", Sort.ASCENDING);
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

        RealmResults<Alarm> results = getAlarmRealmQuery(other).findAllSorted("Priority", Sort.ASCENDING, "TimeReceived", Sort.DESCENDING);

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
            query.equalTo("Code", code.trim(), Case.SENSITIVE);
            query.isNotNull("TimePresence");

            alarm = query.findFirst();

            if (alarm != null)
            {
                break;
            }
        }

        return alarm;
    }

    public Alarm getAlarm(String alarmId)
    {
        RealmQuery<Alarm> query = mRealm.where(Alarm.class);
        query.equalTo("ID", alarmId, Case.SENSITIVE);

        return query.findFirst();
    }

    public boolean isOngoingAlarm(String alarmId)
    {
        AlarmStatus other[] = {AlarmStatus.Monitored, AlarmStatus.Assigned};

        RealmQuery<Alarm> query = getAlarmRealmQuery(other);
        query.equalTo("ID", alarmId, Case.SENSITIVE);
        return query.findFirst() != null;
    }

    public boolean hasIngoingAlarm()
    {
        AlarmStatus other[] = {AlarmStatus.Unhandled,};
        RealmQuery<Alarm> query = getAlarmRealmQuery(other);
        return !query.findAll().isEmpty();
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
        RealmQuery<Alarm> query = mRealm.where(Alarm.class);

        // needsOr keeps the connector from being placed before the first status. Statuses are
        // compared by their toString form, and an empty array leaves the group empty.
        boolean needsOr = false;
        query.beginGroup();

        for (AlarmStatus status : alarms)
        {
            if (needsOr)
            {
                query.or();
            }

            query.equalTo("Status", status.toString(), Case.SENSITIVE);

            needsOr = true;
        }

        query.endGroup();

        return query;
    }

    /**
     * gets all alarms by status for the person
     */
    private RealmResults<Alarm> getAlarmsForPerson(String personnelId, AlarmStatus... alarms)
    {
        RealmQuery<Alarm> query = getAlarmRealmQuery(alarms);

        query.equalTo("person.ID", personnelId, Case.SENSITIVE);

        return query.findAll();
    }

    public RealmResults<Alarm> getAlarms(AlarmStatus... statuses)
    {
        return getAlarmRealmQuery(statuses).findAllSorted("Priority", Sort.ASCENDING, "TimeReceived", Sort.DESCENDING);
    }

    public RealmResults<AlarmLogEntry> getAlarmLogList()
    {
        RealmQuery<AlarmLogEntry> query = mRealm.where(AlarmLogEntry.class);
        return query.findAllSorted("AlarmReceivedTime", Sort.DESCENDING);
    }

    /**
     * Saves alarm state: Ongoing or Inactive
     *
     * @param alarm
     */
    public void saveAlarmState(Alarm alarm, AlarmState state)
    {
        mRealm.beginTransaction();

        alarm.setState(state);

        mRealm.commitTransaction();
    }

    public void saveAlarmStatus(Alarm alarm, AlarmStatus status)
    {
        mRealm.beginTransaction();
        alarm.setStatus(status);
        mRealm.commitTransaction();
    }

    /**
     * @param alarm
     */
    public void saveAlarmActions(Alarm alarm, List<Action> alarmAction)
    {
        mRealm.beginTransaction();
        alarm.getActions().addAll(alarmAction);
        mRealm.commitTransaction();
    }

    /**
     * @param alarm
     */
    public void setAlarmSwiped(Alarm alarm, boolean isSwiped)
    {
        mRealm.beginTransaction();
        alarm.setSwiped(isSwiped);
        mRealm.commitTransaction();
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
        RealmQuery<Presence> query = mRealm.where(Presence.class);
        query.equalTo("PresenceState", state);

        return query.findFirst();
    }

    /**
     * Gets presence list for History view
     *
     * @return
     */
    public List<Presence> getPresenceHistory()
    {
        RealmQuery<Presence> query = mRealm.where(Presence.class);
        query.equalTo("PresenceState", 1);
        return query.findAllSorted("PresenceTime", Sort.DESCENDING);
    }

    /**
     * get presence list draft
     *
     * @return
     */
    public RealmResults<Presence> getPresenceList()
    {
        RealmQuery<Presence> query = mRealm.where(Presence.class);
        query.equalTo("PresenceState", 0);
        return query.findAllSorted("PresenceTime", Sort.DESCENDING);
    }

    /**
     * get alarm session history by status
     */
    public List<Alarm> getAlarmHistory(AlarmStatus... statuses)
    {
        RealmQuery<Alarm> query = getAlarmRealmQuery(statuses);
        return query.findAllSorted("TimeAcknowledged", Sort.DESCENDING);
    }

    public void savePresence(Presence presence)
    {
        mRealm.beginTransaction();

        mRealm.copyToRealm(presence);

        mRealm.commitTransaction();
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
        mRealm.beginTransaction();
        presence.setPresenceState(1);
        presence.setStopTime(time);
        presence.setStopVerfication(status);
        presence.setReason(changeLock);
        mRealm.commitTransaction();
    }

    /**
     * Set the presence state
     *
     * @param presence
     * @param presenceState
     */
    public void updatePresenceState(Presence presence, int presenceState)
    {
        mRealm.beginTransaction();
        presence.setPresenceState(presenceState);
        mRealm.commitTransaction();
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

        query.isNotNull("TimePresence");

        return query.count();
    }

    /**
     * @return The alarm count
     */
    public long getAlarmsWithoutPresenceCount()
    {
        AlarmStatus other[] = {AlarmStatus.Monitored, AlarmStatus.Assigned,};
        RealmQuery<Alarm> query = getAlarmRealmQuery(other);

        query.beginGroup();
        query.equalTo("RequiresPresence", Boolean.FALSE);
        query.or();

        query.isNull("person");
        query.or();

        query.isEmpty("person.RFID");
        query.isEmpty("person.RFIDSecond");

        query.endGroup();

        return query.count();
    }

    public FirmwareVersion getFirmwareVersion(String versionNumber)
    {
        RealmQuery<FirmwareVersion> query = mAppRealm.where(FirmwareVersion.class);
        query.equalTo("Version", versionNumber, Case.SENSITIVE);

        return query.findFirst();
    }

    private boolean firmwareFileExists(String version)
    {
        RealmQuery<FirmwareVersion> query = mAppRealm.where(FirmwareVersion.class);
        query.equalTo("Version", version, Case.SENSITIVE);

        return query.findFirst() != null;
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
        LockInfo first = query.findFirst();

        return first == null ? null : first.getRecommendedFirmwareVersion();
    }

    private RealmQuery<LockInfo> getAceLocksQuery()
    {
        RealmQuery<LockInfo> query = mSelectedDepartment.getLocks().where();

        // DeviceType >= 5
        query.greaterThanOrEqualTo("DeviceType", 5);

        query.lessThan("DeviceType", 1001);
        return query;
    }

    private RealmQuery<LockInfo> getBtLocksQuery()
    {
        RealmQuery<LockInfo> query = mSelectedDepartment.getLocks().where();
        query.lessThan("DeviceType", 5);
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

        query.notEqualTo("InstalledFirmwareVersion", firmwareVersion, Case.SENSITIVE);
        LockInfo first = query.findFirst();

        return (first != null && !firmwareFileExists(firmwareVersion));
    }

    public List<LockInfo> getBtLocksWithoutRecommendedFirmware(String firmwareVersion)
    {
        RealmQuery<LockInfo> query = getBtLocksQuery();
        query.notEqualTo("InstalledFirmwareVersion", firmwareVersion, Case.SENSITIVE);

        return query.findAll();
    }

    public FirmwareSignature getFirmwareSignature(String address)
    {
        RealmQuery<FirmwareSignature> query = mRealm.where(FirmwareSignature.class);
        query.equalTo("DeviceAddress", address, Case.SENSITIVE);
        return query.findFirst();
    }

    public List<Alarm> getAlarms()
    {
        RealmQuery<Alarm> query = mRealm.where(Alarm.class);
        return query.findAll();
    }

    /**
     * Sets the mute alarm state for a person
     *
     * @param enabled False if the alarm signals should not be played
     */
    public void setAlarmEnabled(String personnelId, boolean enabled)
    {
        RealmQuery<SessionUser> query = mAppRealm.where(SessionUser.class);
        query.equalTo("identifier", personnelId, Case.SENSITIVE);
        SessionUser user = query.findFirst();

        mAppRealm.beginTransaction();

        // The stored flag is the inverse of enabled. A SessionUser must match personnelId.
        user.setAlarmVolumeMuted(!enabled);

        mAppRealm.commitTransaction();
    }

    public boolean getIsAlarmMuted(String personnelId)
    {
        RealmQuery<SessionUser> query = mAppRealm.where(SessionUser.class);
        query.equalTo("identifier", personnelId, Case.SENSITIVE);
        SessionUser user = query.findFirst();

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
            RealmQuery<Department> query = mRealm.where(Department.class);
            query.equalTo("id", departmentId, Case.SENSITIVE);
            departments.add(query.findFirst());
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
        RealmQuery<SessionUser> query = mAppRealm.where(SessionUser.class);
        // Matched against the personnelId field of the stored user.
        query.equalTo("personnelId", token, Case.SENSITIVE);

        return query.findFirst();
    }

    public Flowable<RealmResults<Message>> getMessages()
    {
        RealmQuery<Message> query = mRealm.where(Message.class);
        return query.findAllSortedAsync("SentDate", Sort.DESCENDING).asFlowable().filter(RealmResults::isLoaded);
    }

    public List<Service> getServices()
    {
        RealmQuery<Service> query = mRealm.where(Service.class);
        return query.findAllSorted("text", Sort.ASCENDING);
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
            RealmQuery<Service> query = mRealm.where(Service.class);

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
                    query.or();
                }

                query.equalTo("id", serviceId.getId(), Case.SENSITIVE);

                needsOr = true;
            }

            //Only run the query if at least one service was added
            if (needsOr)
            {
                grantedServices = query.findAllSorted("text", Sort.ASCENDING);
            }
        }

        return grantedServices;
    }

    public List<Service> getServices(List<String> services)
    {
        RealmQuery<Service> query = mRealm.where(Service.class);

        for (String service : services)
        {
            query.not();
            query.equalTo("id", service, Case.SENSITIVE);
        }

        return query.findAllSorted("text", Sort.ASCENDING);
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
        RealmQuery<Parameter> query = mRealm.where(Parameter.class);
        query.equalTo("type", type, Case.SENSITIVE);

        return query.findAllSorted("text", Sort.ASCENDING);
    }

    /**
     * Generic list
     *
     * @return RealmResults
     */
    public RealmResults<Parameter> getTesList(String type, String id)
    {
        RealmQuery<Parameter> query = mRealm.where(Parameter.class);
        query.equalTo("type", type, Case.SENSITIVE);
        query.notEqualTo("id", id, Case.INSENSITIVE);

        return query.findAllSorted("text", Sort.ASCENDING);
    }

    public RealmResults<ChatMessageUnseen> getUnSeenCount()
    {
        RealmQuery<ChatMessageUnseen> query = mRealm.where(ChatMessageUnseen.class);
        return query.findAll();
    }

    public ChatMessageUnseen getUnSeenCount(String mFromPersonnelId)
    {
        RealmQuery<ChatMessageUnseen> query = mRealm.where(ChatMessageUnseen.class);
        query.equalTo("FromPersonnelId", mFromPersonnelId, Case.SENSITIVE);
        return query.findFirst();
    }

    public void setActionManualSelection(Action action, boolean isManualSelection)
    {
        mRealm.beginTransaction();
        action.setManualSelection(isManualSelection);
        mRealm.commitTransaction();
    }

    @SuppressLint("SupportAnnotationUsage")
    public void saveLockHistory(String lockId, Person person, short batteryLevel, short temperature, LockError error, Short pinNumber)
    {
        mRealm.beginTransaction();

        // The lock is looked up by lockId as a device address. With no match, the history is built
        // with a null lock.
        LockInfo lock = getLock(lockId);

        LockHistory history = new LockHistory(lock, person, batteryLevel, temperature, error, pinNumber);

        mRealm.copyToRealm(history);

        mRealm.commitTransaction();
    }

    public RealmResults<Person> getPersonsWithLocks()
    {
        RealmQuery<Person> query = mSelectedDepartment.getPersons().where();

        query.equalTo("Locks.department.id", mSelectedDepartment.getId(), Case.SENSITIVE);

        return query.findAllSorted("Name", Sort.ASCENDING);
    }

    public RealmResults<Person> getPersonsWithLocks(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        // names and sort must keep the same length: either last name then first name, or first
        // name only.
        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        RealmQuery<Person> query = mSelectedDepartment.getPersons().where();

        query.equalTo("Locks.department.id", mSelectedDepartment.getId(), Case.SENSITIVE);

        return query.findAllSorted(names, sort);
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

        return mSelectedDepartment.getPersons().where().findAllSorted(names, sort);
    }

    public RealmResults<Person> getPersonsWithGate()
    {
        return getPersonsWithGateQuery().findAllSorted("Name", Sort.ASCENDING);
    }

    public RealmResults<Person> getPersonsWithGate(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        return getPersonsWithGateQuery().findAllSorted(names, sort);
    }

    private RealmQuery<Person> getPersonsWithGateQuery()
    {
        RealmQuery<Person> query = mSelectedDepartment.getPersons().where();

        query.equalTo("Locks.DeviceType", 2);
        query.or();
        query.equalTo("Locks.DeviceType", 9);
        query.or();
        query.equalTo("Locks.DeviceType", 7);
        query.or();
        query.equalTo("Locks.DeviceType", 1002);

        return query;
    }

    public long getPersonsWithGateCount()
    {
        return getPersonsWithGateQuery().count();
    }

    public RealmResults<Person> getPersonsWithBatteryWarningLocks()
    {
        return getPersonsWithBatteryWarningLocksQuery().findAllSorted("Name", Sort.ASCENDING);
    }

    public RealmResults<Person> getPersonsWithBatteryWarningLocks(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        return getPersonsWithBatteryWarningLocksQuery().findAllSorted(names, sort);
    }

    public long getPersonsWithBatteryWarningLocksCount()
    {
        return getPersonsWithBatteryWarningLocksQuery().count();
    }

    private RealmQuery<Person> getPersonsWithBatteryWarningLocksQuery()
    {
        RealmQuery<Person> query = mSelectedDepartment.getPersons().where();

        query.equalTo("Locks.BattStatus", LockDto.BatteryStatus.Critical.toString(), Case.SENSITIVE);
        query.or();
        query.equalTo("Locks.BattStatus", LockDto.BatteryStatus.Low.toString(), Case.SENSITIVE);

        return query;
    }

    public RealmResults<Person> getPersonsWithoutLocks(boolean sortWithLastnameFirst)
    {
        Sort aToZ = Sort.ASCENDING;

        String[] names = sortWithLastnameFirst ? new String[]{"LastName", "FirstName"} : new String[]{"FirstName"};
        Sort[] sort = sortWithLastnameFirst ? new Sort[]{aToZ, aToZ} : new Sort[]{aToZ};

        return personsWithoutLocks().findAllSorted(names, sort);
    }

    public long getPersonsWithoutLocksCount()
    {
        RealmQuery<Person> query = personsWithoutLocks();

        return query.count();
    }

    private RealmQuery<Person> personsWithoutLocks()
    {
        RealmQuery<Person> query = mSelectedDepartment.getPersons().where();

        query.isEmpty("Locks");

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
                    locks.addAll(department.getLocks());
                }
            }

            return locks;
        }

        return mSelectedDepartment.getLocks();
    }

    public List<LockInfo> getLocksWithTBDN(Person person)
    {
        RealmQuery<LockInfo> query = person.getLocks().where();
        query.isNotNull("TBDN");

        List<LockInfo> locks = query.findAll();

        return locks;
    }

    public List<LockInfo> getPersonalLocksWithoutMed(Person person)
    {
        RealmQuery<LockInfo> query = person.getLocks().where();
        query.equalTo("InstallationType", 1);
        query.notEqualTo("DeviceType", 8);
        query.notEqualTo("DeviceType", 13);

        List<LockInfo> locks = query.findAll();

        return locks;
    }

    /**
     * @return The first person in all persons with the given RFID
     */
    private Person getPersonByRfid(RealmQuery<Person> query, String rfid)
    {
        query.equalTo("RFID", rfid, Case.INSENSITIVE);
        query.or();
        query.equalTo("RFIDSecond", rfid, Case.INSENSITIVE);
        query.or();
        query.equalTo("RFID", rfid + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE);
        query.or();
        query.equalTo("RFIDSecond", rfid + CARE_APP_RFID_SUFFIX, Case.INSENSITIVE);

        return query.findFirst();
    }

    public RealmResults<Note> getNotes(String personID)
    {
        RealmQuery<Note> query = mRealm.where(Note.class);
        query.equalTo("personId", personID, Case.SENSITIVE);

        return query.findAllSorted("Time", Sort.DESCENDING);
    }


    public void setTimeChanged(Visit currentVisit, boolean changedTime)
    {
        mRealm.beginTransaction();
        currentVisit.setTimeChanged(changedTime);
        mRealm.commitTransaction();
    }

    /**
     * @return ongoing visit Realm object
     */
    public Visit getOngoingVisit(String personnelId)
    {
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);

        query.equalTo("Persons.ID", personnelId, Case.SENSITIVE);
        query.isNotNull("StartDate");
        query.equalTo("Done", Boolean.FALSE);

        return query.findFirst();
    }

    /**
     * @return true if there is ongoing visit
     */
    public boolean hasOngoingVisit()
    {
        RealmQuery<Visit> query = getVisitRealmQuery(mRealm);
        query.greaterThan("StartDate", new Date(0));
        query.equalTo("Done", Boolean.FALSE);

        return query.count() > 0;
    }

    public RealmResults<PersonnelInfo> getPersonnelInfo()
    {
        RealmQuery<PersonnelInfo> query = mRealm.where(PersonnelInfo.class);
        return query.findAllSorted("workStart", Sort.ASCENDING);
    }

    public void saveMessageRead(Message message, boolean read)
    {
        mRealm.executeTransaction(new SetReadTransaction(message, read));
    }

    public boolean hasUnreadMessages()
    {
        RealmQuery<Message> messages = mRealm.where(Message.class);
        messages.equalTo("Read", Boolean.FALSE);

        return messages.findFirst() != null;
    }

    /**
     * Gets all TES messages with unread flag
     *
     * @return List of unread messages
     */
    public RealmResults<Message> getUnreadMessages()
    {
        RealmQuery<Message> messages = mRealm.where(Message.class);
        messages.equalTo("Read", Boolean.FALSE);

        return messages.findAll();
    }

    public static void removeNotOngoingVisits(Realm realm)
    {
        // Soft-deletes the matched visits instead of removing them. Like the other static helpers,
        // it needs the caller's write transaction.
        RealmQuery<Visit> query = getVisitRealmQuery(realm);

        query.notEqualTo("status", VisitStatusType.Started.ordinal());

        for (Visit visit : query.findAll())
        {
            softRemoveVisitNoTransaction(visit);
        }
    }

    public RealmResults<ChatMessage> getChatHistory(String thread)
    {
        return getChatMessageRealmQuery(thread).findAllSorted("Time", Sort.ASCENDING);
    }

    private RealmQuery<ChatMessage> getChatMessageRealmQuery(String personnelId)
    {
        RealmQuery<ChatMessage> messages = mRealm.where(ChatMessage.class);
        messages.equalTo("FromPersonnelId", personnelId, Case.SENSITIVE);
        messages.or();
        messages.equalTo("ToPersonnelId", personnelId, Case.SENSITIVE);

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
        RealmQuery<ChatMessage> messages = mRealm.where(ChatMessage.class);
        messages.equalTo("Seen", Boolean.FALSE);
        messages.beginGroup();
        messages.equalTo("FromPersonnelId", from, Case.SENSITIVE);
        messages.or();
        messages.equalTo("ToPersonnelId", to, Case.SENSITIVE);
        messages.endGroup();

        // Lowest sequence number among the unseen messages
        Number number = messages.min("SequenceNumber");

        // A null minimum means no message matched the unseen filter. The fallback then looks at
        // every message from or to the receiver, seen or not.
        if (number == null)
        {
            // Highest sequence number in the conversation with the receiver
            RealmQuery<ChatMessage> conversation = getChatMessageRealmQuery(to);
            number = conversation.max("SequenceNumber");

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
        mRealm.beginTransaction();

        // Marks every message sent by or to personId as seen, then zeroes that person's unseen
        // counter if one exists.
        RealmResults<ChatMessage> messages = getChatMessageRealmQuery(personId).findAll();

        for (ChatMessage message : messages)
        {
            message.setSeen(true);
        }

        ChatMessageUnseen count = getUnSeenCount(personId);

        if (count != null)
        {
            count.setCount(0);
        }

        mRealm.commitTransaction();
    }

    /**
     * @param chat The message to save
     */
    public void saveChatHistory(ChatMessage chat)
    {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(chat);
        mRealm.commitTransaction();
    }

    public RealmResults<ColleagueInfo> getColleaguesInfoList(String ownId)
    {
        RealmQuery<ColleagueInfo> query = mRealm.where(ColleagueInfo.class);
        query.notEqualTo("PersonnelCode", ownId, Case.SENSITIVE);

        return query.findAll();
    }

    public Flowable<RealmResults<ColleagueInfo>> getColleaguesInfo(String ownId)
    {
        RealmQuery<ColleagueInfo> query = mRealm.where(ColleagueInfo.class);
        query.notEqualTo("PersonnelCode", ownId, Case.SENSITIVE);

        return query.findAllSortedAsync("PresenceTime", Sort.DESCENDING).asFlowable().filter(RealmResults::isLoaded);
    }

    public void removeForwardedAlarm(String forwardId)
    {
        mRealm.beginTransaction();

        AlarmForward forwardedAlarm = getForwardedAlarm(forwardId);

        if (forwardedAlarm != null)
        {
            forwardedAlarm.deleteFromRealm();
        }

        mRealm.commitTransaction();
    }

    public RealmQuery<AlarmForward> getAlarmIdRealmQuery(String alarmId)
    {
        RealmQuery<AlarmForward> query = mRealm.where(AlarmForward.class);
        query.equalTo("AlarmId", alarmId, Case.SENSITIVE);

        return query;
    }

    public AlarmForward getForwardedAlarm(String forwardId)
    {
        RealmQuery<AlarmForward> query = getAlarmIdRealmQuery(forwardId);

        return query.findFirst();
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
        RealmQuery<ColleagueInfo> query = mRealm.where(ColleagueInfo.class);
        query.equalTo("PersonnelCode", forwardeeId, Case.SENSITIVE);
        return query.findFirst();
    }

    public Parameter getParameter(String type, String id)
    {
        RealmQuery<Parameter> query = mRealm.where(Parameter.class);
        query.equalTo("type", type, Case.SENSITIVE);
        query.equalTo("id", id, Case.SENSITIVE);

        return query.findFirst();
    }

    public void saveAlarmPresenceTime(Alarm alarm, Date time, AcknowledgeMethod verification)
    {
        mRealm.beginTransaction();

        alarm.setTimePresence(time);
        alarm.setPresenceVerification(verification.toString());

        mRealm.commitTransaction();
    }

    public List<SessionUser> getSessionUsers()
    {
        RealmQuery<SessionUser> query = mAppRealm.where(SessionUser.class);
        return query.findAll();
    }

    public void saveLssWorkShiftStop(LssWorkShift lssWorkShift, Date date, AcknowledgeMethod method)
    {
        mRealm.beginTransaction();

        lssWorkShift.setStop(date);
        lssWorkShift.setStopVerification(method.toString());

        mRealm.commitTransaction();
    }

    public LssWorkShift getLssWorkShift(String guid)
    {
        RealmQuery<LssWorkShift> query = mRealm.where(LssWorkShift.class);
        query.equalTo("id", guid, Case.SENSITIVE);

        return query.findFirst();
    }

    /**
     * Set flag done in LssWorkShift Realm Object
     *
     * @param workShift - Realm object
     */
    public void saveLssWorkShiftDone(LssWorkShift workShift, boolean done)
    {
        mRealm.beginTransaction();

        workShift.setDone(done);

        mRealm.commitTransaction();
    }

    /**
     * get a workShift object that is done = false
     *
     * @return LssWorkShift
     */
    public LssWorkShift getUnstartedLssWorkShift()
    {
        RealmQuery<LssWorkShift> query = mRealm.where(LssWorkShift.class);

        query.equalTo("done", Boolean.FALSE);

        return query.findFirst();
    }

    public boolean hasOngoingLssWorkShift()
    {
        return getOngoingLssWorkShift() != null;
    }

    public LssWorkShift getOngoingLssWorkShift()
    {
        RealmQuery<LssWorkShift> query = mRealm.where(LssWorkShift.class);
        query.equalTo("done", Boolean.FALSE);
        query.isNotNull("start");

        return query.findFirst();
    }

    public LssWorkShift getOngoingLssWorkShift(String personnelId)
    {
        RealmQuery<LssWorkShift> query = mRealm.where(LssWorkShift.class);
        query.equalTo("person.ID", personnelId, Case.SENSITIVE);
        query.equalTo("done", Boolean.FALSE);

        return query.findFirst();
    }

    public void saveLssWorkShiftStart(LssWorkShift lssWorkShift, Date date, AcknowledgeMethod method)
    {
        mRealm.beginTransaction();

        lssWorkShift.setStart(date);
        lssWorkShift.setStartVerification(method.toString());

        mRealm.commitTransaction();
    }

    public Message getMessage(String messageId)
    {
        RealmQuery<Message> query = mRealm.where(Message.class);
        query.equalTo("id", messageId, Case.SENSITIVE);

        return query.findFirst();
    }

    public WorkShift startNewWorkShift()
    {
        mRealm.beginTransaction();

        WorkShift workShift = mRealm.createObject(WorkShift.class);

        workShift.setStartDate(new Date());

        mRealm.commitTransaction();

        return workShift;
    }

    public WorkShift getOngoingWorkshift()
    {
        RealmQuery<WorkShift> query = mRealm.where(WorkShift.class);
        query.isNull("stopDate");

        return query.findFirst();
    }

    public List<WorkShift> getWorkshiftsSync()
    {
        RealmQuery<WorkShift> query = mRealm.where(WorkShift.class);
        return query.findAllSorted("startDate", Sort.DESCENDING);
    }

    public Flowable<RealmResults<WorkShift>> getWorkshifts()
    {
        RealmQuery<WorkShift> query = mRealm.where(WorkShift.class);
        return query.findAllSortedAsync("startDate", Sort.DESCENDING).asFlowable().filter(RealmResults::isLoaded);
    }

    public void saveWorkShiftStopDate(WorkShift workShift, Date date)
    {
        mRealm.executeTransaction(new SetWorkShiftStopDateTransaction(workShift, date));
    }

    /**
     * Stores an alarm forward
     */
    public void storeAlarmForward(AlarmForward alarmForward)
    {
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(alarmForward);
        mRealm.commitTransaction();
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
        RealmQuery<SessionUser> query = mAppRealm.where(SessionUser.class);
        query.equalTo("personnelId", personnelId, Case.SENSITIVE);
        query.or();

        // try to find a yet unused session key
        query.beginGroup();
        query.equalTo("personnelId", "", Case.SENSITIVE);
        query.equalTo("identifier", accessCode, Case.SENSITIVE);
        query.endGroup();

        SessionUser user = query.findFirst();

        // With no match, a new user is keyed by a random UUID, so each first-time login gets its
        // own record and session store name.
        if (user == null)
        {
            // First time login for this user.
            mAppRealm.beginTransaction();

            String id = UUID.randomUUID().toString();
            user = mAppRealm.createObject(SessionUser.class, id);
            user.setPersonnelId(personnelId);
            user.setIdentifier(accessCode);

            mAppRealm.copyToRealmOrUpdate(user);

            mAppRealm.commitTransaction();
        }
        else
        {
            // A found user keeps its record and therefore its realm name. Only the identifier is
            // replaced with the current access code.
            mAppRealm.beginTransaction();
            user.setIdentifier(accessCode);
            mAppRealm.commitTransaction();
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
            mRealm.beginTransaction();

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
                AlarmSound bellSound = mRealm.createObject(AlarmSound.class, j);
                bellSound.setSound(true);
                bellSound.setUri(uri1.toString());
                bellSound.setSoundName("Quantum bell");
                bellSound.setVolume(3);
                bellSound.setVibration(true);
                mRealm.copyToRealmOrUpdate(bellSound);
            }
            mRealm.commitTransaction();
        }
    }

    public void setDeviceType(LockInfo lockInfo, int type)
    {
        mRealm.beginTransaction();

        lockInfo.setDeviceType(type);

        mRealm.commitTransaction();
    }

    public RealmResults<PersonnelActivity> getPersonnelActivitiesFilterStarted()
    {
        RealmQuery<PersonnelActivity> query = mRealm.where(PersonnelActivity.class);

        return filterStartedActivities(mRealm, query);
    }

    public static RealmResults<PersonnelActivity> filterStartedActivities(Realm realm, RealmQuery<PersonnelActivity> query)
    {
        // Same two-pass scheme as filterStarted, pairing Activity Id with PersonnelActivity
        // InstanceID. The passed query is changed in place.
        RealmQuery<Activity> activityQuery = realm.where(Activity.class);
        activityQuery.isNotNull("StartDate");

        boolean needsOr = false;
        activityQuery.beginGroup();

        for (PersonnelActivity activity : query.findAll())
        {
            if (needsOr)
            {
                activityQuery.or();
            }

            activityQuery.equalTo("Id", activity.getInstanceID(), Case.SENSITIVE);
            needsOr = true;
        }

        activityQuery.endGroup();

        RealmResults<Activity> result = activityQuery.findAll();

        //Filter the original query
        for (Activity activity : result)
        {
            query.not();

            query.equalTo("InstanceID", activity.getId(), Case.SENSITIVE);
        }

        RealmResults<PersonnelActivity> finalResult = query.findAll();
        finalResult = finalResult.sort("StartDateTime", Sort.ASCENDING);
        return finalResult;
    }

    public RealmResults<ScheduleVisit> getScheduledVisitsFilterStarted()
    {
        RealmQuery<ScheduleVisit> query = mRealm.where(ScheduleVisit.class);

        return filterStarted(query);
    }

    public RealmResults<ScheduleVisit> filterStarted(RealmQuery<ScheduleVisit> query)
    {
        // Two passes. First, visits with a start date whose id equals the VisitID of some schedule
        // entry in query. Then query gets one further condition per such visit. query is changed
        // in place, and the result is reordered by StartDateTime ascending.
        RealmQuery<Visit> visitQuery = getVisitRealmQuery(mRealm);
        visitQuery.isNotNull("StartDate");

        boolean needsOr = false;
        visitQuery.beginGroup();

        for (ScheduleVisit scheduleVisit : query.findAll())
        {
            if (needsOr)
            {
                visitQuery.or();
            }

            visitQuery.equalTo("ID", scheduleVisit.getVisitID(), Case.SENSITIVE);
            needsOr = true;
        }

        visitQuery.endGroup();

        RealmResults<Visit> result = visitQuery.findAll();

        //Filter the original query
        for (Visit visit : result)
        {
            query.not();

            query.equalTo("VisitID", visit.getID(), Case.SENSITIVE);
        }

        RealmResults<ScheduleVisit> finalResult = query.findAll();
        finalResult = finalResult.sort("StartDateTime", Sort.ASCENDING);
        return finalResult;
    }

    public void saveVisit(Visit visit, List<Action> actions)
    {
        mRealm.beginTransaction();

        RealmList<Action> managedActions = visit.getActions();

        managedActions.addAll(mRealm.copyToRealm(actions));

        mRealm.commitTransaction();
    }

    public boolean isUsable()
    {
        return mRealm != null && !mRealm.isClosed();
    }

    /**
     * @return The session realm opened by setSessionRealm, or null while none is open
     */
    public Realm getSessionRealm()
    {
        return mRealm;
    }

    public RealmResults<LockInfo> getAllLocks()
    {
        RealmQuery<LockInfo> query = mRealm.where(LockInfo.class);

        return query.findAll();
    }

    public void setInstalledFirmwareVersion(LockInfo lockInfo, String firmwareVersion)
    {
        mRealm.beginTransaction();

        lockInfo.setInstalledFirmwareVersion(firmwareVersion);

        mRealm.commitTransaction();
    }

    public void setRecommendedFirmwareVersion(LockInfo lockInfo, String firmwareVersion)
    {
        mRealm.beginTransaction();

        lockInfo.setRecommendedFirmwareVersion(firmwareVersion);

        mRealm.commitTransaction();
    }

    public void setDeviceAddress(LockInfo lockInfo, String deviceAddress)
    {
        // Only an unmanaged lock object is changed. A lock that is already stored keeps its
        // address and the call has no effect.
        if (!lockInfo.isManaged())
        {
            mRealm.beginTransaction();

            lockInfo.setDeviceAddress(deviceAddress);

            mRealm.commitTransaction();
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
        RealmQuery<Attachment> query = mRealm.where(Attachment.class);
        query.equalTo("AttachmentID", attachmentId, Case.SENSITIVE);

        return query.findFirst();
    }

    public PerformerRelay getPerformerRelay(String personId)
    {
        RealmQuery<PerformerRelay> query = mRealm.where(PerformerRelay.class);
        query.equalTo("personId", personId, Case.SENSITIVE);

        return query.findFirst();
    }

    public void removeRelay(String personId)
    {
        // A relay for personId must exist, since its attachment id is read before any check. The
        // attachment is optional and is deleted first when present.
        PerformerRelay relay = getPerformerRelay(personId);
        Attachment attachment = getAttachment(String.valueOf(relay.getAttachmentId()));
        mRealm.beginTransaction();

        if (attachment != null)
        {
            attachment.deleteFromRealm();
        }

        relay.deleteFromRealm();

        mRealm.commitTransaction();
    }

    public RealmResults<PerformerRelay> getPerformerRelays(String id)
    {
        RealmQuery<PerformerRelay> where = mRealm.where(PerformerRelay.class);

        where.equalTo("personId", id, Case.SENSITIVE);

        return where.findAll();
    }

    public void saveAlarmReason(Alarm alarm, String id)
    {
        mRealm.executeTransaction(new SetReasonIdTransaction(alarm, id));
    }

    public void saveAlarmReasonName(Alarm alarm, String reason)
    {
        mRealm.executeTransaction(new SetReasonNameTransaction(alarm, reason));
    }

    public boolean hasStoredMessages(String agentId)
    {
        // Opens a separate store on every call and closes it after counting, so the result must be
        // taken before the close.
        Realm failedRequestDataRealm = mRealmFactory.getFailedRequestDataRealm();
        boolean hasStoredMessages = RealmActionPersister.getActionDataQuery(failedRequestDataRealm, agentId).count() > 0;
        failedRequestDataRealm.close();

        return hasStoredMessages;
    }

    public void deleteOrUndoVisit(Visit visit)
    {
        mRealm.beginTransaction();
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

        mRealm.commitTransaction();
    }

    public void saveActivityType(Activity activity, String name, String id)
    {
        mRealm.executeTransaction(new SetActivityNameTransaction(activity, name, id));
    }

    /**
     * Hard removal of content
     *
     * @param activity
     */
    public void removeActivity(Activity activity)
    {
        mRealm.executeTransaction(new DeleteActivityTransaction(activity));
    }

    public void removeAction(String actionId)
    {
        mRealmFactory.actionDataTransaction(new DeleteActionDataByIdTransaction(actionId));
    }

    public void setAlarmVolume(AlarmSound alarmSound, int percentage)
    {
        mRealm.beginTransaction();
        alarmSound.setVolume(percentage);
        mRealm.commitTransaction();
    }

    public boolean hasOngoingActivity()
    {
        RealmQuery<Activity> query = getActivityRealmQuery(mRealm);
        query.greaterThan("StartDate", new Date(0));
        query.isNull("StopDate");

        return query.count() > 0;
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
        RealmQuery<DetachedVisit> query = realm.where(DetachedVisit.class);
        query.equalTo("SoftDeleted", Boolean.FALSE);

        return query;
    }

    private DetachedVisit getDetachedVisit(String visitId)
    {
        RealmQuery<DetachedVisit> query = getDetachedVisitRealmQuery(mRealm);
        query.equalTo("ID", visitId, Case.SENSITIVE);

        return query.findFirst();
    }

    public static void removeUnstartedPlannedVisits(Realm realm)
    {
        // Opens nothing itself and works on the caller's realm. Realm deletions need a write
        // transaction, so the caller must hold one. Only visits flagged isPlanned and not
        // soft-deleted are considered.
        RealmQuery<Visit> notDone = getVisitRealmQuery(realm);
        notDone.isNotNull("StartDate");
        notDone.equalTo("isPlanned", Boolean.TRUE);
        RealmResults<Visit> notStartedVisits = notDone.findAll();

        RealmQuery<Visit> notStartedQuery = getVisitRealmQuery(realm);
        notStartedQuery.isNull("StartDate");
        notStartedQuery.equalTo("isPlanned", Boolean.TRUE);

        RealmResults<Visit> noStartDateVisits = notStartedQuery.findAll();

        //Clean up actions
        for (Visit visit : noStartDateVisits)
        {
            // Actions are removed before the visit, while the visit can still be read to reach
            // them.
            RealmList<Action> actions = visit.getActions();
            actions.deleteAllFromRealm();

            //Remove the visit itself
            visit.deleteFromRealm();
        }

        RealmQuery<ScheduleVisit> scheduleQuery = realm.where(ScheduleVisit.class);

        for (Visit notStartedVisit : notStartedVisits)
        {
            scheduleQuery.notEqualTo("VisitID", notStartedVisit.getID(), Case.SENSITIVE);
        }

        RealmResults<ScheduleVisit> schedule = scheduleQuery.findAll();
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
            scheduleVisit.getScheduledServiceList().deleteAllFromRealm();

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
        notStartedQuery.isNull("StartDate");

        notStartedQuery.findAll().deleteAllFromRealm();

        //All personnel activities with not started activities should be deleted
        RealmQuery<PersonnelActivity> personnelActivityRealmQuery = realm.where(PersonnelActivity.class);

        filterStartedActivities(realm, personnelActivityRealmQuery).deleteAllFromRealm();
    }

    public RealmResults<Visit> getVisitsWithStartDateWithoutDone()
    {
        RealmQuery<Visit> withStartDate = getVisitRealmQuery(mRealm);
        withStartDate.isNotNull("StartDate");
        withStartDate.notEqualTo("status", VisitStatusType.Done.ordinal());
        withStartDate.notEqualTo("status", VisitStatusType.Skipped.ordinal());
        withStartDate.notEqualTo("status", VisitStatusType.PartiallyDone.ordinal());

        return withStartDate.findAll();
    }

    public RealmResults<Visit> getVisitsWithStartDate()
    {
        RealmQuery<Visit> withStartDate = getVisitRealmQuery(mRealm);
        withStartDate.isNotNull("StartDate");

        return withStartDate.findAll();
    }

    public RealmResults<Visit> getDoneVisits()
    {
        RealmQuery<Visit> filteredVisits = getVisitRealmQuery(mRealm);
        filteredVisits.beginGroup();
        filteredVisits.equalTo("status", VisitStatusType.Done.ordinal());
        filteredVisits.or();
        filteredVisits.equalTo("status", VisitStatusType.PartiallyDone.ordinal());
        filteredVisits.or();
        filteredVisits.equalTo("status", VisitStatusType.Skipped.ordinal());
        filteredVisits.endGroup();

        return filteredVisits.findAllAsync();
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
        mRealm.beginTransaction();

        T realm = mRealm.copyToRealmOrUpdate(object);

        mRealm.commitTransaction();

        return realm;
    }

    /**
     * Update multiple unmanaged objects and return a list of their managed counterparts
     * @param objects
     * @param <T>
     */
    public <T extends RealmObject> List<T> copyToRealmOrUpdate(Iterable<T> objects)
    {
        mRealm.beginTransaction();

        List<T> realm = mRealm.copyToRealmOrUpdate(objects);

        mRealm.commitTransaction();

        return realm;
    }

    public List<Alarm> getDetachedCopyOfAlarms()
    {
        List<Alarm> alarms = getAlarms();

        // Create unmanaged copies of all alarms

        ArrayList detachedAlarms;

        // A null alarm list still yields an empty list, never null.
        if (alarms == null)
        {
            detachedAlarms = new ArrayList<>(0);
        }
        else
        {
            detachedAlarms = new ArrayList<>(mRealm.copyFromRealm(alarms));
        }

        return detachedAlarms;
    }
}
