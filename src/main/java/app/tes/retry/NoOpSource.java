package app.tes.retry;

import f.a.d_2;

/**
 * Declares no members of its own; every caller shares INSTANCE.
 */
public final class NoOpSource implements d_2 {

    public static final NoOpSource INSTANCE = new NoOpSource();
}
