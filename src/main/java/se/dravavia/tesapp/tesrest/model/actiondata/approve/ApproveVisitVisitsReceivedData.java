package se.dravavia.tesapp.tesrest.model.actiondata.approve;

/**
 * Whether one visit was approved.
 */
public class ApproveVisitVisitsReceivedData {
    public String visitGuid;
    public boolean approved;
}
