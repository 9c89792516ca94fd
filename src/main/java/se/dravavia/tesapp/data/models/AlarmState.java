package se.dravavia.tesapp.data.models;

/**
 * The step the user has reached in handling an alarm, in the order they are taken.
 */
public enum AlarmState {
    AWAITING,
    ACCEPT,
    PRESENCE,
    REASON,
    ACTION,
    ACKNOWLEDGE;

    /** Whether this is one of states. */
    public boolean isEither(AlarmState... states) {
        for (AlarmState state : states) {
            if (this == state) {
                return true;
            }
        }
        return false;
    }
}
