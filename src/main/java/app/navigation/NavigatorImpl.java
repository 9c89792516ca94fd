/*
 * Turns navigation requests into concrete screens on a single host activity, supplied at
 * construction along with a NavigationHelper and used by every method. Most methods create a
 * fragment, put an id and flags into a Bundle under fixed string keys, and pass it to the host's
 * showFragment, showDialogFragment, showFragmentOnBackStack or replaceFragment. Others start
 * activities with intent extras, or build DialogBuilder dialogs whose buttons call back into this
 * navigator, as with navigateHome and the change-password listener. A few methods check the host's
 * concrete type (LockActivity, AlarmActivity) and either show a fragment in place or start that
 * activity with the same data.
 */
package app.navigation;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import app.activity.base.BaseActivity;
import app.activity.base.DeviceDialogClickListener;
import app.alarm.assistance.AlarmFragment;
import o.a.b.presenter.chat.ChatFragment;
import app.di.appcomponent.AppComponentImpl;
import app.dialog.DialogBuilder;
import app.keychain.KeychainSearchFragment;
import app.lock.installer.LockInstallerFragment;
import app.lock.settings.LockSettingsFragment;
import app.renvedor.NavigationHelper;
import app.login.LoginFragment;
import app.login.LoginSettingsFragment;
import app.lss.note.WorkShiftFragment;
import app.messages.MessageDialogFragment;
import app.messages.MessageListFragment;
import app.person.PersonInfoFragment;
import app.person.RfidRegistrationFragment;
import app.personnel.PersonnelActivityFragment;
import app.teltalor.TeltaLorFragment;
import app.schedule.ParameterItem;
import app.service.ServiceSelectionFragment;
import app.settings.TagReaderFragment;
import app.timeline.ColleagueDetailFragment;
import app.timeline.PatientDetailFragment;
import app.timeline.TimelineInjector;
import app.timeline.VisitHistoryInjector;
import app.ui.dialog.ReasonDialog;
import app.ui.feedback.CancelDialogListener;
import app.ui.feedback.NoClickListener;
import app.ui.feedback.ParameterListener;
import app.ui.feedback.YesClickListener;
import app.ui.feedback.YesNoListener;
import app.ui.visit.PresenterHolder;
import app.ui.visit.RelayPlaybackDialog;
import app.ui.visit.RelayRecordFragment;
import app.ui.visit.VisitFragment;
import app.ui.visit.VisitNameDialog;
import app.util.AppUtils;

import java.util.List;

import timber.log.Timber;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.LockActivity;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Parameter;

public class NavigatorImpl implements SettingsView {

    /**
     * Every method uses this as its Context and as the target for fragments, banners and activity
     * starts. It is public and not final, so reassigning it sends all later navigation to the new
     * activity.
     */
    public BaseActivity host;
    public NavigationHelper navigationHelper;

    public NavigatorImpl(BaseActivity host, NavigationHelper navigationHelper) {
        this.host = host;
        this.navigationHelper = navigationHelper;
    }

    /**
     * Shows the numbers as a titled single-list dialog, and SelectItemClickListener receives this
     * navigator, the list and the dialog. An empty list shows the missing_phone_number banner
     * instead, and a null list throws NullPointerException at size().
     */
    @Override
    public void showOptions(List<String> numbers, String title) {
        Timber.i("Navigating to CallInfo title=%s numbers=%s", title, numbers);
        if(numbers.size() > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(host, R.layout.list_item_number, R.id.number, numbers);
            final DialogBuilder dialog = new DialogBuilder(host);
            dialog.titleView.setVisibility(View.VISIBLE);
            dialog.titleView.setText(title);
            dialog.setList(adapter, -1, new SelectItemClickListener(this, numbers, dialog));
            dialog.setDefaultCancel();
            dialog.show();
        } else {
            host.showInfoBanner(R.string.missing_phone_number);
        }
    }

    /**
     * Opens KeychainSearchFragment with no selection callback and filter mode BOTH, passing the id
     * under "person_id". showPrompt below builds the same fragment but lets the caller choose the
     * callback and the filter mode.
     */
    @Override
    public void showWarning(String AlarmId) {
        Timber.i("Navigate to KeyChain Dialog %s", AlarmId);
        KeychainSearchFragment fragment = new KeychainSearchFragment();
        fragment.selectionListener = null;
        fragment.filterMode = KeychainSearchFragment.FilterMode.BOTH;
        Bundle bundle = new Bundle();
        bundle.putString("person_id", AlarmId);
        fragment.setArguments(bundle);
        host.showDialogFragment(fragment);
    }

