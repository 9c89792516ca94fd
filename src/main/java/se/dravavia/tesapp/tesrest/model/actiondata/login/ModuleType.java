package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * A module a department has; the names match {@code Module}, which the app checks against.
 */
public enum ModuleType {
    Alarm,
    Planning,
    ActionReg,
    Lock,
    LSS,
    NightRest
}
