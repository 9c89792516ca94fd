package app.login;

/**
 * Turns the Done button back on.
 */
public final class StartLoadingAction implements f.a.y.a {
    public final LoginPresenter presenter;

    public StartLoadingAction(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public final void run() {
        this.presenter.view.setDoneEnabled(true);
    }
}
