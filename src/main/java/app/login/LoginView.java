/*
 * Display operations the login presenter calls on its screen. LoginFragment implements them as
 * loading status, error messages, dialogs and two-factor labels.
 */
package app.login;

import java.util.List;

import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.ui.callback.BaseListener;

import se.dravavia.tesapp.data.models.Department;

public interface LoginView extends BaseListener {
    void hideLoading();

    /**
     * The argument is the username, and the result comes back to the presenter through
     * onExternalLoginResult.
     */
    void openExternalLogin(String str);

    void releasePresenter();

    /**
     * Runs a one-second delayed callback.
     */
    void scheduleDelay();

    void showAppUpdateMandatory();

    void showClientConfigError();

    void showConnectionFailed();

    void showDepartmentChooser(List<Department> list);

    /**
     * Opens the alarm department checkbox dialog for the given current department.
     */
    void showDepartmentSelection(Department department, List<Department> list, SettingsView settingsView, SessionUserPrefs sessionUserPrefs);

    void showLoginError(String str);

    void showLoginTimeout();

    void showLoggingIn();

    void showNewAppWarning();

    void showNewApplicationDialog();

    void showNoConnectionError();

    void showNoDepartmentsWarning();

    void showNoPasswordError();

    void showNoUsernameError();

    void showPasswordExpired();

    void showRfidLogin();

    void showRfidPrompt();

    void showSmsCodeDialog();

    void showUsernameSuggestions(List<String> list);

    void showYubicoLogin();

    void showYubicoPrompt();
}
