package se.dravavia.tesapp.tesrest.model.generaldata;

import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

/**
 * A request for assistance: the user's data and nearby beacons, the alarm code and the
 * {@link se.dravavia.tesapp.tesrest.model.generaldata.beacon.AssitanceType} ordinal.
 */
public class AssistanceAlarmWithBeaconDto extends PersonalAlarmWithBeaconDto {
    public String alarmCode;
    public int assistanceType;

    public AssistanceAlarmWithBeaconDto(String alarmCode, int assistanceType) {
        this.alarmCode = alarmCode;
        this.assistanceType = assistanceType;
    }

    /**
     * Takes over the user and the beacons of a scanned personal alarm.
     */
    public AssistanceAlarmWithBeaconDto(PersonalAlarmWithBeaconDto alarm) {
        username = alarm.username;
        name = alarm.name;
        personnelId = alarm.personnelId;
        phoneNumber = alarm.phoneNumber;
        beacons = alarm.beacons;
    }
}
