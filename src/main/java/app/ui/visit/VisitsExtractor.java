package app.ui.visit;

import f.a.y.Function;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;

public final class VisitsExtractor implements Function {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final VisitsExtractor INSTANCE = new VisitsExtractor();

    @Override
    public final Object apply(Object obj) {
        // Hands the visits of the received approval data to f.a.m_2.o.
        return f.a.m_2.o(((ApproveVisitReceivedData) obj).visits);
    }
}
