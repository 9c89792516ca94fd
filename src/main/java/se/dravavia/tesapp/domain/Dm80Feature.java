package se.dravavia.tesapp.domain;

/**
 * A feature of the alarm server (DM80) that the server enables per installation or per user. The
 * names are the ones the server sends at login and in the "Feature" push.
 */
public enum Dm80Feature {
    AlarmDepartmentsSelection,
    AlarmForward,
    AlarmPeek,
    AlarmSendBack,
    Assistance,
    Chatting,
    Colleagues,
    DisplayDoCallbackDialog,
    EditActionTime,
    EditVisit,
    EnableAppScreenshots,
    FinishPresenceReminder,
    LoadAllColleagues,
    ManageAlarmFromPresence,
    OrderCustomersByLastName,
    PlannedVisitReminder,
    Presence,
    PresenceReason,
    PresenceReminder,
    RFIDAlwaysStartsPresence,
    SeparateDoneVisit,
    ShowAlarmLog,
    ShowSSN,
    SoundByAdmin,
    StaffSecurity,
    TimeStamp
}
