/*
 * Maps a retrofit HttpException to its integer HTTP status. UndoActionErrorHandler uses it on the
 * nested errors of a composite error.
 */
package app.sync;

import retrofit2.HttpException;

public final class HttpStatusExtractor implements io.reactivex.functions.Function {
    public static final HttpStatusExtractor INSTANCE = new HttpStatusExtractor();

    @Override
    public final Object apply(final Object o) {
        return ((HttpException)o).code();
    }
}
