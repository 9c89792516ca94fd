/*
 * Marks a visit as skipped inside a Realm write. It copies the exception parameter's id and text
 * onto the visit, sets status Skipped, stamps the end date with the current time and end
 * verification "None". It then builds a query from the visit's actions, passing the "Done" field
 * and TRUE to g, and sets done to false on each action in the results.
 */
package app.data.transactions;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.Date;
import java.util.Iterator;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

public final class SkipVisitTransaction implements Realm.Transaction {
   public SkipVisitTransaction(Visit visit, Parameter exceptionParameter) {
      this.visit = visit;
      this.exceptionParameter = exceptionParameter;
   }

   @Override
   public final void execute(Realm realm) {
      visit.setExceptionId(exceptionParameter.getId());
      visit.setExceptionReason(exceptionParameter.getText());
      visit.setStatus(VisitStatusType.Skipped);
      // new Date() is taken when execute runs, not when the transaction was constructed.
      visit.setEndDate(new Date());
      visit.setEndVerification("None");
      RealmQuery<Action> query = visit.getActions().b();
      query.g("Done", Boolean.TRUE);
      RealmResults<Action> realmResults = query.j();
      Iterator<Action> iterator = realmResults.iterator();

      // Actions that were marked done are reset for the skipped visit.
      while (iterator.hasNext()) {
         Action action = (Action) iterator.next();
         action.setDone(false);
      }
   }

   public final Visit visit;
   public final Parameter exceptionParameter;
}
