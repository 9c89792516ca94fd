/*
 * Shared stateless predicate that accepts an error only when it is an HttpException; null yields
 * false, since instanceof rejects null.
 */
package app.tes.actionerrors;

import io.reactivex.functions.Predicate;

import retrofit2.adapter.rxjava2.HttpException;

public final class HttpExceptionPredicate implements Predicate<Throwable> {
    public static final HttpExceptionPredicate INSTANCE = new HttpExceptionPredicate();

    @Override
    public boolean test(Throwable throwable) {
        return throwable instanceof HttpException;
    }
}
