/*
 * Collects the login form of LoginSettingsFragment on click and passes it to the fragment
 * presenter's login call; a NumberFormatException raised anywhere in that step becomes the
 * invalid-port error, with the first address check shown unchecked.
 */
package app.login;

import android.view.View;

import java.util.Objects;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class ConnectClickListener2 implements View.OnClickListener {
	public final LoginSettingsFragment fragment;

	public ConnectClickListener2(LoginSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		LoginSettingsFragment fragment = this.fragment;
		Objects.requireNonNull(fragment);
		try {
			// Both check marks are hidden first, so no mark from an earlier attempt stays visible.
			fragment.firstAddressCheck.setVisibility(View.GONE);
			fragment.secondAddressCheck.setVisibility(View.GONE);
			Connection.Transport first = fragment.getSelectedTransport(fragment.primarySpinner);
			Connection.Transport second = fragment.getSelectedTransport(fragment.secondarySpinner);
			LoginView2 presenter = fragment.presenter;
			String phone = fragment.phoneNumberEdit.getText().toString();
			// Only the two addresses are trimmed; phone number, ports and SIP server go through
			// exactly as typed, so " 8080" reaches login with its space.
			String primary = fragment.primaryAddressEdit.getText().toString().trim();
			String primaryPort = fragment.primaryPortEdit.getText().toString();
			String secondary = fragment.secondaryAddressEdit.getText().toString().trim();
			String secondaryPort = fragment.secondaryPortEdit.getText().toString();
			String sip = fragment.sipServerEdit.getText().toString();
			presenter.login(phone, primary, primaryPort, first, secondary, secondaryPort, second, sip);
		} catch (NumberFormatException e) {
			fragment.showErrorRes(R.string.invalid_port_specified);
			fragment.firstAddressCheck.setChecked(false);
			fragment.firstAddressCheck.setVisibility(View.VISIBLE);
		}
	}
}
