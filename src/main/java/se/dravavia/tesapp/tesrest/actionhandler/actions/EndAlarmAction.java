package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Ends an alarm with its reason and actions. It runs only on the connections of the alarm server
 * the alarm came from, and is kept until the server has it.
 */
public class EndAlarmAction extends PersistableAction<ResponseBody, AlarmSentData> {
    public void setAlarmSentData(AlarmSentData data, String alarmId, String dm80Uuid) {
        data.alarmId = alarmId;
        data.dm80Uuid = dm80Uuid;
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.endAlarm(token, getDepartmentGuid(), mRequest.alarmId, mRequest);
    }

    /**
     * Only the connections of the alarm server with this uuid.
     */
    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mRequest.dm80Uuid);
    }
}
