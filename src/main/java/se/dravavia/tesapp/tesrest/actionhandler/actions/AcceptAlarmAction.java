package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.util.List;

import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.actiondata.alarm.AlarmStatusSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmAcceptDto;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState;

/**
 * Accepts an alarm; it runs only on the connections of the alarm server the alarm came from.
 */
public class AcceptAlarmAction extends BaseAction<AlarmAcceptDto> {
    private String mAlarmId;
    private AlarmStatusSentData mData;
    private String mDm80Uuid;

    public void setAcceptAlarmData(String alarmId, AlarmStatusSentData data, String dm80Uuid) {
        mAlarmId = alarmId;
        mData = data;
        mDm80Uuid = dm80Uuid;
    }

    @Override
    public Observable<AlarmAcceptDto> createObservable(String token, TesService tesService) {
        return tesService.acceptAlarm(token, getDepartmentGuid(), mAlarmId, mData);
    }

    /**
     * Only the connections of the alarm server with this uuid.
     */
    @Override
    public List<ConnectionState> getConnections(ServerHandler serverHandler) {
        return serverHandler.getConnectionsWithUuid(mDm80Uuid);
    }
}
