/*
 * Copies an exception Parameter's id and text onto a Visit as its exception id and reason inside a
 * Realm write; unlike SkipVisitTransaction, it changes no status, end date or actions.
 */
package app.data.transactions;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.Visit;

public final class SetExceptionTransaction implements Realm.Transaction {
   public SetExceptionTransaction(Visit visit, Parameter exceptionParameter) {
      this.visit = visit;
      this.exceptionParameter = exceptionParameter;
   }

   @Override
   public final void execute(Realm realm) {
      visit.setExceptionId(exceptionParameter.getId());
      visit.setExceptionReason(exceptionParameter.getText());
   }

   public final Visit visit;
   public final Parameter exceptionParameter;
}
