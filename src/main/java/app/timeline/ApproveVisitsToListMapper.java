package app.timeline;

import io.reactivex.functions.Function;

import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;

/**
 * Maps one approve response to Observable.fromIterable of its visits. The filter and guid mapper in
 * DefaultApprovalState.sign then see entries one at a time.
 */
public final class ApproveVisitsToListMapper implements Function {
    public static final ApproveVisitsToListMapper INSTANCE = new ApproveVisitsToListMapper();

    @Override
    public final Object apply(Object t) {
        return io.reactivex.Observable.fromIterable(((ApproveVisitReceivedData)t).visits);
    }
}
