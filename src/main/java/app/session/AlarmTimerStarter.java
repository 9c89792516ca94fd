/*
 * Completion action that subscribes the session manager's session first, then starts the alarm
 * scheduler only when the Alarm module is among the feature toggles.
 */
package app.session;

import se.dravavia.android.network.incoming.responses.login.Module;

import io.reactivex.functions.Action;

public final class AlarmTimerStarter implements Action {

    public final SessionManager login;

    public AlarmTimerStarter(SessionManager login) {
        this.login = login;
    }

    @Override
    public final void run() {

        SessionManager login = this.login;

        login.subscribeSession();
        if (login.featureToggles.hasModule(Module.Alarm)) {
            login.alarmScheduler.start();
        }
    }
}
