/*
 * Error handler that marks the first address as unchecked in the presenter's view. The error value
 * itself is ignored.
 */
package app.login;

import io.reactivex.functions.Consumer;

public final class HideLoadingErrorConsumer implements Consumer {
    public final LoginPresenter presenter;

    public HideLoadingErrorConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.view.setFirstAddressChecked(false);
    }
}
