package se.dravavia.tesapp.tesrest;

import e.a.b_2;

/**
 * The factory is stateless, so one shared instance serves, but each get() builds a new jar.
 */
public final class AwesomeCookieJar_Factory implements b_2<AwesomeCookieJar> {
  private static final AwesomeCookieJar_Factory INSTANCE = new AwesomeCookieJar_Factory();

  public static b_2<AwesomeCookieJar> create() {
    return INSTANCE;
  }

  @Override
  public AwesomeCookieJar get() {
    return new AwesomeCookieJar();
  }
}
