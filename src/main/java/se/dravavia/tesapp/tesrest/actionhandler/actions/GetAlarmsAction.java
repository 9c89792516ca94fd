package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Fetches the alarms waiting for the user on the alarm server that pushed them; it runs only on
 * the connections of that server.
 */
public class GetAlarmsAction extends BaseAction<List<AlarmDto>> {
    private String mDm80Uuid;

    public void setDm80Uuid(String dm80Uuid) {
        mDm80Uuid = dm80Uuid;
    }

    @Override
    public Observable<List<AlarmDto>> createObservable(String token, TesService tesService) {
        return tesService.getAlarms(token, getDepartmentGuid());
    }

    /**
     * Only the connections of the alarm server with this uuid.
     */
    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mDm80Uuid);
    }
}
