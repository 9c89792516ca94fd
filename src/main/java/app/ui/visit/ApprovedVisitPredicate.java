/*
 * An RxJava filter, shared through INSTANCE, that passes an ApproveVisitVisitsReceivedData item
 * only when its approved flag is set. Any other item type fails the cast.
 */
package app.ui.visit;

import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

public final class ApprovedVisitPredicate implements io.reactivex.functions.Predicate {
    public static final ApprovedVisitPredicate INSTANCE = new ApprovedVisitPredicate();

    @Override
    public final boolean test(Object o) {
        return ((ApproveVisitVisitsReceivedData) o).approved;
    }
}
