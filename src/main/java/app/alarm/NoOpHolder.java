package app.alarm;

import io.reactivex.functions.BiConsumer;

import java.util.List;

/**
 * Stateless shared instance; use INSTANCE instead of creating new ones.
 */
public final class NoOpHolder implements BiConsumer {
    public static final NoOpHolder INSTANCE = new NoOpHolder();

    /** Adds each collected item to the list it is collected into. */
    @Override
    public void accept(Object list, Object item) {
        ((List) list).add(item);
    }
}
