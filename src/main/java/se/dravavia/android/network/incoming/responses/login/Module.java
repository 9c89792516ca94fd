package se.dravavia.android.network.incoming.responses.login;

/**
 * A module of a department; the app compares the names with the modules stored at login.
 */
public enum Module {
    Alarm,
    Planning,
    ActionReg,
    Lock,
    LSS
}
