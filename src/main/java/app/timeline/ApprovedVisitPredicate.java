/*
 * Filter for the approve response pipeline in DefaultApprovalState.sign. Only visit entries whose
 * approved flag is true pass.
 */
package app.timeline;

import io.reactivex.functions.Predicate;

import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

public final class ApprovedVisitPredicate implements Predicate {
    public static final ApprovedVisitPredicate INSTANCE = new ApprovedVisitPredicate();

    @Override
    public final boolean test(Object t) {
        return ((ApproveVisitVisitsReceivedData)t).approved;
    }
}
