/*
 * Adapts EnvironmentModule.provideConnectivityManager to Dagger's Factory interface. create wraps
 * a module, and get forwards through the static proxy to that module on each call.
 */
package se.dravavia.tesapp.tesrest;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import java.util.Objects;

public final class EnvironmentModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final EnvironmentModule module;

  public EnvironmentModule_ProvideConnectivityManagerFactory(EnvironmentModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityManager get() {
    // A null from the module is not passed on; it becomes a NullPointerException carrying this
    // message.
    return Objects.requireNonNull(proxyProvideConnectivityManager(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(EnvironmentModule module) {
    return new EnvironmentModule_ProvideConnectivityManagerFactory(module);
  }

  /**
   * Proxies {@link EnvironmentModule#provideConnectivityManager()}.
   */
  public static ConnectivityManager proxyProvideConnectivityManager(EnvironmentModule instance) {
    return instance.provideConnectivityManager();
  }
}
