package app.login;

import f.a.y.d_2;

public final class ShowSpinnerConsumer implements d_2 {
    public final LoginPresenter presenter;

    public ShowSpinnerConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void a(Object obj) {
        // Marks the second address as verified.
        this.presenter.view.setSecondAddressChecked(true);
    }
}
