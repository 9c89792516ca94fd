package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;

/**
 * Logs the alarm sound captured at construction. The value it receives is ignored.
 */
public final class SavedAlarmSoundLogger implements f.a.y.d_2 {
    public final AlarmSoundDto alarmSound;

    public SavedAlarmSoundLogger(AlarmSoundDto alarmSoundDto) {
        this.alarmSound = alarmSoundDto;
    }

    @Override
    public final void a(Object obj) {
        p.a.a.d_4.a("Saved alarm sound: " + this.alarmSound, new Object[0]);
    }
}
