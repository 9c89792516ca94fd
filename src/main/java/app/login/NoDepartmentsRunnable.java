package app.login;

import timber.log.Timber;

/**
 * Class which will update the UI if the user does not have any departments.
 */
public final class NoDepartmentsRunnable implements Runnable {
    public final LoginPresenter3.LoginCallback loginTask;

    @Override
    public final void run() {
        LoginPresenter3.LoginCallback loginCallback = this.loginTask;
        // A user with an empty department list cannot continue. The attempt ends here and the flag
        // is cleared so login can be retried.
        Timber.e("Cannot login user without departments", new Object[0]);
        loginCallback.presenter.view.hideLoading();
        loginCallback.presenter.view.showNoDepartmentsWarning();
        loginCallback.presenter.loginManager.setLoggingIn(false);
    }

    public NoDepartmentsRunnable(LoginPresenter3.LoginCallback loginCallback) {
        this.loginTask = loginCallback;
    }
}
