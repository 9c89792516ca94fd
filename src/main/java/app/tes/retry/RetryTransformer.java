package app.tes.retry;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.internal.functions.Functions;

/**
 * Holds no state, so the single INSTANCE can serve any number of streams.
 */
public final class RetryTransformer implements ObservableTransformer<Object, Object> {
    public static final RetryTransformer INSTANCE = new RetryTransformer();

    @Override
    public ObservableSource<Object> apply(Observable<Object> upstream) {
        // The function handed to the operator always yields the same shared source
        Observable fallback = Observable.empty();
        // Each call wraps the upstream in a new operator, so streams never share one.
        return upstream.onErrorResumeNext(fallback);
    }
}
