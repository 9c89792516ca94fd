package app.timeline;

import f.a.y.g_2;

import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitReceivedData;

/**
 * Maps one approve response to f.a.m_2.o of its visits. The filter and guid mapper in
 * DefaultApprovalState.sign then see entries one at a time.
 */
public final class ApproveVisitsToListMapper implements g_2 {
    public static final ApproveVisitsToListMapper INSTANCE = new ApproveVisitsToListMapper();

    @Override
    public final Object apply(Object t) {
        return f.a.m_2.o(((ApproveVisitReceivedData)t).visits);
    }
}
