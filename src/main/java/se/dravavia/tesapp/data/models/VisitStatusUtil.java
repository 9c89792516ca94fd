package se.dravavia.tesapp.data.models;

import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;

/**
 * What a visit's status says about the visit.
 */
public final class VisitStatusUtil {

    private VisitStatusUtil() {
    }

    /** A visit is done once it is Done, PartiallyDone or Skipped. */
    public static boolean getDoneFromStatus(VisitStatusType status) {
        return status == VisitStatusType.Done || status == VisitStatusType.PartiallyDone
                || status == VisitStatusType.Skipped;
    }
}
