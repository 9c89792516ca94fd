/*
 * Per-tick mapping used by LoginPresenter.checkNetwork. Each second it reports whether the active
 * network is of the wanted kind and is connected. checkNetwork keeps only true results and times
 * out after 20 seconds, so this check decides when a transport switch counts as done.
 */
package app.login;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import app.prefs.PreferencesStore;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class NetworkCheckFunction implements Function {
    public final LoginPresenter presenter;
    public final Connection.Transport transport;

    public NetworkCheckFunction(LoginPresenter loginPresenter, Connection.Transport transport) {
        this.presenter = loginPresenter;
        this.transport = transport;
    }

    @Override
    public final Object apply(Object obj) {
        LoginPresenter loginPresenter = this.presenter;
        Connection.Transport transport = this.transport;
        PreferencesStore connectivityHelper = loginPresenter.connectivityHelper;
        // 0 is ConnectivityManager.TYPE_MOBILE, 1 is ConnectivityManager.TYPE_WIFI
        int networkType = transport.equals(Connection.Transport.MOBILE) ? 0 : 1;
        ConnectivityManager connectivityManager = (ConnectivityManager) connectivityHelper.context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo;
        // A missing ConnectivityManager leaves the info null, which yields false.
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        return Observable.just(activeNetworkInfo != null && activeNetworkInfo.getType() == networkType
                && activeNetworkInfo.isConnected());
    }
}
