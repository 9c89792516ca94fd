package app.alarm;

import io.reactivex.functions.BiConsumer;

/**
 * Stateless shared instance; use INSTANCE instead of creating new ones.
 */
public final class NoOpHolder implements BiConsumer {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
