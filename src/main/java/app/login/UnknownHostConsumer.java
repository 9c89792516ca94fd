/*
 * Error handler that first closes the fragment's host view, then shows the unknown-host error
 * string. The error object is not examined, so every error routed here shows the same message.
 */
package app.login;

import io.reactivex.functions.Consumer;

import se.dravavia.accentsmart.R;

import app.presenter.camera.BaseFragment;

public final class UnknownHostConsumer implements Consumer {
    public final LoginFragment fragment;

    public UnknownHostConsumer(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseFragment baseDialogFragment = this.fragment;
        baseDialogFragment.host.closeView();
        baseDialogFragment.showErrorRes(R.string.login_unknown_host);
    }
}
