package se.dravavia.tesapp.tesrest.model.actiondata.approve;

import java.util.Date;
import java.util.List;

/**
 * The visits a performer approves.
 */
public class ApproveVisitSentData {
    public String personnelId;
    public Date time;
    public List<String> visitIds;

    public ApproveVisitSentData(String personnelId, Date time, List<String> visitIds) {
        this.personnelId = personnelId;
        this.time = time;
        this.visitIds = visitIds;
    }
}
