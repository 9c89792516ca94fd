package se.dravavia.tesapp.tesrest;

import e.a.b_2;

import java.util.Objects;

public final class RestModule_ProvideServerHandlerFactory implements b_2<ServerHandler> {
  private final RestModule module;

  public RestModule_ProvideServerHandlerFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public ServerHandler get() {
    // Fails fast if the module ever returns a null ServerHandler.
    return Objects.requireNonNull(proxyProvideServerHandler(module), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ServerHandler> create(RestModule module) {
    return new RestModule_ProvideServerHandlerFactory(module);
  }

  /**
   * Proxies {@link RestModule#provideServerHandler()}.
   */
  public static ServerHandler proxyProvideServerHandler(RestModule instance) {
    return instance.provideServerHandler();
  }
}
