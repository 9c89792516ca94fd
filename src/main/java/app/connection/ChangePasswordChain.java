/*
 * Turns a failed password change into either a second attempt or the same failure. Given the
 * error, apply sends the captured change-password data through the state of the connection at
 * index 1 when the list holds more than one entry. Otherwise it re-emits the error as a failed
 * Single.
 */
package app.connection;

import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Function;

public final class ChangePasswordChain implements Function {

    public final List connections;

    public final ChangePasswordSentData sentData;

    public ChangePasswordChain(List list, ChangePasswordSentData changePasswordSentData) {
        this.connections = list;
        this.sentData = changePasswordSentData;
    }

    @Override
    public final Object apply(Object obj) {
        List list = this.connections;
        ChangePasswordSentData changePasswordSentData = this.sentData;
        Throwable error = (Throwable) obj;
        // Retry on the second connection if there is one, otherwise pass the error on
        if (list.size() > 1) {
            return ((TesService) ((Connection) list.get(1)).getConnectionState()).changePassword(changePasswordSentData);
        }
        // A null error throws a NullPointerException here and never reaches Single.error.
        Objects.requireNonNull(error, "error is null");
        return Single.error(error);
    }
}
