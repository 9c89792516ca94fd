package app.connection;

import f.a.y.e_2;

public final class EmptyAction implements e_2 {
    /**
     * A shared instance; the class declares no members of its own.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();
}
