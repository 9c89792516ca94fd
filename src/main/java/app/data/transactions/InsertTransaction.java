/*
 * Holds one RealmObject and passes it to the realm's l0 call when the Realm transaction executes.
 */
package app.data.transactions;

import io.realm.Realm;
import io.realm.RealmObject;

public final class InsertTransaction implements Realm.Transaction {
   public InsertTransaction(RealmObject object) {
      this.object = object;
   }

   @Override
   public final void execute(Realm realm) {
      realm.l0(object);
   }

   public final RealmObject object;
}
