/*
 * Lists the named alarm states, covering acceptance, assignment, call outcomes and completion.
 */
package se.dravavia.android.network.dtos;

public enum AlarmStatus {
    Unhandled,
    Accepted,
    AcceptedByPresence,
    Rejected,
    Assigned,
    Revoked,
    CallAnswered,
    CallFinished,
    Completed,
    Monitored,
    CallFailed,
    EmergencyAck,
    IPACSCallFinished,
}
