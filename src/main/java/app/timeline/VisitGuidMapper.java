/*
 * Mapper for the approve response pipeline in DefaultApprovalState.sign. It reduces one visit
 * entry to its visitGuid.
 */
package app.timeline;

import io.reactivex.functions.Function;

import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

public final class VisitGuidMapper implements Function {
    public static final VisitGuidMapper INSTANCE = new VisitGuidMapper();

    @Override
    public final Object apply(Object t) {
        return ((ApproveVisitVisitsReceivedData)t).visitGuid;
    }
}
