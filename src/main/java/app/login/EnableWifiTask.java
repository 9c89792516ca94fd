package app.login;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import io.reactivex.functions.Action;

/**
 * Task for enabling wifi for the transport and then setting verify button to enabled.
 */
public final class EnableWifiTask implements Action {
    public final LoginPresenter presenter;
    public final Connection.Transport transport;

    public EnableWifiTask(LoginPresenter presenter, Connection.Transport transport) {
        this.presenter = presenter;
        this.transport = transport;
    }

    @Override
    public void run() {
        // Verify is re-enabled only after enableWifi has returned for this transport.
        presenter.serverHandler.enableWifi(transport);
        presenter.view.setVerifyEnabled(true);
    }
}
