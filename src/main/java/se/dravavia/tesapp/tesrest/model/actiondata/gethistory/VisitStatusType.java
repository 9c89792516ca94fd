package se.dravavia.tesapp.tesrest.model.actiondata.gethistory;

/**
 * The state of a visit. Visits store the ordinal, so the order of the constants is fixed.
 */
public enum VisitStatusType {
    Planned,
    Started,
    Done,
    PartiallyDone,
    Skipped,
    Cancelled
}
