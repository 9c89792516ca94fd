/*
 * Keeps volume as a percentage of a caller-given maximum, so setVolume(5, 10) stores 50 and
 * getVolume(20) returns 10; a null or -1 percentage falls back to the inherited absolute volume.
 */
package se.dravavia.tesapp.tesrest.model.generaldata.alarmsound;

public class AlarmSoundDtoV2 extends AlarmSoundDto {
    private Integer volumeInPercentage;

    public int getVolume(int max) {
        if (volumeInPercentage == null || volumeInPercentage == -1) return volume;
        return (volumeInPercentage * max) / 100;
    }

    public void setVolume(Integer vol, int max) {
        volume = vol;
        volumeInPercentage = (vol * 100) / max;
    }
}
