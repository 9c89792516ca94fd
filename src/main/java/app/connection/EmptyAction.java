package app.connection;

import io.reactivex.Completable;
import io.reactivex.functions.Function3;

public final class EmptyAction implements Function3 {
    /**
     * A shared instance; apply ignores its three values and gives an already completed Completable.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object apply(Object first, Object second, Object third) {
        return Completable.complete();
    }
}
