package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

/**
 * Logs the beacon emergency captured at construction. The value it receives is ignored.
 */
public final class BeaconEmergencyLogger implements f.a.y.d_2 {
    public final PersonalAlarmWithBeaconDto alarmWithBeacon;

    public BeaconEmergencyLogger(PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto) {
        this.alarmWithBeacon = personalAlarmWithBeaconDto;
    }

    @Override
    public final void a(Object obj) {
        p.a.a.d_4.a("Report beacon emergency: " + this.alarmWithBeacon, new Object[0]);
    }
}
