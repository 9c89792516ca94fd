package app.telemetry;

import android.content.Context;

public final class AnalyticsTrackerFactory implements e.a.b_2 {
  
  public final g.a.a<Context> contextProvider;
  
  public AnalyticsTrackerFactory(g.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  /**
   * Every call builds a new tracker, and each one runs the full setup and sends its own hit.
   */
  @Override public Object get() {
    return new AnalyticsTracker(contextProvider.get());
  }
}
