package app.login;

import f.a.y.d_2;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class RetryConnectConsumer implements d_2 {
    public final LoginPresenter presenter;
    public final Connection.Transport transport;
    public final Connection.Transport secondaryTransport;
    public final f.a.t secondaryConnectObservable;

    public RetryConnectConsumer(LoginPresenter loginPresenter, Connection.Transport transport, Connection.Transport secondaryTransport, f.a.t secondaryConnectObservable) {
        this.presenter = loginPresenter;
        this.transport = transport;
        this.secondaryTransport = secondaryTransport;
        this.secondaryConnectObservable = secondaryConnectObservable;
    }

    @Override
    public final void a(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        // The primary connection failed, so fall back to the secondary one, or restore the primary
        // transport when there is none. The first address is marked failed and the connect handle
        // released.
        loginPresenter.connectWithWifi(this.transport, this.secondaryTransport, this.secondaryConnectObservable);
        loginPresenter.view.setFirstAddressChecked(false);
        if (loginPresenter.connectDisposable != null) {
            loginPresenter.connectDisposable.b();
        }
    }
}
