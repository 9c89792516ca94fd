/*
 * Tests whether an error is a Retrofit HttpException, so stream operators can single out HTTP
 * failures.
 */
package app.sync;

import retrofit2.HttpException;

public final class HttpErrorPredicate implements io.reactivex.functions.Predicate {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final HttpErrorPredicate INSTANCE = new HttpErrorPredicate();

    @Override
    public final boolean test(Object obj) {
        return ((Throwable) obj) instanceof HttpException;
    }
}
