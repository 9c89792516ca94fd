package se.dravavia.tesapp.tesrest.model.generaldata.alarmsound;

import java.util.List;

/**
 * The user's alarm settings kept on the server: alarms on or off, and a sound per priority.
 */
public class AlarmSoundSettingsDto {
    public boolean alarmSignal;
    public List<AlarmSoundDtoV2> alarmSounds;

    /**
     * The sound set for the priority, or null if there is none.
     */
    public AlarmSoundDtoV2 getAlarmSound(int priority) {
        if (alarmSounds != null) {
            for (AlarmSoundDtoV2 alarmSound : alarmSounds) {
                if (alarmSound.priority == priority) {
                    return alarmSound;
                }
            }
        }
        return null;
    }
}
