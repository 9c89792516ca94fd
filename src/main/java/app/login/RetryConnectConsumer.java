/*
 * Error handler for the primary-network wait in LoginPresenter.login. When checkNetwork fails, it
 * falls back through connectWithWifi. If there is a secondary check, it switches to the secondary
 * transport and waits again; otherwise it restores the primary transport and re-enables verify.
 */
package app.login;

import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import io.reactivex.Single;

public final class RetryConnectConsumer implements Consumer {
    public final LoginPresenter presenter;
    public final Connection.Transport transport;
    public final Connection.Transport secondaryTransport;
    /**
     * This is null when no second address was entered, and connectWithWifi uses that to choose the
     * fallback.
     */
    public final Single secondaryConnectObservable;

    public RetryConnectConsumer(LoginPresenter loginPresenter, Connection.Transport transport, Connection.Transport secondaryTransport, Single secondaryConnectObservable) {
        this.presenter = loginPresenter;
        this.transport = transport;
        this.secondaryTransport = secondaryTransport;
        this.secondaryConnectObservable = secondaryConnectObservable;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        loginPresenter.connectWithWifi(this.transport, this.secondaryTransport, this.secondaryConnectObservable);
        loginPresenter.view.setFirstAddressChecked(false);
        if (loginPresenter.connectDisposable != null) {
            loginPresenter.connectDisposable.dispose();
        }
    }
}
