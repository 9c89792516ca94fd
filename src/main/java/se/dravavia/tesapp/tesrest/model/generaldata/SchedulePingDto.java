package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;

/**
 * Answer to a scheduled ping: the alarms still waiting for the user and the connection health.
 */
public class SchedulePingDto {
    private List<AlarmDto> alarmsList;
    private CheckConnectionReceivedData healthyInfo;

    public List<AlarmDto> getAlarmsList() {
        return alarmsList;
    }

    public CheckConnectionReceivedData getHealthyInfo() {
        return healthyInfo;
    }
}
