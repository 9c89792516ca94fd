package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * The answer to accepting an alarm: true if it is ours, else who took it.
 */
public class AlarmAcceptDto {
    public boolean status;
    public String takenBy;
}
