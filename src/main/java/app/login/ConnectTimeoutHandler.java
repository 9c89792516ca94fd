/*
 * Reacts to an incoming event by starting one guarded check. The check source is subscribed with a
 * 15 second limit, and its result is delivered on the Android main thread. Whatever the outcome,
 * the presenter then connects over wifi with the stored primary and secondary transports and
 * secondary source. The handler reads and writes the presenter's checkDisposable and
 * connectDisposable; ExternalAuthHandler also disposes connectDisposable.
 */
package app.login;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Starts the connection check with a 15 second timeout, unless one is already running.
 */
public final class ConnectTimeoutHandler implements Consumer {
    public final LoginPresenter presenter;
    public final Single timeoutSource;
    public final Connection.Transport primaryTransport;
    public final Connection.Transport secondaryTransport;
    public final Single secondarySource;

    public ConnectTimeoutHandler(LoginPresenter presenter, Single timeoutSource, Connection.Transport primaryTransport,
                               Connection.Transport secondaryTransport, Single secondarySource) {

        this.presenter = presenter;
        this.timeoutSource = timeoutSource;
        this.primaryTransport = primaryTransport;
        this.secondaryTransport = secondaryTransport;
        this.secondarySource = secondarySource;
    }

    @Override
    public void accept(Object ignored) {
        if (presenter.checkDisposable == null) {
            // The null check stops a repeated event from starting a second check while
            // checkDisposable is still set. A timeout reaches HideLoadingErrorConsumer as an
            // error. doFinally calls connectWithWifi after success, after error or on disposal.
            presenter.checkDisposable = timeoutSource
                    .timeout(15, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> presenter.connectWithWifi(primaryTransport, secondaryTransport, secondarySource))
                    .subscribe(new ShowSuccessConsumer(presenter), new HideLoadingErrorConsumer(presenter));
        }
        // A result has arrived, so the pending connection subscription is disposed.
        if (presenter.connectDisposable != null) {
            presenter.connectDisposable.dispose();
        }
    }
}
