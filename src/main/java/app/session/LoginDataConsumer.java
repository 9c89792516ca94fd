package app.session;

import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;

import io.reactivex.functions.Consumer;

public final class LoginDataConsumer implements Consumer {

    public final SessionManager manager;

    public LoginDataConsumer(SessionManager manager) {
        this.manager = manager;
    }

    /**
     * Runs the same steps as LoginSuccessConsumer: subscribe, persist the login data, then start
     * the alarm reminder. The argument must be a LoginReceivedData.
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
