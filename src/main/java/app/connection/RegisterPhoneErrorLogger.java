/*
 * Logs a warning that registering the phone with a connection failed, naming the connection's
 * configured URL. The Throwable itself is left out of the message.
 */
package app.connection;

import timber.log.Timber;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Consumer;

public final class RegisterPhoneErrorLogger implements Consumer {

    public final Connection connection;

    public RegisterPhoneErrorLogger(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void accept(Object obj) {
        Connection connection = this.connection;
        Throwable error = (Throwable) obj;
        // The URL comes from the connection's state as it is when the error arrives.
        Object[] args = {connection.getConnectionState().getConfiguration().getUrl()};
        Timber.w("Register phone to %s failed.", args);
    }
}
