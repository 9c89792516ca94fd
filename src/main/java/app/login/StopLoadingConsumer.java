/*
 * doOnSubscribe hook in showLoginFields that disables the done control while the external-address
 * check runs. StartLoadingAction turns the control back on.
 */
package app.login;

import io.reactivex.functions.Consumer;

public final class StopLoadingConsumer implements Consumer {
    public final LoginPresenter presenter;

    public StopLoadingConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.view.setDoneEnabled(false);
    }
}
