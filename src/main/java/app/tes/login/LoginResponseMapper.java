package app.tes.login;


import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.io.IOException;

import retrofit2.Response;

import se.dravavia.tesapp.tesrest.error.ApiError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginError;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class LoginResponseMapper implements Function<Response, Observable<LoginReceivedData>> {

    public final Connection connection;

    public LoginResponseMapper(Connection connection) {
        this.connection = connection;
    }

    @Override
    public Observable<LoginReceivedData> apply(Response response) {
        Observable<LoginReceivedData> observable;
        if (response.raw().isSuccessful()) {
            // A payload of any other type throws ClassCastException inside apply rather than
            // reaching the stream.
            observable = Observable.just((LoginReceivedData) response.body());
        } else {
            // The server's error, with a parsed LoginError as its details, becomes the stream's
            // error; an IOException while reading it is handed on through a function that always
            // returns it.
            try {
                ApiError loginError = connection.getApiError(response, LoginError.class);
                observable = Observable.error(loginError);
            } catch (IOException e) {
                observable = Observable.error(e);
            }
        }
        return observable;
    }
}
