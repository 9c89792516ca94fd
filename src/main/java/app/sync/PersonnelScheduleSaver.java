/*
 * Stores a downloaded personnel schedule in the session realm in one pass: an optional work-shift
 * record, then the activities, then the visits with their person, lock and department links.
 * Persons and locks that are already stored are looked up and linked instead of being taken from
 * the download. The session realm is opened here and closed in the finally block whether or not
 * the write succeeds.
 */
package app.sync;

import app.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;
import io.realm.RealmResults;


import java.util.HashMap;
import java.util.Iterator;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.PersonnelInfo;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule;
import se.dravavia.tesapp.tesrest.model.generaldata.ActivityDto;
import se.dravavia.tesapp.tesrest.model.generaldata.VisitDto;

public final class PersonnelScheduleSaver implements io.reactivex.functions.Consumer {
  public final RealmDataWriter service;
  
  public PersonnelScheduleSaver(final RealmDataWriter service) {
    this.service = service;
  }
  
  @Override
  public final void accept(final Object o) {
    final RealmDataWriter service = this.service;
    final PersonnelSchedule personnelSchedule = (PersonnelSchedule)o;
    final Realm sessionRealm = service.realmFactory.getSessionRealm();
    try {
    sessionRealm.b();
    // The shift is saved only when both start and stop are present. Its id is the start time in
    // epoch milliseconds, so each sync of the same shift produces the same id.
    if (personnelSchedule.workStartTime != null && personnelSchedule.workStopTime != null) {
      final PersonnelInfo personnelInfo = new PersonnelInfo();
      personnelInfo.setId(personnelSchedule.workStartTime.getTime());
      personnelInfo.setWorkStart(personnelSchedule.workStartTime);
      personnelInfo.setWorkStop(personnelSchedule.workStopTime);
      sessionRealm.l0(personnelInfo);
    }
    // These removals run before any insert, so the activities and visits added below are not
    // affected by them.
    DataManager.removeUnstartedPersonnelActivities(sessionRealm);
    DataManager.removeUnstartedPlannedVisits(sessionRealm);
    if (personnelSchedule.activities != null) {
      final Iterator<ActivityDto> iterator = personnelSchedule.activities.iterator();
      while (iterator.hasNext()) {
        final PersonnelActivity personnelActivity = AppUtils.toPersonnelActivity(iterator.next());
        sessionRealm.a0(personnelActivity);
        final HashMap<RealmModel, io.realm.internal.RealmObjectProxy> cache = new HashMap<>();
        sessionRealm.d();
        sessionRealm.h.m.a(sessionRealm, personnelActivity, false, cache);
      }
    }
    if (personnelSchedule.visits != null) {
      for (final VisitDto visitDto : personnelSchedule.visits) {
        final ScheduleVisit scheduleVisit = AppUtils.toScheduleVisit(visitDto);
        // The inactive flag is read from the downloaded person before that person may be swapped
        // for the stored one below, so the downloaded value is the one applied.
        final boolean inactive = scheduleVisit.getPerson() != null && scheduleVisit.getPerson().isInactive();
        final Department department = service.findDepartment(sessionRealm, scheduleVisit.getDepartmentId());
        sessionRealm.d();
        final RealmQuery personQuery = new RealmQuery<>(sessionRealm, Person.class);
        Person person = null;
        // When the visit has no person, the lookup is skipped and person stays null.
        if (scheduleVisit.getPerson() != null) {
          personQuery.i("ID", scheduleVisit.getPerson().getID(), 1);
          person = (Person)personQuery.p();
        }
        // A stored Person replaces the downloaded copy on the visit and takes the new inactive
        // flag, so the visit links to the stored record.
        if (person != null) {
          scheduleVisit.setPerson(person);
          person.setInactive(inactive);
        }
        else if (scheduleVisit.getPerson() != null && scheduleVisit.getPerson().getLocks() != null) {
          final RealmResults<LockInfo> locks = scheduleVisit.getPerson().getLocks();
          final Iterator<LockInfo> lockIterator = locks.iterator();
          while (lockIterator.hasNext()) {
            final LockInfo lockInfo = (LockInfo)lockIterator.next();
            sessionRealm.d();
            final RealmQuery lockQuery = new RealmQuery<>(sessionRealm, LockInfo.class);
            lockQuery.i("DeviceAddress", lockInfo.getDeviceAddress(), 1);
            final LockInfo lockInfo2 = (LockInfo)lockQuery.p();
            if (lockInfo2 != null) {
              lockInfo2.getPersons().add(scheduleVisit.getPerson());
            }
            else {
              if (lockInfo.getTBDN() != null) {
                lockInfo.getTBDN().setLock(lockInfo);
              }
              lockInfo.getPersons().add(scheduleVisit.getPerson());
            }
          }
        }
        // Keeps the department's inactives list in line with the flag: an inactive person is added
        // once with no duplicates, and an active one is removed. An unknown department is skipped.
        if (department != null) {
          if (inactive) {
            if (!department.getInactives().contains(scheduleVisit.getPerson())) {
              department.getInactives().add(scheduleVisit.getPerson());
            }
          }
          else {
            department.getInactives().remove(scheduleVisit.getPerson());
          }
        }
        // The visit is handed to the realm last, once its person link is settled.
        sessionRealm.l0(scheduleVisit);
      }
    }
    sessionRealm.l();
    } finally {
      // A write that fails part way is cancelled, so the stored schedule stays as it was.
      if (sessionRealm.isInTransaction()) {
        sessionRealm.cancelTransaction();
      }
      sessionRealm.close();
    }
  }
}
