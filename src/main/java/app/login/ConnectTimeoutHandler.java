package app.login;

import f.a.y.d_2;

import java.util.concurrent.TimeUnit;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Starts the connection check with a 15 second timeout, unless one is already running.
 */
public final class ConnectTimeoutHandler implements d_2 {
    public final LoginPresenter presenter;
    public final f.a.t timeoutSource;
    public final Connection.Transport primaryTransport;
    public final Connection.Transport secondaryTransport;
    public final f.a.t secondarySource;

    public ConnectTimeoutHandler(LoginPresenter presenter, f.a.t timeoutSource, Connection.Transport primaryTransport,
                               Connection.Transport secondaryTransport, f.a.t secondarySource) {

        this.presenter = presenter;
        this.timeoutSource = timeoutSource;
        this.primaryTransport = primaryTransport;
        this.secondaryTransport = secondaryTransport;
        this.secondarySource = secondarySource;
    }

    @Override
    public void a(Object ignored) {
        // A non-null checkDisposable means a check was already started, so a repeated event does
        // not start a second one.
        if (presenter.checkDisposable == null) {
            // The subscription is stored so later events can see it. Success goes to
            // ShowSuccessConsumer and errors go to HideLoadingErrorConsumer.
            presenter.checkDisposable = timeoutSource
                    .j(15, TimeUnit.SECONDS)
                    .f(f.a.w.a.a.a())
                    .d(() -> presenter.connectWithWifi(primaryTransport, secondaryTransport, secondarySource))
                    .g(new ShowSuccessConsumer(presenter), new HideLoadingErrorConsumer(presenter));
        }
        // A result has arrived, so the pending connection subscription is disposed.
        if (presenter.connectDisposable != null) {
            presenter.connectDisposable.b();
        }
    }
}
