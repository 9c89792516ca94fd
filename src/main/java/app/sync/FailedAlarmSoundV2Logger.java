/*
 * Logs an error naming the V2 alarm sound it was built with when saving that sound fails; the
 * emitted error is not logged.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;

public final class FailedAlarmSoundV2Logger implements io.reactivex.functions.Consumer {
    public final AlarmSoundDtoV2 alarmSound;

    public FailedAlarmSoundV2Logger(AlarmSoundDtoV2 alarmSoundDtoV2) {
        this.alarmSound = alarmSoundDtoV2;
    }

    @Override
    public final void accept(Object obj) {
        timber.log.Timber.e("Failed to save alarm sound: " + this.alarmSound, new Object[0]);
    }
}
