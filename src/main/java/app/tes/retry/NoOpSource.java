package app.tes.retry;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;

/**
 * Holds no state; every caller shares INSTANCE. Like RetryTransformer, it ends the stream
 * quietly on error.
 */
public final class NoOpSource implements CompletableTransformer {

    public static final NoOpSource INSTANCE = new NoOpSource();

    @Override
    public CompletableSource apply(Completable upstream) {
        return upstream.onErrorComplete();
    }
}
