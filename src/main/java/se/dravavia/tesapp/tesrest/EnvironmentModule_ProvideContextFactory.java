/*
 * Adapts EnvironmentModule.provideContext to Dagger's Factory interface. create wraps a module,
 * and get calls it through the static proxy each time.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Objects;

public final class EnvironmentModule_ProvideContextFactory implements Factory<Context> {
  private final EnvironmentModule module;

  public EnvironmentModule_ProvideContextFactory(EnvironmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // A null context from the module raises NullPointerException here instead of being returned.
    return Objects.requireNonNull(proxyProvideContext(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(EnvironmentModule module) {
    return new EnvironmentModule_ProvideContextFactory(module);
  }

  /**
   * Proxies {@link EnvironmentModule#provideContext()}.
   */
  public static Context proxyProvideContext(EnvironmentModule instance) {
    return instance.provideContext();
  }
}
