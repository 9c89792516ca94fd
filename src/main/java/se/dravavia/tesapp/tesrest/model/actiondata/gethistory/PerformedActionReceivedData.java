package se.dravavia.tesapp.tesrest.model.actiondata.gethistory;

/**
 * An action (service) performed on a reported visit.
 */
public class PerformedActionReceivedData {
    public String actionID;
    public String serviceTypeID;
    public String serviceTypeName;
    public int count;
    public int time;
    public boolean done;
}
