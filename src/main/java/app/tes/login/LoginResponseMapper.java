package app.tes.login;

import f.a.z.e.e.o_2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.io.IOException;

import n.m_2;

import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class LoginResponseMapper implements Function<m_2, Observable<LoginReceivedData>> {

    public final Connection connection;

    public LoginResponseMapper(Connection connection) {
        this.connection = connection;
    }

    @Override
    public Observable<LoginReceivedData> apply(m_2 response) {
        Observable<LoginReceivedData> observable;
        if (response.a.isSuccessful()) {
            // A payload of any other type throws ClassCastException inside apply rather than
            // reaching the stream.
            observable = Observable.just((LoginReceivedData) response.b);
        } else {
            // A parsed LoginError becomes the stream's error; an IOException while reading it is
            // handed on through a function that always returns it.
            try {
                LoginError loginError = connection.getApiError(response, LoginError.class);
                observable = Observable.error(loginError);
            } catch (IOException e) {
                observable = new o_2<>(new Functions.JustValue<>(e));
            }
        }
        return observable;
    }
}
