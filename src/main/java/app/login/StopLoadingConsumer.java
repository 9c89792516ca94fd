package app.login;

import f.a.y.d_2;

public final class StopLoadingConsumer implements d_2 {
    public final LoginPresenter presenter;

    public StopLoadingConsumer(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void a(Object obj) {
        // Turns the Done button off, and StartLoadingAction turns it back on.
        this.presenter.view.setDoneEnabled(false);
    }
}
