/*
 * Maps an error to the HTTP status code it carries; because of the cast, an error that is not an
 * HttpException throws ClassCastException here.
 */
package app.tes.actionerrors;

import io.reactivex.functions.Function;

import retrofit2.adapter.rxjava2.HttpException;

public final class HttpErrorBodyMapper implements Function<Throwable, Object> {
    public static final HttpErrorBodyMapper INSTANCE = new HttpErrorBodyMapper();

    @Override
    public Object apply(Throwable throwable) {
        HttpException exception = (HttpException) throwable;
        return exception.code();
    }
}
