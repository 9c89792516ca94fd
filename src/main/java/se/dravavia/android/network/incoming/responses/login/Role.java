package se.dravavia.android.network.incoming.responses.login;

/**
 * A role of the user in a department; the app compares the names with the roles stored at login.
 */
public enum Role {
    Performer,
    LockInstall,
    LSSPerformer,
    RegisterRfid,
    CameraViewer,
    CameraAlarmViewer,
    AlarmOp
}
