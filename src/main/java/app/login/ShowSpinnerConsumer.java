/*
 * Success handler for the secondary server check started in WifiEnabledConsumer. It marks the
 * second address as checked in the view.
 */
package app.login;

import io.reactivex.functions.Consumer;

public final class ShowSpinnerConsumer implements Consumer {
    public final LoginPresenter presenter;

    public ShowSpinnerConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.view.setSecondAddressChecked(true);
    }
}
