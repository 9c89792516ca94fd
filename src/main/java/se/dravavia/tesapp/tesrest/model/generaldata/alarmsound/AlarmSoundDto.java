package se.dravavia.tesapp.tesrest.model.generaldata.alarmsound;

/**
 * The alarm sound of one priority, as the user set it.
 */
public class AlarmSoundDto {
    public int priority;
    public boolean sound;
    public boolean vibration;
    public String soundFile;
    public boolean quietHours;
    public String quietFrom;
    public String quietTo;
    public Integer volume;
}
