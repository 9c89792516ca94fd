/*
 * Gathers the connection settings from LoginSettingsFragment when clicked, starts the SIP client
 * and then gives every value to the fragment's presenter in one showLoginFields call. All settings
 * are read at click time, so later edits are included.
 */
package app.login;

import android.view.View;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * OnClickListener which submits the entered connection settings to the presenter.
 */
public final class LoginSubmitListener implements View.OnClickListener {
    public final LoginSettingsFragment fragment;

    @Override
    public final void onClick(View view) {
        LoginSubmitListener loginSubmitListener = this;
        LoginSettingsFragment loginSettingsFragment = loginSubmitListener.fragment;
        // Primary and secondary transports are read from their own spinners.
        Connection.Transport primaryTransport = loginSettingsFragment.getSelectedTransport(loginSettingsFragment.primarySpinner);
        LoginSettingsFragment loginSettingsFragment2 = loginSubmitListener.fragment;
        Connection.Transport secondaryTransport = loginSettingsFragment2.getSelectedTransport(loginSettingsFragment2.secondarySpinner);
        // The SIP client is started before the settings go to the presenter.
        TESApp.createSipClient(loginSubmitListener.fragment.getActivity()).start();
        // Twelve arguments in a fixed order: phone number, phone name, primary address, port and
        // transport, secondary address, port and transport, SIP server and password, then the TCP
        // and info checkbox states. Most are trimmed strings, so swapping two would not fail to
        // compile.
        loginSubmitListener.fragment.presenter2.showLoginFields(loginSubmitListener.fragment.getTrimmedText(loginSubmitListener.fragment.phoneNumberEdit.getText()), loginSubmitListener.fragment.getTrimmedText(loginSubmitListener.fragment.phoneNameEdit.getText()), loginSubmitListener.fragment.getTrimmedText(loginSubmitListener.fragment.primaryAddressEdit.getText()), loginSubmitListener.fragment.getTrimmedText(loginSubmitListener.fragment.primaryPortEdit.getText()), primaryTransport, loginSubmitListener.fragment.getTrimmedText(loginSubmitListener.fragment.secondaryAddressEdit.getText()), loginSubmitListener.fragment.getTrimmedText(loginSubmitListener.fragment.secondaryPortEdit.getText()), secondaryTransport, loginSubmitListener.fragment.getTrimmedText(loginSubmitListener.fragment.sipServerEdit.getText()), loginSubmitListener.fragment.getTrimmedText(loginSubmitListener.fragment.sipPasswordEdit.getText()), loginSubmitListener.fragment.sipTcpCheck.isChecked(), loginSubmitListener.fragment.sipInfoCheck.isChecked());
    }

    public LoginSubmitListener(LoginSettingsFragment loginSettingsFragment) {
        this.fragment = loginSettingsFragment;
    }
}
