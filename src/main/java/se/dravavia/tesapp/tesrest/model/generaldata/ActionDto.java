package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A service performed on a visit or an alarm.
 */
public class ActionDto {
    public String serviceTypeID;
    public boolean done;
    public String exceptionID;
    public Integer count;
    public Integer time;
}
