package app.sync;

import retrofit2.HttpException;

/**
 * Matches only Retrofit HttpException. Every other throwable fails the test.
 */
public final class HttpErrorPredicate implements f.a.y.h_2 {
    public static final HttpErrorPredicate INSTANCE = new HttpErrorPredicate();

    @Override
    public final boolean c(Object obj) {
        return ((Throwable) obj) instanceof HttpException;
    }
}