    @Override
    public void showPrompt(
            String AlarmId,
            KeychainSearchFragment.SelectionCallbacks selectionCallbacks,
            KeychainSearchFragment.FilterMode folderType) {
        Timber.i("Navigate to KeyChain Dialog %s", AlarmId);
        KeychainSearchFragment fragment = new KeychainSearchFragment();
        fragment.selectionListener = selectionCallbacks;
        fragment.filterMode = folderType;
        Bundle bundle = new Bundle();
        bundle.putString("person_id", AlarmId);
        fragment.setArguments(bundle);
        host.showDialogFragment(fragment);
    }

    /**
     * Starts LssActivity with disable_drawer set to true instead of popping the back stack. goBack
     * is the method that triggers the host's back handling.
     */
    @Override
    public void navigateBack() {
        Timber.i("Navigate to lss activity");
        Intent meetingActivityIntent = new Intent(host, LssActivity.class);
        meetingActivityIntent.putExtra("disable_drawer", true);
        host.startActivity(meetingActivityIntent);
    }

    /**
     * Navigation through the helper happens first. After that, a SIP client is created and
     * connected using the phone number, SIP password, server address and info flag from the
     * application settings.
     */
    @Override
    public void navigateHome() {
        Timber.i("Navigate to Main Activity");
        navigationHelper.navigate(host);

        ApplicationSettings appSettings = ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
        // An IllegalArgumentException from creating or connecting the client is only logged at
        // debug level, so the navigation above stays in effect either way. Other exception types
        // propagate to the caller.
        try {
            TESApp.createSipClient(host.getApplicationContext())
                    .connect(
                    appSettings.getPhoneNumber(),
                    appSettings.getSipPassword(),
                    appSettings.getSipServerAddress(),
                    appSettings.useSipInfo());
        } catch (IllegalArgumentException ex) {
            Timber.d(ex.getMessage());
        }
    }

