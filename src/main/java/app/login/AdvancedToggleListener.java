/*
 * Toggles an advanced settings panel when its label is clicked: the label is rewritten from the
 * advanced string resource with a flipped '+'/'-' marker, and the panel switches between shown and
 * gone.
 */
package app.login;

import android.view.View;
import android.widget.TextView;

import se.dravavia.accentsmart.R;

public final class AdvancedToggleListener implements View.OnClickListener {
	public final LoginSettingsFragment fragment;
	public final TextView label;
	public final View panel;

	public AdvancedToggleListener(LoginSettingsFragment fragment, TextView label, View panel) {
		this.fragment = fragment;
		this.label = label;
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		LoginSettingsFragment fragment = this.fragment;
		TextView label = this.label;
		View panel = this.panel;
		String format = fragment.getString(R.string.advanced);
		// The marker is read from the label's first character, so the label must already hold
		// text; '+' becomes '-', and any other character becomes '+'.
		Object[] args = new Object[] {Character.valueOf(label.getText().charAt(0) == '+' ? '-' : '+')};
		label.setText(String.format(format, args));
		panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
