package app.login;

import f.a.y.d_2;

public final class ShowSuccessConsumer implements d_2 {
    public final LoginPresenter presenter;

    public ShowSuccessConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void a(Object obj) {
        // Marks the first address as verified.
        this.presenter.view.setFirstAddressChecked(true);
    }
}
