package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Pings the alarm server and gets the network it wants the device on; it runs only on that
 * server's connections.
 */
public class PingDm80v2Action extends BaseAction<CheckConnectionReceivedData> {
    private final String mDm80Uuid;

    public PingDm80v2Action(String dm80Uuid) {
        mDm80Uuid = dm80Uuid;
    }

    @Override
    public Observable<CheckConnectionReceivedData> createObservable(String token, TesService tesService) {
        return tesService.pingDm80v2(token);
    }

    /**
     * Only the connections of the alarm server with this uuid.
     */
    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mDm80Uuid);
    }
}
