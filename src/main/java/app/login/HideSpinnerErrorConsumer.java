/*
 * Error handler for the secondary server check started by WifiEnabledConsumer. It marks the second
 * address unchecked and ignores the error.
 */
package app.login;

import io.reactivex.functions.Consumer;

public final class HideSpinnerErrorConsumer implements Consumer {
    public final LoginPresenter presenter;

    public HideSpinnerErrorConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.view.setSecondAddressChecked(false);
    }
}
