/*
 * Logs at debug level that a phone registration was sent to a connection, identified by its
 * configured URL. The ResponseBody from the server is cast, but its contents are never read.
 */
package app.connection;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import timber.log.Timber;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class RegisterPhoneSuccessLogger implements Consumer {

    public final Connection connection;

    public RegisterPhoneSuccessLogger(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void accept(Object obj) {
        Connection connection = this.connection;
        ResponseBody responseBody = (ResponseBody) obj;
        Object[] args = {connection.getConnectionState().getConfiguration().getUrl()};
        Timber.d("Register phone to %s sent.", args);
    }
}
