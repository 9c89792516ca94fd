package app.login;

import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.tesrest.model.actiondata.connection.IsExternalReceivedData;

/**
 * Handler for events regarding user being external or not.
 */
public final class ExternalAuthHandler implements Consumer {
    public final LoginPresenter presenter;

    public ExternalAuthHandler(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object result) {
        // The result is cast directly, so any other type throws ClassCastException. The flag is
        // written to settings before the login service is notified.
        IsExternalReceivedData isExternalReceivedData = (IsExternalReceivedData) result;
        presenter.settings.setUserIsExternal(isExternalReceivedData.isExternalAuth);
        presenter.serverHandler.registerPhone(presenter.settings.getFullPrimaryAddress(), presenter.settings.getPrimaryTransport(), presenter.settings.getPhoneNumber());
        presenter.loginService.hideProgress();
        // A result has arrived, so the pending connection subscription is disposed.
        if (presenter.connectDisposable != null) {
            presenter.connectDisposable.dispose();
        }
    }
}
