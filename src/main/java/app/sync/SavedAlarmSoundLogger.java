/*
 * Logs at debug level the alarm sound it was built with once saving it succeeds; the emitted value
 * is ignored.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;

public final class SavedAlarmSoundLogger implements io.reactivex.functions.Consumer {
    public final AlarmSoundDto alarmSound;

    public SavedAlarmSoundLogger(AlarmSoundDto alarmSoundDto) {
        this.alarmSound = alarmSoundDto;
    }

    @Override
    public final void accept(Object obj) {
        timber.log.Timber.d("Saved alarm sound: " + this.alarmSound, new Object[0]);
    }
}
