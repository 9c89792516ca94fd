/*
 * Lists the operations a settings screen offers to whatever drives it. These cover navigation,
 * filling in fields, showing options, dialogs, messages and progress, and ending the view. The
 * interface holds no state. Every method but one returns nothing, so results come back only
 * through the callbacks passed in.
 */
package app.navigation;

import android.content.DialogInterface;

import java.util.List;

import app.dialog.DialogBuilder;
import app.keychain.KeychainSearchFragment;
import app.schedule.ParameterItem;
import app.ui.dialog.ReasonDialog;
import app.ui.feedback.ParameterListener;
import app.ui.feedback.YesNoListener;
import app.ui.visit.PresenterHolder;
import app.ui.visit.VisitNameDialog;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Parameter;

public interface SettingsView {

    void navigateBack();

    void navigateHome();

    void setEnabledOption(String key, boolean isEnabled);

    void clearFields();

    /**
     * Takes the chosen entry as a plain string, the same form SelectItemClickListener passes to
     * the navigator's selectItem.
     */
    void selectItem(String item);

    void showHint(String hint);

    void showCredentials(String username, String password, String server);

    void showUsername(String username);

    void showPassword(String password);

    void showName(String name);

    void showServer(String server);

    void showPhone(String phone);

    void showEmail(String email);

    void showAddress(String address);

    void showCode(String code);

    void showNote(String note);

    /**
     * The hint goes with the list of string choices.
     */
    void showOptions(List<String> items, String hint);

    void showStatus(int status);

    void showTimes(String travel, String length, String total);

    void showAlarmState(String hint, PresenterHolder presenterHolder);

    /**
     * The filter mode sets the kind of search, and the chosen result comes back through the
     * SelectionCallbacks.
     */
    void showPrompt(String text, KeychainSearchFragment.SelectionCallbacks callback, KeychainSearchFragment.FilterMode type);

    /**
     * Shows the given parameters under the title, and reports the outcome through the
     * VisitNameDialog callback.
     */
    void showLockParameters(String title, List<Parameter> parameters, VisitNameDialog
            .VisitNameDialogCallback callback);

    void showLockInfo(LockInfo info);

    void showDeviceList(List<ParameterItem> lockInfoItems, ReasonDialog.Callback callback);

    void setChecked(String key, boolean isChecked);

    void showMessage(int title, String remark, int icon);

    void showMessageText(String tab);

    void showParameters(int title, List<Parameter> parameters, ParameterListener listener);

    /**
     * This is the one member that returns a value. It hands back the DialogBuilder so the caller
     * can dismiss the dialog later, as SelectItemClickListener does through its builder's dialog
     * field.
     */
    DialogBuilder createAlarmDialog (int title, int tab, boolean hint,
            YesNoListener callback);

    /**
     * The dismiss listener is how the caller learns that the dialog has closed.
     */
    void showDialog ( int title, int icon, DialogInterface.OnDismissListener
            callback );

    void showSuccess();

    void showWarning( String message );

    void showEmpty();

    void showTitle ( String title );

    void showProgress ();

    void showError( String message );

    void showChangeSuccess ();

    /**
     * Pairs with showProgress.
     */
    void hideProgress ();

    void finishView();

    void showTimelineApproval();

    void goBack();
}
