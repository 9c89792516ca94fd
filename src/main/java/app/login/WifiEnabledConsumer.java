/*
 * Success handler for the secondary-network wait in connectWithWifi. Once the secondary transport
 * reports connected, it starts the secondary server check with a 15-second timeout, then stops the
 * network polling.
 */
package app.login;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WifiEnabledConsumer implements Consumer {
    public final LoginPresenter presenter;
    public final Single connectObservable;
    public final Connection.Transport transport;

    public WifiEnabledConsumer(LoginPresenter loginPresenter, Single connectObservable, Connection.Transport transport) {
        this.presenter = loginPresenter;
        this.connectObservable = connectObservable;
        this.transport = transport;
    }

    @Override
    public final void accept(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        Single single = this.connectObservable;
        Connection.Transport transport = this.transport;
        // Starts the check only if none is held. When a second address is set, login disposes
        // retryDisposable and sets it to null first, which allows one new check per login.
        if (loginPresenter.retryDisposable == null) {
            // EnableWifiTask runs in doFinally, after the check ends or is disposed.
            loginPresenter.retryDisposable = single.timeout(15L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doFinally(new EnableWifiTask(loginPresenter, transport)).subscribe(new ShowSpinnerConsumer(loginPresenter), new HideSpinnerErrorConsumer(loginPresenter));
        }
        if (loginPresenter.wifiDisposable != null) {
            loginPresenter.wifiDisposable.dispose();
        }
    }
}
