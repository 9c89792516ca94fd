/*
 * Holds an Iterable and passes it unchanged to the realm's m0 call when the transaction executes.
 */
package app.data.transactions;

import io.realm.Realm;

public final class InsertAllTransaction implements Realm.Transaction {
   public InsertAllTransaction(Iterable objects) {
      this.objects = objects;
   }

   @Override
   public final void execute(Realm realm) {
      realm.m0(objects);
   }

   public final Iterable objects;
}
