/*
 * Callbacks the login view sends to its presenter. LoginFragment calls onRfidTagScanned from
 * onTagScanned, onExternalLoginResult from onActivityResult and onDepartmentSelected from the
 * chooser dialog. SubmitCredentialsListener calls onTwoFactorSubmitted.
 */
package app.login;

import java.util.List;

import app.ui.presenter.PlanningPresenter;

import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;

/**
 * Defines a class which should present the login screen.
 */
public interface LoginPresenter2 extends PlanningPresenter<LoginView> {
    void onRfidTagScanned(String tagId);

    void onCancel();

    void onCancelRequested();

    void onCredentialsSubmitted(String username, String password, boolean flag);

    void onDepartmentSelected(Department department);

    void onDepartmentsLoaded(List<Department> list);

    void onDismissed();

    /**
     * Gets the username field's text and the login data sent back by the external login activity.
     */
    void onExternalLoginResult(String str, LoginReceivedData loginReceivedData);

    void onRetryRequested();

    void onSettingsOpened();

    /**
     * The code is the SMS code entered in the two-factor dialog.
     */
    void onTwoFactorSubmitted(String username, String password, String code);

    /**
     * Called when the view reports a username; see LoginFragment.onYubicoToken.
     */
    void onYubicoTokenScanned(String yubicoToken);
}
