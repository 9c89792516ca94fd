/*
 * Runnable that hands the server-approved visit guids to the state's DataManager.
 * DefaultApprovalState.sign posts it with runOnDataManagerThread.
 */
package app.timeline;

import java.util.List;

public final class ApproveVisitsTask implements Runnable {
    public final DefaultApprovalState handler;
    public final List guids;

    @Override
    public final void run() {
        DefaultApprovalState handler = this.handler;
        List guidList = this.guids;
        handler.dataManager.approveVisits(guidList);
    }

    public ApproveVisitsTask(DefaultApprovalState handler, List guids) {
        this.handler = handler;
        this.guids = guids;
    }
}
