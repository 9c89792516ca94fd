package app.connection;

import p.a.a;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import f.a.y.d_2;

public final class RegisterPhoneErrorLogger implements d_2 {

    public final Connection connection;

    public RegisterPhoneErrorLogger(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void a(Object obj) {
        Connection connection = this.connection;
        Throwable error = (Throwable) obj;
        // The URL is read at failure time, so it reflects the configuration then, not at
        // construction.
        Object[] args = {connection.getConnectionState().getConfiguration().getUrl()};
        a.d_4.o("Register phone to %s failed.", args);
    }
}
