/*
 * Dagger factory that reads the grouped_visit string resource from the activity held in
 * VisitModule on each get call; a null result throws NullPointerException.
 */
package app.di.visit;

import dagger.internal.Factory;

import se.dravavia.accentsmart.R;

public final class GroupedVisitStringProvider implements Factory {
   public GroupedVisitStringProvider(VisitModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      String string = this.module.visit.getString(R.string.grouped_visit);
      if (string == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return string;
      }
   }

   public final VisitModule module;
}
