package app.login;

import f.a.y.d_2;

import java.util.concurrent.TimeUnit;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class WifiEnabledConsumer implements d_2 {
    public final LoginPresenter presenter;
    public final f.a.t connectObservable;
    public final Connection.Transport transport;

    public WifiEnabledConsumer(LoginPresenter loginPresenter, f.a.t connectObservable, Connection.Transport transport) {
        this.presenter = loginPresenter;
        this.connectObservable = connectObservable;
        this.transport = transport;
    }

    @Override
    public final void a(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        f.a.t single = this.connectObservable;
        Connection.Transport transport = this.transport;
        // A secondary check starts only when none is held. login() clears retryDisposable so that
        // a new attempt can start one.
        if (loginPresenter.retryDisposable == null) {
            loginPresenter.retryDisposable = single.j(15L, TimeUnit.SECONDS).f(f.a.w.a.a.a()).d(new RetryCallback2(loginPresenter, transport)).g(new ShowSpinnerConsumer(loginPresenter), new HideSpinnerErrorConsumer(loginPresenter));
        }
        // The network wait handle is released once the secondary check has been started.
        if (loginPresenter.wifiDisposable != null) {
            loginPresenter.wifiDisposable.b();
        }
    }
}
