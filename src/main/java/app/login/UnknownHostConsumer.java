package app.login;

import f.a.y.d_2;

import se.dravavia.accentsmart.R;

import app.presenter.camera.BaseDialogFragment;

public final class UnknownHostConsumer implements d_2 {
    public final LoginFragment fragment;

    public UnknownHostConsumer(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void a(Object obj) {
        BaseDialogFragment baseDialogFragment = this.fragment;
        // The presenter's view is closed before the unknown-host error is shown.
        baseDialogFragment.basePresenter.closeView();
        baseDialogFragment.showErrorRes(R.string.login_unknown_host);
    }
}
