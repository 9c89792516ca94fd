package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Rejects an alarm. It runs only on the connections of the alarm server the alarm came from, and
 * is kept until the server has it.
 */
public class RejectAlarmAction extends PersistableAction<ResponseBody, AlarmStatusSentData> {
    public void setRejectAlarmData(String alarmId, AlarmStatusSentData data, String dm80Uuid) {
        data.alarmId = alarmId;
        data.dm80Uuid = dm80Uuid;
        mRequest = data;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.rejectAlarm(token, getDepartmentGuid(), mRequest.alarmId, mRequest);
    }

    /**
     * Only the connections of the alarm server with this uuid.
     */
    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mRequest.dm80Uuid);
    }
}
