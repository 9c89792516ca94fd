package app.connection;

import retrofit2.adapter.rxjava2.HttpException;

import f.a.y.g_2;

public final class HttpExceptionBodyMapper implements g_2 {
    public static final HttpExceptionBodyMapper INSTANCE = new HttpExceptionBodyMapper();

    @Override
    public Object apply(Object obj) {
        // Any non-HttpException input throws ClassCastException; the field e is returned as is.
        return ((HttpException) ((Throwable) obj)).e;
    }
}
