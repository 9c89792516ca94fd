/*
 * Deferred step that wraps the given login data in a one-item stream; when subscribed, the stream
 * runs on the IO scheduler and delivers the data to the connection before passing it on.
 */
package app.tes.login;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.Callable;

import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class LoginCallable implements Callable {
    public final Connection connection;
    public final LoginReceivedData loginData;

    public LoginCallable(Connection connection, LoginReceivedData loginData) {
        this.connection = connection;
        this.loginData = loginData;
    }

    @Override
    public Object call() {
        // A null login data fails at call time with a NullPointerException, before any stream is
        // built.
        Objects.requireNonNull(loginData, "The item is null");
        return Observable.just(loginData)
                .subscribeOn(Schedulers.io())
                .doOnNext((Consumer<LoginReceivedData>) data -> Connection.deliverLoginData(connection, data));
    }

}
