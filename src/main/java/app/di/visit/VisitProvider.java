/*
 * Dagger factory returning the activity currently stored in VisitModule.visit; because that field
 * is mutable, each get reads its latest value, and null throws NullPointerException.
 */
package app.di.visit;

import app.activity.base.BaseActivity;

import dagger.internal.Factory;

public final class VisitProvider implements Factory {
   public VisitProvider(VisitModule module) {
      this.module = module;
   }

   @Override
   public Object get() {
      BaseActivity visit = this.module.visit;
      if (visit == null) {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      } else {
         return visit;
      }
   }

   public final VisitModule module;
}
