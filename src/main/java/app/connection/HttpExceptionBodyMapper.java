package app.connection;

import retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.functions.Function;

public final class HttpExceptionBodyMapper implements Function {
    public static final HttpExceptionBodyMapper INSTANCE = new HttpExceptionBodyMapper();

    @Override
    public Object apply(Object obj) {
        // Any non-HttpException input throws ClassCastException; the HTTP status message is returned.
        return ((HttpException) ((Throwable) obj)).message();
    }
}
