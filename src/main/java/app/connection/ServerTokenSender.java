/*
 * Passes three strings to the ServerHandler. The incoming Pair is nested: first is a String,
 * second is a Pair of two Strings, and sendFcmTokenAndDepartment receives outer first, inner
 * first, then inner second.
 */
package app.connection;

import android.util.Pair;

import java.util.Objects;

import se.dravavia.tesapp.tesrest.ServerHandler;

import io.reactivex.functions.Consumer;

public final class ServerTokenSender implements Consumer {

    public final ServerHandler serverHandler;

    public ServerTokenSender(ServerHandler serverHandler) {
        this.serverHandler = serverHandler;
    }

    @Override
    public final void accept(Object obj) {
        ServerHandler serverHandler = this.serverHandler;
        Pair pair = (Pair) obj;
        // A null handler throws here, before the Pair is unpacked.
        Objects.requireNonNull(serverHandler);
        Pair innerPair = (Pair) pair.second;
        String first = (String) innerPair.first;
        String second = (String) innerPair.second;
        serverHandler.sendFcmTokenAndDepartment((String) pair.first, first, second);
    }
}
