package app.login;

import f.a.y.d_2;

public final class HideSpinnerErrorConsumer implements d_2 {
    public final LoginPresenter presenter;

    public HideSpinnerErrorConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void a(Object obj) {
        // Marks the second address as having failed its check.
        this.presenter.view.setSecondAddressChecked(false);
    }
}
