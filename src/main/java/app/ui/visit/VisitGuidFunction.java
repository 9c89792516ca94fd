/*
 * Rx mapping function, shared through INSTANCE, that turns each ApproveVisitVisitsReceivedData
 * into its visitGuid field; input of any other type fails the cast.
 */
package app.ui.visit;

import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

public final class VisitGuidFunction implements io.reactivex.functions.Function {
    public static final VisitGuidFunction INSTANCE = new VisitGuidFunction();

    public VisitGuidFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ApproveVisitVisitsReceivedData) obj).visitGuid;
    }
}
