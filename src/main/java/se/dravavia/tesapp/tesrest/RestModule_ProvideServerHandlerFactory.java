/*
 * Adapts RestModule.provideServerHandler to Dagger's Factory interface. create wraps a module, and
 * get goes through the static proxy. DaggerRestComponent wraps this factory in DoubleCheck.
 */
package se.dravavia.tesapp.tesrest;

import dagger.internal.Factory;

import java.util.Objects;

public final class RestModule_ProvideServerHandlerFactory implements Factory<ServerHandler> {
  private final RestModule module;

  public RestModule_ProvideServerHandlerFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public ServerHandler get() {
    // A null handler from the module is turned into a NullPointerException with this message.
    return Objects.requireNonNull(proxyProvideServerHandler(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerHandler> create(RestModule module) {
    return new RestModule_ProvideServerHandlerFactory(module);
  }

  /**
   * Proxies {@link RestModule#provideServerHandler()}.
   */
  public static ServerHandler proxyProvideServerHandler(RestModule instance) {
    return instance.provideServerHandler();
  }
}
