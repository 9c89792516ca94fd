package app.connection;

import retrofit2.adapter.rxjava2.HttpException;

import io.reactivex.functions.Function;

public final class HttpExceptionBodyMapper implements Function {
    public static final HttpExceptionBodyMapper INSTANCE = new HttpExceptionBodyMapper();

    @Override
    public Object apply(Object obj) {
        // Any non-HttpException input throws ClassCastException; the field e is returned as is.
        return ((HttpException) ((Throwable) obj)).e;
    }
}
