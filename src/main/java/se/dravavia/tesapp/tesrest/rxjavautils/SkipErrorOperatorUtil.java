/*
 * Hands out shared transformers from app.tes.retry for Observable and Completable streams;
 * showError reports false while SKIP_ERROR is true.
 */
package se.dravavia.tesapp.tesrest.rxjavautils;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;

import app.tes.retry.NoOpSource;
import app.tes.retry.RetryTransformer;

public class SkipErrorOperatorUtil {
    private static final boolean SKIP_ERROR = true;

    private SkipErrorOperatorUtil() {
    }

    public static <T> ObservableTransformer<T, T> skipError() {
        // The raw cast lets the single shared instance serve any element type T.
        return (ObservableTransformer) RetryTransformer.INSTANCE;
    }

    public static CompletableTransformer skipErrorCompletable() {
        return NoOpSource.INSTANCE;
    }

    public static boolean showError() {
        return !SKIP_ERROR;
    }
}
