/*
 * Login screen fragment that implements LoginView and passes user input to presenter2. setUpView
 * binds the fields, the Enter-to-login listeners and the keyboard handling, and hides the password
 * row for external login. The presenter calls back through the show* methods. Many of these first
 * close the host's loading view and then show an error, or open a DialogBuilder dialog whose
 * buttons are small listener classes. RFID tags and Yubico tokens reach the fragment through the
 * host, which registers it in onResume. They are forwarded as two-factor codes. External login
 * runs as a separate activity, and its result comes back in onActivityResult.
 */
package app.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.presenter.camera.AttachmentContext;
import app.presenter.camera.BaseFragment;
import app.dialog.DialogBuilder;
import app.keyboard.KeyboardToggleSource;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.externallogin.LoginExternallyActivity;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

public class LoginFragment extends BaseFragment<LoginPresenter2, LoginView> implements LoginView, AttachmentContext {
    public static final int defaultRequestCode = 0;
    public View companyNameView;
    public ArrayAdapter<String> usernameAdapter;
    public AutoCompleteTextView usernameField;
    public DialogBuilder currentDialog;
    public EditText passwordField;
    public View rootView;
    public TextView twoFactorLabel;
    public ImageView logoImage;
    public ImageView resetLoginButton;
    public View smallLogoView;
    public TextView versionText;

    /**
     * The cast needs the screen component, so any other Marker throws ClassCastException.
     */
    @Override
    public void injectComponent(Marker marker) {
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl screenComponentImpl = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) marker;

        this.session = screenComponentImpl.subComponent.appComponent.dataStore.get();
        this.notifier = screenComponentImpl.subComponent.appComponent.preferenceStore.get();
        this.settings = screenComponentImpl.subComponent.appComponent.eventBus.get();
        this.tracker = screenComponentImpl.subComponent.appComponent.appInfo.get();

