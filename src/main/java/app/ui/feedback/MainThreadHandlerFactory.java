/*
 * Shared Dagger factory that returns a new main-thread Handler on every get instead of reusing
 * one.
 */
package app.ui.feedback;

import dagger.internal.Factory;

public final class MainThreadHandlerFactory implements Factory<MainThreadHandler> {
  public static final MainThreadHandlerFactory INSTANCE = new MainThreadHandlerFactory();

  @Override
  public MainThreadHandler get() {
    return new MainThreadHandler();
  }
}