    /**
     * Shows VisitHistoryInjector with approve_mode set to true. showTimelineApproval below does
     * the same with TimelineInjector.
     */
    @Override
    public void clearFields() {
        DialogFragment fragment = new VisitHistoryInjector();
        Bundle bundle = new Bundle();
        bundle.putBoolean("approve_mode", true);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    @Override
    public void showTimelineApproval() {
        DialogFragment fragment = new TimelineInjector();
        Bundle bundle = new Bundle();
        bundle.putBoolean("approve_mode", true);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    /**
     * Performs only a back navigation through goBack, so its effect depends on the host's back
     * handling.
     */
    @Override
    public void showChangeSuccess() {
        Timber.i("Navigate back from the edited persons");
        goBack();
    }

    @Override
    public void finishView() {
        Timber.i("Navigate out, finishView()");
        host.finish();
    }

    @Override
    public void goBack() {
        Timber.i("Navigate up, goBack()");
        host.onBackPressed();
    }

    /**
     * Shows nothing when the host is finishing or already destroyed. In that case the dismiss
     * listener is never called, so a caller waiting on it gets no notification.
     */
    @Override
    public void showDialog(int title, int message, DialogInterface.OnDismissListener listener) {
        Timber.i("Navigate to Alert Dialog");
        if (!host.isFinishing() && !host.isDestroyed()) {
            AppUtils.showAlertDialog(host, title, message, listener);
        }
    }

    /**
     * A non-null, non-empty message goes into a scrolling dialog with the resolved title and an OK
     * button that has no listener. A null or empty message shows the errorMessage resource as an
     * info banner instead.
     */
    @Override
    public void showMessage(int title, String message, int errorMessage) {
        Timber.i("Navigate to Alert");
        if (!TextUtils.isEmpty(message)) {
            DialogBuilder dialogBuilder = new DialogBuilder(host);
            dialogBuilder.setTitle(dialogBuilder.context.getString(title));
            dialogBuilder.messageView.setText(message);
            dialogBuilder.messageScroll.setVisibility(View.VISIBLE);
            dialogBuilder.setCancelButton(R.string.ok, null);
            dialogBuilder.show();
        } else {
            host.showInfoBanner(errorMessage);
        }
    }

    /**
     * Starts LockActivity without animation, passing the string under "person_id". This builds the
     * same intent as the non-LockActivity branch of showUsername.
     */
    @Override
    public void showError(String message) {
        Timber.i("Navigate to Lock Activity %s", message);
        Intent intent = new Intent(host, LockActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("person_id", message);
        host.startActivity(intent);
    }

    @Override
    public void showCode(String messageId) {
        Timber.i("Navigating to Message with ID %s", messageId);
        DialogFragment fragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message_id", messageId);
        fragment.setArguments(bundle);
        host.showDialogFragment(fragment);
    }

    /**
     * Inside LockActivity, LockInstallerFragment is shown in the existing activity instead of
     * starting a second LockActivity. From any other host, LockActivity is started with the id as
     * an extra.
     */
    @Override
    public void showUsername(String AlarmId) {
        if (host instanceof LockActivity) {
            Timber.i("Navigate to Lock Settings by Fragment %s", AlarmId);
            DialogFragment fragment = new LockInstallerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("person_id", AlarmId);
            fragment.setArguments(bundle);
            host.showFragment(fragment);
        } else {
            Timber.i("Navigate to Lock Settings by Activity %s", AlarmId);
            Intent intent = new Intent(host, LockActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("person_id", AlarmId);
            host.startActivity(intent);
        }
    }

    @Override
    public void showProgress() {
        Timber.i("Navigate to Tag Reader");
        host.showDialogFragment(new TagReaderFragment());
    }

    /**
     * Order matters here: the back stack is popped, then the settings store is cleared, then the
     * current fragment is replaced with LoginFragment. FragmentManager.popBackStack is
     * asynchronous, so the pop is only queued when the store is cleared.
     */
    @Override
    public void hideProgress() {
        Timber.i("Navigate to Login");
        host.getFragmentManager().popBackStack();
        host.getSettingsStore().clear();
        host.replaceFragment(new LoginFragment());
    }

    /**
     * Opens patient details with approve_mode set to false. showEmail below does the same for a
     * colleague under ARG_COLLEAGUE_ID.
     */
    @Override
    public void showTitle(String Id) {
        DialogFragment fragment = new PatientDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_PATIENT_ID", Id);
        bundle.putBoolean("approve_mode", false);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    @Override
    public void showEmail(String Id) {
        DialogFragment fragment = new ColleagueDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("approve_mode", false);
        bundle.putString("ARG_COLLEAGUE_ID", Id);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    /**
     * Unlike most screens here, WorkShiftFragment is pushed through showFragmentOnBackStack under
     * the tag "LssWorkShiftFragment". It carries the shift id and the auto_start_stop flag.
     */
    @Override
    public void setEnabledOption(String Id,boolean autoStartStop) {
        Timber.i("Navigate to ongoing lss %s", Id);
        DialogFragment fragment = new WorkShiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("shift_id", Id);
        bundle.putBoolean("auto_start_stop", autoStartStop);
        fragment.setArguments(bundle);
        host.showFragmentOnBackStack(fragment, "LssWorkShiftFragment");
    }
    /**
     * The two branches store the same data under different keys. Inside AlarmActivity the fragment
     * gets "alarm_id" and "end_activity". Otherwise the activity gets a one-element "alarm_ids"
     * array, "finish_activity" and a disabled drawer.
     */
    @Override
    public void setChecked(String Id, boolean endActivity){
        Timber.i("Navigate to Alarm %s", Id);
        if(host instanceof AlarmActivity){
            DialogFragment fragment = new AlarmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("alarm_id", Id);
            bundle.putBoolean("end_activity", endActivity);
            fragment.setArguments(bundle);
            host.showFragment(fragment);

        } else {
            Intent intent = new Intent(host, AlarmActivity.class);
            intent.putExtra("disable_drawer", true);
            intent.putExtra("alarm_ids", new String[] { Id });
            intent.putExtra("finish_activity", endActivity);
            host.startActivity(intent);
        }
    }

    @Override
    public void showParameters(int titleResId, List<Parameter> parameters, ParameterListener listener) {
        AppUtils.showParameterDialog(host, titleResId, parameters, listener);
    }

    @Override
    public void showNote(String Id) {
        Timber.i("Navigate to Personnel Activity %s", Id);
        DialogFragment fragment = new PersonnelActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ACT_ID", Id);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    /**
     * Removes every character other than '+' and digits before building the tel: URI, so "+46
     * (0)8-123 45" dials "+460812345". ACTION_CALL places the call directly, and Android throws
     * SecurityException without the CALL_PHONE permission. NEW_TASK is added to the intent flags.
     */
    @Override
    public void selectItem(String s) {
        Timber.i("Navigate to call activity %s", s);
        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s.replaceAll("[^+0-9]", "")));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(i);
    }

    /**
     * The fragment's arguments are built by PersonInfoFragment.newInstance rather than by a Bundle
     * here.
     */
    @Override
    public void showPhone(String PersonId) {
        Timber.i("Navigate to Person %s", PersonId);
        host.showFragment(PersonInfoFragment.newInstance(PersonId));
    }

    /**
     * TeltaLorFragment, VisitFragment and ServiceSelectionFragment below each receive the visit id
     * under the same "visit_id" key.
     */
    @Override
    public void showServer(String visitId) {
        Timber.i("Navigate to Person Selection %s", visitId);
        DialogFragment fragment = new TeltaLorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visit_id", visitId);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    @Override
    public void showAddress(String VisitId) {
        DialogFragment fragment = new VisitFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visit_id", VisitId);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    @Override
    public void showPassword(String VisitId) {
        Timber.i("Navigate to service selection %s", VisitId);
        DialogFragment fragment = new ServiceSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visit_id", VisitId);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    /**
     * The Bluetooth address, description and person id go under the "bt_" keys.
     */
    @Override
    public void showTimes(String Address, String Name, String AlarmId) {
        Timber.i("Navigate to LockSettings for personid %s", AlarmId);
        DialogFragment fragment = new LockSettingsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bt_addr", Address);
        bundle.putString("bt_descr", Name);
        bundle.putString("bt_personid", AlarmId);
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    /**
     * Shown as a dialog fragment, with the id under "person_id", the same key used by
     * RelayRecordFragment and the keychain screens.
     */
    @Override
    public void showName(String Id) {
        Timber.i("Navigate to Relay playback %s", Id);
        DialogFragment fragment = new RelayPlaybackDialog();
        Bundle bundle = new Bundle();
        bundle.putString("person_id", Id);
        fragment.setArguments(bundle);
        host.showDialogFragment(fragment);
    }

    /**
     * The holder is not put into the Bundle. Each call overwrites the single static reference, so
     * only the most recently passed holder is stored there.
     */
    @Override
    public void showAlarmState(String Id, PresenterHolder holder) {
        Timber.i("Navigate to Relay record %s", Id);
        DialogFragment fragment = new RelayRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("person_id", Id);
        fragment.setArguments(bundle);
        // The record fragment picks up its presenter holder from a static field
        RelayRecordFragment.sharedState = holder;
        host.showDialogFragment(fragment);
    }

    /**
     * The colleague id goes under the upper-case key "COLLEAGUE_ID", which differs from the
     * ARG_COLLEAGUE_ID key used by showEmail.
     */
    @Override
    public void showHint(String colleagueId) {
        Timber.i("Navigate to Chat List for %s", colleagueId);
        Bundle bundle = new Bundle();
        bundle.putString("COLLEAGUE_ID", colleagueId);
        DialogFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }

    /**
     * Records in the settings store that login settings were shown right after showFragment is
     * called for them.
     */
    @Override
    public void showEmpty() {
        Timber.i("Navigate to Login Settings");
        host.showFragment(new LoginSettingsFragment());

        host.getSettingsStore().setLoginSettingsShown();
    }

    /**
     * Yes is the primary button and No the secondary, and both wrap the same YesNoListener. The
     * shared CancelDialogListener.INSTANCE cancel button is added only when enableCancel is true.
     * The dialog is already showing when the builder is returned.
     */
    @Override
    public DialogBuilder createAlarmDialog(int title, int message, boolean enableCancel, YesNoListener yesNoListener) {
        Timber.i("Show Yes No Dialog with Title: %s", host.getString(title));
        DialogBuilder dialogBuilder = new DialogBuilder(host);
        dialogBuilder.setTitle(dialogBuilder.context.getString(title));
        dialogBuilder.setMessage(dialogBuilder.context.getString(message));
        dialogBuilder.setSecondaryButton(R.string.no, new NoClickListener(yesNoListener));
        dialogBuilder.setPrimaryButton(R.string.yes, new YesClickListener(yesNoListener));
        if (enableCancel) {
            dialogBuilder.setCancelButton(R.string.cancel, CancelDialogListener.INSTANCE);
        }
        dialogBuilder.show();
        return dialogBuilder;
    }

    /**
     * Builds a ReasonDialog from the given items and callback and shows it at once.
     */
    @Override
    public void showDeviceList(List<ParameterItem> alarms, ReasonDialog.Callback handler) {
        Timber.i("Navigate to Alarm Reason");
        new ReasonDialog(host, alarms, handler).show();
    }

    /**
     * A positive daysLeft is formatted into the message, so 3 fills will_expire_soon_contain with
     * 3, while 0 or a negative value uses the expires-during-day text. Cancel runs navigateHome,
     * which also starts the SIP connection, and the primary button passes this navigator to
     * ChangePasswordClickListener.
     */
    @Override
    public void showStatus(int daysLeft) {
        DialogBuilder dialogBuilder = new DialogBuilder(host);
        dialogBuilder.setTitleRes(R.string.password_will_expire_title);
        if (daysLeft > 0) {
            dialogBuilder.setMessage(dialogBuilder.context.getString(R.string.will_expire_soon_contain, daysLeft));
        } else {
            dialogBuilder.setMessageRes(R.string.password_expires_during_day);
        }

        dialogBuilder.setCancelButton(R.string.cancel, this::navigateHome);
        dialogBuilder.setPrimaryButton(R.string.change_password, new ChangePasswordClickListener(this));


        dialogBuilder.show();
    }

    @Override
    public void showMessageText(String messageText) {
        Timber.i("Navigate to Register RFID dialog %s", messageText);
        DialogFragment fragment = new RfidRegistrationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("person_id", messageText);
        fragment.setArguments(bundle);
        host.showDialogFragment(fragment);
    }

    @Override
    public void showSuccess() {
        Timber.i("Navigating to Messages");
        host.showFragment(new MessageListFragment());
    }

    /**
     * Given "Main St", "5" and "Springfield", this builds "Main St, 5 Springfield", URI-encodes it
     * into a geo query at zoom 17, and starts the viewer only if queryIntentActivities finds a
     * handler. A null number or city is formatted as "null", and a null or empty street shows the
     * no_address banner.
     */
    @Override
    public void showCredentials(String street, String streetNumber, String city) {
        Timber.i("Navigate to show map in google maps");
        if(!TextUtils.isEmpty(street)) {
            String address = String.format("%s, %s %s", street, streetNumber, city);
            Uri location = Uri.parse("geo:0,0?q=" + Uri.encode(address) + "&z=17");
            Intent intent = new Intent(Intent.ACTION_VIEW, location);
            PackageManager pm = host.getPackageManager();
            List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            boolean hasActivity = apps.size() > 0;
            if (hasActivity) {
                host.startActivity(intent);
            } else {
                Timber.d("No activity to handle map intent");
                host.showErrorBanner(R.string.no_app_for_maps);
            }
        } else {
            host.showInfoBanner(R.string.no_address);
        }
    }

    /**
     * The log line dereferences lockInfo, so a null argument throws NullPointerException. When
     * upgradeLockAddress returns null, nothing is shown. Otherwise the update button passes the
     * host and that address to DeviceDialogClickListener.
     */
    @Override
    public void showLockInfo(LockInfo lockInfo) {
        Timber.i("Navigate to Lock Upgrade %s", lockInfo.getSerialNumber());
        String address = lockInfo.upgradeLockAddress();
        if (address != null) {
            DialogBuilder dialogBuilder = new DialogBuilder(host);
            dialogBuilder.setTitleRes(R.string.upgrade_title);
            dialogBuilder.setMessageRes(R.string.upgrade_message);
            dialogBuilder.setCancelButton(R.string.cancel, null);
            dialogBuilder.setPrimaryButton(R.string.update_lock, new DeviceDialogClickListener(host, address));
            dialogBuilder.show();
        }
    }

    /**
     * Builds a VisitNameDialog from the parameters, lock serial number and callback, and shows it
     * immediately.
     */
    @Override
    public void showLockParameters(String lockSerialNumber, List<Parameter> parameters, VisitNameDialog.VisitNameDialogCallback visitNameDialogCallback) {
        Timber.i("Navigate to visit name dialog");
        VisitNameDialog visitNameDialog = new VisitNameDialog(host, parameters, lockSerialNumber, visitNameDialogCallback);
        visitNameDialog.show();
    }
}
