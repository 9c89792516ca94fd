package app.lock.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Typing an address to blacklist unchecks "clear blacklist"; ClearDescriptionCheckListener does
 * the opposite.
 */
public final class BlacklistAddressWatcher implements TextWatcher {
    public final LockSettingsFragment fragment;

    public BlacklistAddressWatcher(LockSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s)) {
            fragment.blacklistClearCheckBox.setChecked(false);
        }
    }
}