        // The provider result is cast to LoginPresenter2.
        this.presenter2 = (LoginPresenter2) screenComponentImpl.loginPresenterProvider.get();
    }

    @Override
    public String getTitleText() {
        return "Login";
    }

    @Override
    public void setUpView(View view, Bundle bundle) {
        this.rootView = view;
        ((KeyboardToggleSource) view).setKeyboardToggleListener(new KeyboardToggleSource.KeyboardToggleListener() {
            // While the keyboard is up, the large logo, company name and version are swapped for
            // the small logo to save space.
            @Override
            public void onKeyboardShown() {
                LoginFragment.this.companyNameView.setVisibility(View.GONE);
                LoginFragment.this.versionText.setVisibility(View.GONE);
                LoginFragment.this.logoImage.setVisibility(View.GONE);
                LoginFragment.this.smallLogoView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHidden() {
                LoginFragment.this.companyNameView.setVisibility(View.VISIBLE);
                LoginFragment.this.versionText.setVisibility(View.VISIBLE);
                LoginFragment.this.logoImage.setVisibility(View.VISIBLE);
                LoginFragment.this.smallLogoView.setVisibility(View.GONE);
            }
        });
        this.smallLogoView = view.findViewById(R.id.small_logo);
        this.twoFactorLabel = (TextView) view.findViewById(R.id.twofac_label);
        this.usernameField = (AutoCompleteTextView) view.findViewById(R.id.username);
        this.passwordField = (EditText) view.findViewById(R.id.password);
        this.logoImage = (ImageView) view.findViewById(R.id.logo);
        ((ImageView) view.findViewById(R.id.settings)).setOnClickListener(new RetryClickListener(this));
        Button loginButton = (Button) view.findViewById(R.id.login);
        loginButton.setOnClickListener(new LoginClickListener(this));
        this.resetLoginButton = (ImageView) view.findViewById(R.id.reset_login);
        this.resetLoginButton.setOnClickListener(new ClearFormClickListener(this));
        this.companyNameView = view.findViewById(R.id.company_name);
        this.versionText = (TextView) view.findViewById(R.id.version);
        // The version shown is a fixed string, not read from the package.
        this.versionText.setText(String.format("v. %s", "6.0.1"));
        // Pressing Enter or Done in the password field clicks the login button.
        this.passwordField.setOnEditorActionListener(new PasswordEnterListener(loginButton));
        // One watcher is shared by both fields, so the reset button tracks their combined state.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The reset button is hidden only when both fields are empty. For example,
                // username "a" with an empty password keeps it visible.
                if (LoginFragment.this.usernameField.getText().length() <= 0 && LoginFragment.this.passwordField.getText().length() <= 0) {
                    LoginFragment.this.resetLoginButton.setVisibility(View.GONE);
                } else {
                    LoginFragment.this.resetLoginButton.setVisibility(View.VISIBLE);
                }
            }
        };
        this.usernameField.addTextChangedListener(textWatcher);
        this.passwordField.addTextChangedListener(textWatcher);
        // External login asks for a username only. Done on the username field then clicks login
        // through UsernameEnterListener.
        if (((AppComponentImpl) TESApp.appComponent).getApplicationSettings().isExternalLogin()) {
            this.passwordField.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.password_label).setVisibility(View.GONE);
            // 6 is the IME "done" action, so the keyboard shows a Done key that
            // UsernameEnterListener reacts to.
            this.usernameField.setImeOptions(6);
            this.usernameField.setOnEditorActionListener(new UsernameEnterListener(loginButton));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void releasePresenter() {
        this.host.release();
    }

    /**
     * The Yubico token is the login's two-factor code and is forwarded to presenter2.
     */
    @Override
    public void onYubicoToken(String yubicoToken) {
        this.presenter2.onYubicoTokenScanned(yubicoToken);
    }

    /**
     * The fragment is registered in onResume but released only in onDestroyView, so it stays
     * registered while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.host.setTagListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.host.releaseTagListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public void showLoggingIn() {
        this.host.showStatus(R.string.login_logging_in);
    }

    @Override
    public void showClientConfigError() {
        this.host.closeView();
        showErrorRes(R.string.login_client_no_config);
    }

    /**
     * Each call replaces the adapter. A threshold of 1 shows suggestions after the first typed
     * character.
     */
    @Override
    public void showUsernameSuggestions(List<String> list) {
        this.usernameAdapter = new ArrayAdapter<>(getActivity(), 17367050, list);
        this.usernameField.setAdapter(this.usernameAdapter);
        this.usernameField.setThreshold(1);
    }

    /**
     * persistChange is always true from here, and the choice comes back through
     * DepartmentListListener.
     */
    @Override
    public void showDepartmentSelection(Department department, List<Department> list, SettingsView callback, SessionUserPrefs userPrefs) {
        new AlarmDepartmentDialog(getActivity(), department, list, callback, userPrefs, true, new DepartmentListListener(this)).show();
    }

    @Override
    public void showDepartmentChooser(List<Department> list) {
        // Both choices go straight to presenter2.
        new DepartmentChooserDialog(getActivity(), list, new DepartmentChooserDialog.DepartmentChooserListener() {
            @Override
            public void onCancel() {
                LoginFragment.this.presenter2.onCancel();
            }

            @Override
            public void onDepartmentChosen(Department department) {
                LoginFragment.this.presenter2.onDepartmentSelected(department);
            }
        }).show();
    }

    @Override
    public void showNoUsernameError() {
        showErrorRes(R.string.no_username);
    }

    @Override
    public void onTagScanned(String tagId) {
        // The tag id is the RFID two-factor code of the login.
        this.presenter2.onRfidTagScanned(tagId);
    }

    /**
     * The dialog is kept in currentDialog. Cancel goes to RetryCallback and OK opens the store
     * page through openPlayStore.
     */
    @Override
    public void showAppUpdateMandatory() {
        this.currentDialog = new DialogBuilder(getActivity());
        this.currentDialog.setMessageRes(R.string.application_update_mandatory);
        this.currentDialog.setCancelButton(R.string.cancel, new RetryCallback(this));
        this.currentDialog.setPrimaryButton(R.string.ok, new UpdateAppClickListener(this));
        this.currentDialog.show();
    }

    @Override
    public void showNoConnectionError() {
        this.host.closeView();
        showErrorRes(R.string.login_no_connection);
    }

    /**
     * The resource given in messageId is resolved to text and put into the two_factor_required
     * template. Both prompt methods below use this.
     */
    public final void showTwoFactorRequired(int messageId) {
        this.twoFactorLabel.setText(getString(R.string.two_factor_required, new Object[]{getString(messageId)}));
        this.twoFactorLabel.setVisibility(View.VISIBLE);
        this.resetLoginButton.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog's edit text takes the SMS code. SubmitCredentialsListener reads it together with
     * the username and password when Login is pressed.
     */
    @Override
    public void showSmsCodeDialog() {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleRes(R.string.login_twofac_sms);
        dialog.editText.setVisibility(View.VISIBLE);
        dialog.editText.setHint(R.string.login_sms_code);
        dialog.setDefaultCancel();
        dialog.setPrimaryButton(R.string.login, new SubmitCredentialsListener(this, dialog));
        dialog.show();
    }

    @Override
    public void showYubicoLogin() {
        this.twoFactorLabel.setText(R.string.login_yubico);
        this.twoFactorLabel.setVisibility(View.VISIBLE);
        this.resetLoginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRfidLogin() {
        this.twoFactorLabel.setText(R.string.login_rfid);
        this.twoFactorLabel.setVisibility(View.VISIBLE);
        this.resetLoginButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRfidPrompt() {
        showTwoFactorRequired(R.string.rfid_tag);
    }

    @Override
    public void showYubicoPrompt() {
        showTwoFactorRequired(R.string.yubico);
    }

    @Override
    public void showLoginTimeout() {
        this.host.closeView();
        showErrorRes(R.string.login_login_timeout);
    }

    @Override
    public void showConnectionFailed() {
        this.host.closeView();
        showErrorRes(R.string.login_connection_failed);
    }

    @Override
    public void showNoPasswordError() {
        showErrorRes(R.string.no_password);
    }

    @Override
    public void hideLoading() {
        this.host.closeView();
    }

    @Override
    public void showPasswordExpired() {
        DialogBuilder initialDialog = new DialogBuilder(getActivity());
        initialDialog.setTitleRes(R.string.password_expire_title);
        initialDialog.setMessageRes(R.string.change_password_contain);
        initialDialog.setDefaultCancel();
        initialDialog.setPrimaryButton(R.string.change_password, new OpenChangePasswordListener(this));
        initialDialog.show();
    }

    /**
     * Maps known server error codes to messages. Any other string shows the unknown-error message.
     */
    @Override
    public void showLoginError(String error) {
        switch (error) {
            case "NoPermissions":
                showErrorRes(R.string.login_no_permissions);
                return;
            case "PhoneBlocked":
                showErrorRes(R.string.login_bad_phone_number);
                return;
            case "AccountDisabled":
                showErrorRes(R.string.login_account_disabled);
                return;
            case "BadCredentials":
                showErrorRes(R.string.login_bad_credentials);
                return;
            default:
                showErrorRes(R.string.login_unknown_error);
                return;
        }
    }

    /**
     * Request code 99 is matched again in onActivityResult.
     */
    @Override
    public void openExternalLogin(String username) {
        Intent intent = new Intent(getActivity(), LoginExternallyActivity.class);
        intent.putExtra("ARG_USERNAME", username);
        startActivityForResult(intent, 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with null data are ignored. -1 is RESULT_OK.
        if (requestCode == 99 && data != null) {
            if (resultCode == -1) {
                // The username sent on is the field's current text, not the value passed to
                // openExternalLogin.
                this.presenter2.onExternalLoginResult(this.usernameField.getText().toString(), (LoginReceivedData) data.getSerializableExtra("ARG_LOGIN_DATA"));
            } else {
                // Any other result shows the status message from the external activity.
                showError(data.getStringExtra("ARG_STATUS_MSG"));
            }
        }
    }

    /**
     * Cancel goes to CancelCallback and OK to SettingsClickListener.
     */
    @Override
    public void showNewApplicationDialog() {
        this.currentDialog = new DialogBuilder(getActivity());
        this.currentDialog.setMessageRes(R.string.new_application);
        this.currentDialog.setCancelButton(R.string.cancel, new CancelCallback(this));
        this.currentDialog.setPrimaryButton(R.string.ok, new SettingsClickListener(this));
        this.currentDialog.show();
    }

    @Override
    public void showNewAppWarning() {
        AppUtils.showAlertDialog(getActivity(), R.string.warning, R.string.app_to_new, null);
    }

    @Override
    public void scheduleDelay() {
        IgnoreErrorConsumer ignoreErrorConsumer = IgnoreErrorConsumer.INSTANCE;
        // A single value is emitted after one second. delay with no scheduler uses RxJava's
        // computation scheduler, so UnknownHostConsumer runs off the main thread, and errors go to
        // IgnoreErrorConsumer.
        Observable.just(0).delay(1L, TimeUnit.SECONDS).subscribe(new UnknownHostConsumer(this), ignoreErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * The market URI is tried first. If no activity can handle it, the web store page for the same
     * package is opened instead.
     */
    public void openPlayStore() {
        String str = "market://details?id=";
        String packageName = getContext().getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str + packageName)));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void showNoDepartmentsWarning() {
        AppUtils.showAlertDialog(getActivity(), R.string.warning, R.string.no_departments, null);
    }
}
