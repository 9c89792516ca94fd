package app.login;

import f.a.y.d_2;

public final class HideLoadingErrorConsumer implements d_2 {
    public final LoginPresenter presenter;

    public HideLoadingErrorConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void a(Object obj) {
        // Marks the first address as having failed its check.
        this.presenter.view.setFirstAddressChecked(false);
    }
}
