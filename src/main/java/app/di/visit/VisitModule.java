/*
 * Holds the BaseActivity that the visit factories read through the mutable visit field.
 */
package app.di.visit;

import app.activity.base.BaseActivity;

public class VisitModule {
   public VisitModule(BaseActivity visit) {
      this.visit = visit;
   }

   public BaseActivity visit;
}
