/*
 * Retry handler for one action's stream: it receives the stream of errors and leaves it to the
 * action whether and when each failure is retried.
 */
package app.tes.actionerrors;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;

public final class ActionRetryFunction implements Function<Observable<Throwable>, ObservableSource<?>> {
    public final BaseAction action;

    public ActionRetryFunction(BaseAction action) {
        this.action = action;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> throwableObservable)  {
        // Zipping with range(1, maxRetries + 1) numbers the errors from 1 and stops pairing after
        // maxRetries + 1 of them; for example, with 3 retries the errors numbered 1 to 4 reach
        // retryWithBackoff, and later errors get no partner.
        return Observable.zip(throwableObservable,
                Observable.range(1, action.getMaxRetries() + 1),
                (BiFunction<Throwable, Integer, Pair>) Pair::new)
                .flatMap(pair -> action.retryWithBackoff(pair), false);
    }
}
