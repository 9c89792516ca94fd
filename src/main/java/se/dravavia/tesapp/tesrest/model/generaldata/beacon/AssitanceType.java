package se.dravavia.tesapp.tesrest.model.generaldata.beacon;

/**
 * Kind of assistance asked for; it is sent as the ordinal.
 */
public enum AssitanceType {
    ALARM_ASSISTANCE,
    DEPARTMENT_ASSISTANCE
}
