/*
 * Marks the held Visit done by setting its done flag to true; nothing in this class clears it
 * again.
 */
package app.data.transactions;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Visit;

public final class SetVisitDoneTransaction implements Realm.Transaction {
   public SetVisitDoneTransaction(Visit visit) {
      this.visit = visit;
   }

   @Override
   public final void execute(Realm realm) {
      visit.setDone(true);
   }

   public final Visit visit;
}
