package app.session;

import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;

import io.reactivex.functions.Consumer;

public final class LoginSuccessConsumer implements Consumer {

    public final SessionManager manager;

    public LoginSuccessConsumer(SessionManager manager) {
        this.manager = manager;
    }

    /**
     * The argument must be a LoginReceivedData or the cast throws. The method subscribes, persists
     * the login, then starts the alarm reminder.
     */
    @Override
    public final void accept(Object p0) {

        SessionManager manager = this.manager;
        LoginReceivedData loginReceivedData = (LoginReceivedData) p0;

        manager.subscribeSession();

        manager.saveSession(loginReceivedData);

        manager.alarmScheduler.start();
    }
}
