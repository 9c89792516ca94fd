package app.timeline;

import f.a.y.h_2;

import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

/**
 * Keeps only received visit entries whose approved flag is true.
 */
public final class ApprovedVisitPredicate implements h_2 {
    public static final ApprovedVisitPredicate INSTANCE = new ApprovedVisitPredicate();

    @Override
    public final boolean c(Object t) {
        return ((ApproveVisitVisitsReceivedData)t).approved;
    }
}
