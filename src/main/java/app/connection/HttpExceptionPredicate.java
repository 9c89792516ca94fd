package app.connection;

import retrofit2.adapter.rxjava2.HttpException;

import f.a.y.h_2;

public final class HttpExceptionPredicate implements h_2 {
    public static final HttpExceptionPredicate INSTANCE = new HttpExceptionPredicate();

    /**
     * True only for HttpException and its subclasses; null input gives false.
     */
    @Override
    public boolean c(Object obj) {
        return ((Throwable) obj) instanceof HttpException;
    }
}
