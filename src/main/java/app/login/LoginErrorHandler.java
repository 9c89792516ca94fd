/*
 * Error consumer for a login stream that undoes the external-login state set for the attempt. The
 * Throwable it receives is cast but not used.
 */
package app.login;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Resets the external login flag and disposes the running subscription when the login fails.
 */
public final class LoginErrorHandler implements Consumer {
    public final LoginPresenter target;

    @Override
    public final void accept(Object obj) {
        LoginPresenter presenter = this.target;
        Throwable error = (Throwable) obj;
        presenter.settings.setUserIsExternal(false);
        presenter.view.setFirstAddressChecked(false);
        // The subscription is only disposed when one exists, so a failure before it is assigned
        // does nothing more.
        Disposable disposable = presenter.testDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public LoginErrorHandler(LoginPresenter presenter) {
        this.target = presenter;
    }
}
