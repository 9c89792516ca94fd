/*
 * Dagger factory kept as one shared stateless instance; each get call builds a new
 * AwesomeCookieJar, so nothing is cached here.
 */
package se.dravavia.tesapp.tesrest;

import dagger.internal.Factory;

public final class AwesomeCookieJar_Factory implements Factory<AwesomeCookieJar> {
  private static final AwesomeCookieJar_Factory INSTANCE = new AwesomeCookieJar_Factory();

  public static Factory<AwesomeCookieJar> create() {
    return INSTANCE;
  }

  @Override
  public AwesomeCookieJar get() {
    return new AwesomeCookieJar();
  }
}
