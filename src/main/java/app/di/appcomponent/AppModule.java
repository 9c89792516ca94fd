/*
 * Keeps the app and a TimeService built from it at construction.
 */
package app.di.appcomponent;

import app.session.TimeService;
import app.sync.ConnectionStatusHandler;

import se.dravavia.tesapp.TESApp;

public class AppModule {
   public AppModule(TESApp app) {
      this.app = app;
      this.telephony = new TimeService(app);
   }

   /**
    * Static, so it is shared across every AppModule instance.
    */
   public static ConnectionStatusHandler cachedService;
   public final TESApp app;
   public final TimeService telephony;
}
