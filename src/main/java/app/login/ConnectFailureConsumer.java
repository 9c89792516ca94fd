/*
 * Error handler for the secondary-network wait started in LoginPresenter.connectWithWifi. When
 * checkNetwork fails, for example by hitting its 20-second timeout, it switches back to the
 * primary transport, re-enables the verify control and marks the second address unchecked.
 */
package app.login;

import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class ConnectFailureConsumer implements Consumer {
    public final LoginPresenter presenter;
    public final Connection.Transport transport;

    public ConnectFailureConsumer(LoginPresenter loginPresenter, Connection.Transport transport) {
        this.presenter = loginPresenter;
        this.transport = transport;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        Connection.Transport transport = this.transport;
        Throwable th = (Throwable) obj;
        loginPresenter.serverHandler.enableWifi(transport);
        loginPresenter.view.setVerifyEnabled(true);
        loginPresenter.view.setSecondAddressChecked(false);
        // Ends the secondary-network polling; the guard covers a field that has not been assigned.
        if (loginPresenter.wifiDisposable != null) {
            loginPresenter.wifiDisposable.dispose();
        }
    }
}
