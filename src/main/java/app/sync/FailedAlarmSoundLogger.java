package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDto;

/**
 * Logs the alarm sound that failed to save. The error it receives is not part of the message.
 */
public final class FailedAlarmSoundLogger implements f.a.y.d_2 {
    public final AlarmSoundDto alarmSound;

    public FailedAlarmSoundLogger(AlarmSoundDto alarmSoundDto) {
        this.alarmSound = alarmSoundDto;
    }

    @Override
    public final void a(Object obj) {
        p.a.a.d_4.d("Failed to save alarm sound: " + this.alarmSound, new Object[0]);
    }
}
