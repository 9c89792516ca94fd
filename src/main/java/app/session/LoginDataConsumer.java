package app.session;

import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;

import f.a.y.d_2;

public final class LoginDataConsumer implements d_2 {

    public final SessionManager manager;

    public LoginDataConsumer(SessionManager manager) {
        this.manager = manager;
    }

    /**
     * Runs the same steps as LoginSuccessConsumer: subscribe, persist the login data, then start
     * the action runner. The argument must be a LoginReceivedData.
     */
    @Override
    public final void a(Object p0) {

        SessionManager manager = this.manager;
        LoginReceivedData loginReceivedData = (LoginReceivedData) p0;

        manager.subscribeSession();

        manager.saveSession(loginReceivedData);

        manager.actionRunner.start();
    }
}
