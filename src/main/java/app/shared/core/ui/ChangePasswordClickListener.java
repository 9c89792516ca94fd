package app.shared.core.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ui.listeners.ChangePasswordErrorConsumer;
import app.ui.listeners.ChangePasswordSuccessConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.ChangePasswordActivity;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordSentData;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;

/**
 * Change button of ChangePasswordActivity: checks that the three fields are filled and that the new
 * password was typed the same twice, then changes the session user's password on every server
 * connection.
 */
public final class ChangePasswordClickListener implements View.OnClickListener {
    public final EditText oldPasswordField;
    public final EditText newPasswordField;
    public final EditText confirmPasswordField;
    public final CharSequence passwordEmpty;
    public final CharSequence passwordsDiffer;
    public final ChangePasswordActivity activity;

    public ChangePasswordClickListener(EditText oldPasswordField, EditText newPasswordField, EditText confirmPasswordField,
                                       CharSequence passwordEmpty, CharSequence passwordsDiffer, ChangePasswordActivity activity) {
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.passwordEmpty = passwordEmpty;
        this.passwordsDiffer = passwordsDiffer;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String oldPassword = oldPasswordField.getText().toString();
        String newPassword = newPasswordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            showError(passwordEmpty);
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            showError(passwordsDiffer);
            return;
        }
        ChangePasswordSentData data = new ChangePasswordSentData(activity.sessionPrefs.getUsername(), oldPassword, newPassword);
        // Kept by the activity, which disposes it when it pauses.
        activity.subscription = TESApp.restComponent.getServerHandler().changePassword(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangePasswordSuccessConsumer(activity, newPassword),
                        new ChangePasswordErrorConsumer(TesServiceHandler.getGson(), activity, newPasswordField,
                                confirmPasswordField, oldPasswordField));
    }

    private void showError(CharSequence message) {
        activity.bannerView.showToast(message.toString(), R.drawable.rounded_corner_red_bg, org.pjsip.pjsua2.R.color.white);
    }
}
