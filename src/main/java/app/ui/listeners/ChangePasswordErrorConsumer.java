/*
 * RxJava error handler for a change-password request. It pulls the HTTP error body out of a
 * Retrofit HttpException, parses it with Gson into a ChangePasswordError, and shows either the
 * server's message or a generic failure banner. It then clears the new and confirm fields, or the
 * old password field, according to the result code, so the user can retype them.
 */
package app.ui.listeners;

import android.widget.EditText;

import java.io.IOException;

import app.activity.base.BaseActivity;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.ChangePasswordActivity;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ChangePasswordError;

public final class ChangePasswordErrorConsumer implements io.reactivex.functions.Consumer {
    public final com.google.gson.Gson gson;
    public final ChangePasswordActivity activity;
    public final EditText newPasswordField;
    public final EditText confirmPasswordField;
    public final EditText oldPasswordField;

    public ChangePasswordErrorConsumer(com.google.gson.Gson gson, ChangePasswordActivity changePasswordActivity, EditText newPasswordField, EditText confirmPasswordField, EditText oldPasswordField) {
        this.gson = gson;
        this.activity = changePasswordActivity;
        this.newPasswordField = newPasswordField;
        this.confirmPasswordField = confirmPasswordField;
        this.oldPasswordField = oldPasswordField;
    }

    @Override
    public final void accept(Object value) throws IOException {
        com.google.gson.Gson gson = this.gson;
        BaseActivity baseActivity = this.activity;
        EditText newPasswordField = this.newPasswordField;
        EditText confirmPasswordField = this.confirmPasswordField;
        EditText oldPasswordField = this.oldPasswordField;
        Throwable throwable = (Throwable) value;
        // Only Retrofit HTTP errors carry a body; any other throwable, such as an I/O failure,
        // leaves errorBody null.
        HttpException httpException = throwable instanceof HttpException ? (HttpException) throwable : null;
        String errorBody = null;
        if (httpException != null) {
            retrofit2.Response response = httpException.response();
            if (response != null) {
                ResponseBody responseBody = response.errorBody();
                if (responseBody != null) {
                    // string() reads the whole body and can throw IOException, which accept passes
                    // on; an OkHttp body can be consumed only once.
                    errorBody = responseBody.string();
                }
            }
        }
        ChangePasswordError changePasswordError;
        try {
            // Gson returns null for null or empty input, so non-HTTP errors and empty bodies reach
            // the generic banner; malformed JSON is caught and handled the same way.
            changePasswordError = gson.fromJson(errorBody, ChangePasswordError.class);
        } catch (com.google.gson.JsonParseException e) {
            changePasswordError = null;
        }
        if (changePasswordError == null) {
            baseActivity.showErrorBanner(R.string.change_password_failed);
            return;
        }
        // A parsed error with no message still gets the generic banner, but its result code is
        // still checked below.
        if (changePasswordError.getErrorMessage() == null) {
            baseActivity.showErrorBanner(R.string.change_password_failed);
        } else {
            baseActivity.bannerView.showToast(changePasswordError.getErrorMessage(), R.drawable.rounded_corner_red_bg, org.pjsip.pjsua2.R.color.white);
        }
        // Example: a result of NEW_PASSWORD_INVALID with a message shows that message in a red
        // toast, empties the new and confirm fields, and keeps the old password.
        if (kotlin.jvm.internal.Intrinsics.areEqual("NEW_PASSWORD_INVALID", changePasswordError.getResult())) {
            newPasswordField.setText("");
            confirmPasswordField.setText("");
        }
        // areEqual is null-safe, so an error with no result code clears no field.
        if (kotlin.jvm.internal.Intrinsics.areEqual("OLD_PASSWORD_WRONG", changePasswordError.getResult())) {
            oldPasswordField.setText("");
        }
    }
}
