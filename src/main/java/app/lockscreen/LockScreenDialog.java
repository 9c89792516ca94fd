/*
 * Builds the full-screen lock dialog that shows the stored user and asks for a password to unlock.
 * The login button, the keyboard's enter/done action and the switch-user button are wired to small
 * listener classes that call back into the hosting LockScreenView, so the dialog itself holds no
 * unlock logic. When application settings report external login, the same layout is reused to ask
 * for a username instead.
 */
package app.lockscreen;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.BaseDialogFragment;
import app.presenter.camera.BaseView;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;

public class LockScreenDialog extends BaseDialogFragment<LockScreenDialog.LockScreenView> {

    public interface LockScreenView extends BaseView {
        void switchUser();

        void unlock(String password);
    }

    @Override
    public String getTitleText() {
        return "Application Lock";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFullscreen);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lockscreen, (ViewGroup) getView(), false);
        TextView username = layout.findViewById(R.id.username);
        // Reads the "username" argument, so the dialog must be created with arguments. The leading
        // space separates the name from its label, and a missing key yields the text " null".
        username.setText(String.format(Locale.US, " %s", getArguments().getString("username")));
        EditText passwordField = layout.findViewById(R.id.password);
        Button login = layout.findViewById(R.id.login);
        login.setOnClickListener(new LoginClickListener(this, passwordField));
        // Enter or done on the keyboard clicks the login button, so both paths run the same unlock
        // call.
        passwordField.setOnEditorActionListener(new SubmitOnEnterListener(login));
        Button switch_user = layout.findViewById(R.id.switch_user);
        switch_user.setOnClickListener(new SwitchUserClickListener(this));

        Window window = dialog.getWindow();

        // Stretches the window to the whole screen before the content is attached.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(layout);
        // Back presses and outside touches do not dismiss the lock dialog.
        setCancelable(false);

        //Apply external login specific changes to view if applicable
        ApplicationSettings appSettings = ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
        if (appSettings.isExternalLogin()) {
            username.setVisibility(View.GONE);
            TextView usernameLbl = layout.findViewById(R.id.username_label);
            usernameLbl.setText(R.string.enter_username_to_unlock);
            passwordField.setHint(R.string.enter_username);
            int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            if (appSettings.isExternalLogin()) {
                inputType = InputType.TYPE_CLASS_TEXT;
            }
            // This branch runs only with external login on, so the field becomes plain text and
            // the typed username stays visible.
            passwordField.setInputType(inputType);
        }

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
