/*
 * Injection factory that constructs a fresh AnalyticsTracker from the provided context on every
 * get() call, so each call also sends that tracker's initial screen view.
 */
package app.telemetry;

import android.content.Context;

public final class AnalyticsTrackerFactory implements dagger.internal.Factory {
  
  public final javax.inject.Provider<Context> contextProvider;
  
  public AnalyticsTrackerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
  
  @Override public Object get() {
    return new AnalyticsTracker(contextProvider.get());
  }
}
