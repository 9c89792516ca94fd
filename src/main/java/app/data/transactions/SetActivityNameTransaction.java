/*
 * Writes a new name and activity type onto the held Activity inside a Realm write; both are set in
 * one execute, so they commit or roll back together.
 */
package app.data.transactions;

import io.realm.Realm;

import se.dravavia.tesapp.data.models.Activity;

public final class SetActivityNameTransaction implements Realm.Transaction {
   public SetActivityNameTransaction(Activity activity, String name, String activityType) {
      this.activity = activity;
      this.name = name;
      this.activityType = activityType;
   }

   @Override
   public final void execute(Realm realm) {
      activity.setName(name);
      activity.setActivityType(activityType);
   }

   public final Activity activity;
   public final String name;
   public final String activityType;
}
