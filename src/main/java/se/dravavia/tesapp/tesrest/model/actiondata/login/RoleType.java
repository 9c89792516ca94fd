package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * A role the user has in a department; the names match {@code Role}, which the app checks against.
 */
public enum RoleType {
    Performer,
    LockInstall,
    LSSPerformer,
    RegisterRfid,
    CameraViewer,
    CameraAlarmViewer,
    AlarmOp
}
