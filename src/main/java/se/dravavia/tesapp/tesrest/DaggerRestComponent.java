/*
 * Dagger component exposing a single ServerHandler taken from a RestModule. Callers get a Builder,
 * must pass a RestModule, then call build. initialize wraps the module's factory in DoubleCheck,
 * so the module is asked for the handler once and later calls return that same instance.
 */
package se.dravavia.tesapp.tesrest;

import javax.inject.Provider;

import java.util.Objects;

public final class DaggerRestComponent implements RestComponent {
  private Provider<ServerHandler> provideServerHandlerProvider;

  private DaggerRestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideServerHandlerProvider = dagger.internal.DoubleCheck.provider(RestModule_ProvideServerHandlerFactory.create(builder.restModule));
  }

  @Override
  public ServerHandler getServerHandler() {
    return provideServerHandlerProvider.get();
  }

  public static final class Builder {
    private RestModule restModule;

    private Builder() {
    }

    public RestComponent build() {
      // build throws IllegalStateException when restModule was never called.
      if (restModule == null) {
        throw new IllegalStateException(RestModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRestComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is no longer required.
     */
    @Deprecated
    public Builder environmentModule(EnvironmentModule environmentModule) {
      // The environment module is only null-checked and then dropped, so passing it has no effect
      // on the component.
      Objects.requireNonNull(environmentModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Objects.requireNonNull(restModule);
      return this;
    }
  }
}
