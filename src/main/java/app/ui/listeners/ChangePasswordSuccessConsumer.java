/*
 * Success handler for a change-password request. It records a hash of the new password in shared
 * preferences, shows a success banner and then has the activity exit or log out.
 */
package app.ui.listeners;

import app.crypto.KeyCodec;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.ChangePasswordActivity;
import se.dravavia.tesapp.data.SharedPrefObject;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordReceivedData;

public final class ChangePasswordSuccessConsumer implements io.reactivex.functions.Consumer {
    public final ChangePasswordActivity activity;
    public final String password;

    public ChangePasswordSuccessConsumer(ChangePasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public final void accept(Object value) {
        ChangePasswordActivity changePasswordActivity = this.activity;
        String newPassword = this.password;
        // The cast fails fast if the stream emits another type; the contents of the received data
        // are not used.
        ChangePasswordReceivedData receivedData = (ChangePasswordReceivedData) value;
        SharedPrefObject sharedPrefObject = changePasswordActivity.sharedPrefs;
        // A null password skips the preference update and leaves the previously stored hash in
        // place, but the banner and the exit still happen.
        if (newPassword != null) {
            // Only the MD5 hash of the new password is stored
            sharedPrefObject.edit("PASSWORD_MD5", KeyCodec.md5Hex(newPassword));
        }
        changePasswordActivity.showSuccessBanner(R.string.change_password_success);
        changePasswordActivity.exitOrLogout();
    }
}
