/*
 * Success handler that marks the first address as checked in the presenter's view. The emitted
 * value is not inspected.
 */
package app.login;

import io.reactivex.functions.Consumer;

public final class ShowSuccessConsumer implements Consumer {
    public final LoginPresenter presenter;

    public ShowSuccessConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.view.setFirstAddressChecked(true);
    }
}
