/*
 * Replaces the contents of the visit's person list with the given persons during execute.
 */
package app.data.transactions;

import io.realm.Realm;

import java.util.List;

import se.dravavia.tesapp.data.models.Visit;

public final class ReplacePersonsTransaction implements Realm.Transaction {
   public ReplacePersonsTransaction(Visit visit, List persons) {
      this.visit = visit;
      this.persons = persons;
   }

   @Override
   public final void execute(Realm realm) {
      // Clearing before addAll means no earlier entry survives; an empty persons list leaves the
      // visit with none.
      visit.getPersons().clear();
      visit.getPersons().addAll(persons);
   }

   public final Visit visit;
   public final List persons;
}
