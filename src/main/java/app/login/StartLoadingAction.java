/*
 * doFinally action in LoginPresenter.showLoginFields. It re-enables the done control once the
 * external-address check succeeds, fails or is disposed.
 */
package app.login;

import io.reactivex.functions.Action;

public final class StartLoadingAction implements Action {
    public final LoginPresenter presenter;

    public StartLoadingAction(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void run() {
        this.presenter.view.setDoneEnabled(true);
    }
}
