package app.alarm;

import f.a.y.b_2;

/**
 * Stateless shared instance; use INSTANCE instead of creating new ones.
 */
public final class NoOpHolder implements b_2 {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
