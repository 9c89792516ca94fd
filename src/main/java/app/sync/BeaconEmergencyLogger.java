/*
 * Logs at debug level the beacon alarm it was built with when an emergency report emits; the
 * emitted value itself is ignored.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

public final class BeaconEmergencyLogger implements io.reactivex.functions.Consumer {
    public final PersonalAlarmWithBeaconDto alarmWithBeacon;

    public BeaconEmergencyLogger(PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto) {
        this.alarmWithBeacon = personalAlarmWithBeaconDto;
    }

    @Override
    public final void accept(Object obj) {
        timber.log.Timber.d("Report beacon emergency: " + this.alarmWithBeacon, new Object[0]);
    }
}
