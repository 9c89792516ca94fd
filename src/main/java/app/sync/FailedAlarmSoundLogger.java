/*
 * Logs an error naming the alarm sound it was built with when saving that sound fails; the emitted
 * error itself is not logged.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;

public final class FailedAlarmSoundLogger implements io.reactivex.functions.Consumer {
    public final AlarmSoundDto alarmSound;

    public FailedAlarmSoundLogger(AlarmSoundDto alarmSoundDto) {
        this.alarmSound = alarmSoundDto;
    }

    @Override
    public final void accept(Object obj) {
        timber.log.Timber.e("Failed to save alarm sound: " + this.alarmSound, new Object[0]);
    }
}
