package app.login;

/**
 * Hides the loading indicator, warns that the app is too new and ends the login attempt.
 */
public final class LoginCompleteRunnable implements Runnable {
    public final LoginPresenter3.LoginCallback loginTask;

    @Override
    public final void run() {
        LoginPresenter3.LoginCallback loginCallback = this.loginTask;
        loginCallback.presenter.view.hideLoading();
        loginCallback.presenter.view.showNewAppWarning();
        // The logging-in flag is cleared last, so the attempt counts as finished even though no
        // login happened.
        loginCallback.presenter.loginManager.setLoggingIn(false);
    }

    public LoginCompleteRunnable(LoginPresenter3.LoginCallback loginCallback) {
        this.loginTask = loginCallback;
    }
}
