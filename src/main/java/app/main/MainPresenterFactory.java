/*
 * Dagger factory that creates a new MainPresenterImpl on each get(), asking the provider for a
 * ReferenceDataLoader at that moment rather than once.
 */
package app.main;

import app.sync.ReferenceDataLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenterImpl> {
  public final Provider<ReferenceDataLoader> actionHandlerProvider;

  public MainPresenterFactory(Provider<ReferenceDataLoader> actionHandlerProvider) {
    this.actionHandlerProvider = actionHandlerProvider;
  }

  @Override
  public MainPresenterImpl get() {
    return new MainPresenterImpl(
        actionHandlerProvider.get());
  }
}
