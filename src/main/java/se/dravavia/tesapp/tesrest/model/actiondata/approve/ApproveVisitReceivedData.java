package se.dravavia.tesapp.tesrest.model.actiondata.approve;

import java.util.List;

/**
 * The server's answer to an approval, one entry per visit.
 */
public class ApproveVisitReceivedData {
    public List<ApproveVisitVisitsReceivedData> visits;
}
