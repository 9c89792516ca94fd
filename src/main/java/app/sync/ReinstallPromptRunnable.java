package app.sync;

import android.content.Intent;
import android.net.Uri;

import app.alarm.ModuleAccessChecker;
import app.dialog.DialogBuilder;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;

/**
 * Asks the user to reinstall when the session has the AlarmOp role and the Alarm module but no
 * alarm server (DM80) settings in the session.
 */
public final class ReinstallPromptRunnable implements Runnable {
    public final ConnectionStatusHandler connectionHandler;

    public ReinstallPromptRunnable(final ConnectionStatusHandler connectionHandler) {
        this.connectionHandler = connectionHandler;
    }

    @Override
    public final void run() {
        final ConnectionStatusHandler connectionHandler = this.connectionHandler;
        final ModuleAccessChecker session = connectionHandler.session;
        // Alarm operators without alarm session data are asked to reinstall the app
        if (session.hasRole(Role.AlarmOp) && session.hasModule(Module.Alarm) && session.userSession.getDm80Version() == null) {
            // This is set before updateToolbarState, so a connected handler shows the no-alarms
            // toolbar rather than the default one.
            connectionHandler.reinstallShown = true;
            // The OK button opens the system app details screen for this package, where the app
            // can be removed.
            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:se.dravavia.accentsmart"));
            final DialogBuilder dialog = new DialogBuilder(connectionHandler.activity);
            dialog.setTitleRes(R.string.app_reinstall_title);
            dialog.setMessageRes(R.string.app_reinstall_dialog);
            dialog.setCancelButton(R.string.cancel, null);
            dialog.setPrimaryButton(R.string.ok, new IntentClickListener(connectionHandler, intent));
            // The dialog is kept on the handler so that other code can reach the one being shown.
            connectionHandler.dialog = dialog;
            dialog.show();
            connectionHandler.updateToolbarState();
        }
    }
}
