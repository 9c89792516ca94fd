package se.dravavia.tesapp.domain;

/**
 * A feature of the planning server (TES) that the server enables for the installation. The names
 * are the ones the server sends at login.
 */
public enum TesFeature {
    AppVisitEditing,
    AutoPunchClock,
    BatonModule,
    NotesModule,
    VisitApproval
}
