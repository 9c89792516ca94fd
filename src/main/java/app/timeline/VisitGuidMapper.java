package app.timeline;

import f.a.y.g_2;

import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitVisitsReceivedData;

/**
 * Reduces a received visit entry to its guid once the approved entries have been kept.
 */
public final class VisitGuidMapper implements g_2 {
    public static final VisitGuidMapper INSTANCE = new VisitGuidMapper();

    @Override
    public final Object apply(Object t) {
        return ((ApproveVisitVisitsReceivedData)t).visitGuid;
    }
}
