package app.sync;

import retrofit2.HttpException;

/**
 * Input that is not an HttpException throws ClassCastException, so the stream must be filtered
 * beforehand.
 */
public final class HttpStatusExtractor implements f.a.y.g_2 {
    public static final HttpStatusExtractor INSTANCE = new HttpStatusExtractor();

    @Override
    public final Object apply(final Object o) {
        return ((HttpException)o).e;
    }
}
