package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

public final class FailedBeaconEmergencyLogger implements f.a.y.d_2 {
    public final PersonalAlarmWithBeaconDto alarmWithBeacon;

    public FailedBeaconEmergencyLogger(PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto) {
        this.alarmWithBeacon = personalAlarmWithBeaconDto;
    }

    @Override
    public final void a(Object obj) {
        p.a.a.d_4.d("Failed to report beacon emergency: " + this.alarmWithBeacon, new Object[0]);
    }
}
