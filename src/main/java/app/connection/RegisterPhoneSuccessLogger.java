package app.connection;

import f.a.y.d_2;

import okhttp3.ResponseBody;

import p.a.a;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class RegisterPhoneSuccessLogger implements d_2 {

    public final Connection connection;

    public RegisterPhoneSuccessLogger(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void a(Object obj) {
        Connection connection = this.connection;
        ResponseBody responseBody = (ResponseBody) obj;
        // The URL is read when the response arrives, so it reflects the configuration at that
        // moment, not at construction.
        Object[] args = {connection.getConnectionState().getConfiguration().getUrl()};
        a.d_4.a("Register phone to %s sent.", args);
    }
}
