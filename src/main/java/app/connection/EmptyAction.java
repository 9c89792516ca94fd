package app.connection;

import io.reactivex.functions.Function3;

public final class EmptyAction implements Function3 {
    /**
     * A shared instance; the class declares no members of its own.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();
}
