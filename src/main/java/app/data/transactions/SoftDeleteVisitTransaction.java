/*
 * Calls setSoftDeleted on the held Visit inside a Realm write instead of calling deleteFromRealm
 * on it.
 */
package app.data.transactions;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Visit;

public final class SoftDeleteVisitTransaction implements Realm.Transaction {
   public SoftDeleteVisitTransaction(Visit visit) {
      this.visit = visit;
   }

   @Override
   public final void execute(Realm realm) {
      visit.setSoftDeleted();
   }

   public final Visit visit;
}
