package app.background.tasks;

import f.a.y.d_2;

import se.dravavia.tesapp.background.services.AppGcmListenerService;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;

public final class ConnectionCheckConsumer implements d_2 {

    public static final ConnectionCheckConsumer INSTANCE = new ConnectionCheckConsumer();

    @Override
    public void a(Object o) {
        // Throws ClassCastException for anything other than CheckConnectionReceivedData.
        CheckConnectionReceivedData data = (CheckConnectionReceivedData) o;

        int loadMarker = AppGcmListenerService.loadMarker;
    }
}
