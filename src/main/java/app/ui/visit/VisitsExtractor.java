package app.ui.visit;

import io.reactivex.functions.Function;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;

public final class VisitsExtractor implements Function {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final VisitsExtractor INSTANCE = new VisitsExtractor();

    @Override
    public final Object apply(Object obj) {
        // Hands the visits of the received approval data to Observable.fromIterable.
        return io.reactivex.Observable.fromIterable(((ApproveVisitReceivedData) obj).visits);
    }
}
