/*
 * Stateless consumer shared through INSTANCE that accepts a connection-check result by casting it
 * to CheckConnectionReceivedData, so a value of any other type throws ClassCastException; nothing
 * else changes.
 */
package app.background.tasks;

import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;

public final class ConnectionCheckConsumer implements Consumer {

    public static final ConnectionCheckConsumer INSTANCE = new ConnectionCheckConsumer();

    @Override
    public void accept(Object o) {
        CheckConnectionReceivedData data = (CheckConnectionReceivedData) o;

        int loadMarker = AppGcmListenerService.loadMarker;
    }
}
