/*
 * Rebuilds the stored visit history in the session realm from a downloaded list of
 * VisitReceivedData, after DataManager.removeNotOngoingVisits runs. Each received visit is linked
 * to its stored person, department and actions and then stored, but an ongoing visit with the same
 * ID is kept. A failure on one visit is logged and skipped so the rest still load. The realm is
 * closed in the finally block.
 */
package app.sync;

import app.util.AppUtils;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData;

public final class VisitSaver implements io.reactivex.functions.Consumer {
  public final RealmDataWriter service;
  
  public VisitSaver(final RealmDataWriter service) {
    this.service = service;
  }
  
  @Override
  public final void accept(final Object o) {
    final RealmDataWriter service = this.service;
    final List list = (List)o;
    final Realm sessionRealm = service.realmFactory.getSessionRealm();
    try {
      sessionRealm.b();
      DataManager.removeNotOngoingVisits(sessionRealm);
      for (final VisitReceivedData visitReceivedData : (List<VisitReceivedData>) list) {
        try {
          sessionRealm.d();
          final RealmQuery visitQuery = new RealmQuery<>(sessionRealm, Visit.class);
          visitQuery.i("ID", visitReceivedData.id, 1);
          final Visit visit = (Visit)visitQuery.p();
          // Ongoing visits are kept as they are
          if (visit != null && !visit.isVisitStopped() && visit.isVisitStarted()) {
            continue;
          }
          sessionRealm.d();
          final RealmQuery personQuery = new RealmQuery<>(sessionRealm, Person.class);
          personQuery.i("ID", visitReceivedData.personId, 1);
          final Person person = (Person)personQuery.p();
          // A visit whose person is not stored is skipped with an error log, because the visit is
          // linked only to a stored Person.
          if (person == null) {
            timber.log.Timber.e("Could not get person info for personId=%s", new Object[] { visitReceivedData.personId });
            continue;
          }
          // The object returned by sessionRealm.l0 is the one filled in below, not the new Visit
          // passed to it.
          final Visit visit2 = sessionRealm.l0(new Visit(visitReceivedData.id));
          visit2.getPersons().add(person);
          visit2.setDepartment(visitReceivedData.departmentId);
          AppUtils.applyVisitData(visitReceivedData, visit2, sessionRealm.k0(AppUtils.toActions(visitReceivedData.actions)));
          sessionRealm.a0(visit2);
          final HashMap<RealmModel, io.realm.internal.RealmObjectProxy> cache = new HashMap<>();
          sessionRealm.d();
          sessionRealm.h.m.a(sessionRealm, visit2, false, cache);
        }
        catch (ParseException ex) {
          timber.log.Timber.e(ex, "Something went wrong when saving visit", new Object[0]);
        }
        catch (RealmPrimaryKeyConstraintException ex2) {
          timber.log.Timber.d(ex2, "Value with same primary key exists, skipping this value", new Object[0]);
        }
      }
    }
    finally {
      sessionRealm.l();
      sessionRealm.close();
    }
  }
}
