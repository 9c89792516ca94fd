/*
 * Separates HTTP failures from other errors: true when the Throwable is an HttpException, false
 * for any other error or null.
 */
package app.connection;

import retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.functions.Predicate;

public final class HttpExceptionPredicate implements Predicate {
    public static final HttpExceptionPredicate INSTANCE = new HttpExceptionPredicate();

    @Override
    public boolean test(Object obj) {
        return ((Throwable) obj) instanceof HttpException;
    }
}
