/*
 * Logs an error with the beacon alarm passed at construction when reporting a beacon emergency
 * fails; the value passed to accept is not part of the message.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;

public final class FailedBeaconEmergencyLogger implements io.reactivex.functions.Consumer {
    public final PersonalAlarmWithBeaconDto alarmWithBeacon;

    public FailedBeaconEmergencyLogger(PersonalAlarmWithBeaconDto personalAlarmWithBeaconDto) {
        this.alarmWithBeacon = personalAlarmWithBeaconDto;
    }

    @Override
    public final void accept(Object obj) {
        timber.log.Timber.e("Failed to report beacon emergency: " + this.alarmWithBeacon, new Object[0]);
    }
}
