package app.core.network.service.connection.login;

import android.util.Pair;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicInteger;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * The retry rule of a connection's login: each failed attempt is numbered (1, 2, ...) and the
 * connection decides whether to try again after a delay or to give up with the error.
 */
public class LoginRetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    public final Connection connection;

    public LoginRetryHandler(Connection connection) {
        this.connection = connection;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        AtomicInteger attempt = new AtomicInteger();
        return errors.flatMap(error -> connection.retryDelayOrError(new Pair<>(error, attempt.incrementAndGet())));
    }
}
