/*
 * Base activity that wires its collaborators from the application component in onCreate, then
 * hosts a single fragment container, banners and one progress dialog for its subclasses. On the
 * first onResume after creation it checks a fixed permission list and, if any permission is
 * missing, starts a chain of permission steps. NFC foreground dispatch is on only between onResume
 * and onPause. Tags then arrive through onNewIntent and go to whichever listener setTagListener
 * last installed. Managed configuration is applied on each onStart, and again whenever
 * restrictions change while the activity is started.
 */
package app.activity.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EmptyStackException;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.telemetry.AnalyticsTracker;
import app.alarm.LocationSettingsRequester;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm2.AlarmPlayer;
import app.alarm2.RingtoneInstaller;
import app.session.SessionUserPrefs;
import app.navigation.SettingsView;
import app.alarm3.AlarmNotifier;
import app.di.visit.ProviderMarker;
import app.di.visit.VisitModule;
import app.di.appcomponent.SystemModuleMarker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.AttachmentContext;
import app.presenter.camera.BaseView;
import app.presenter.camera.BaseDialogFragment;
import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;
import app.renvedor.FinishOnClickListener;
import app.renvedor.FinishOnDismissListener;
import app.ui.feedback.PersonMatcher;
import app.dialog.DialogBuilder;
import app.dialog.ToastHelper;
import app.util.AppUtils;
import support.logging.core.Logger2;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Base for the app's activities. It holds the shared handling of permissions, NFC tags, progress dialogs
 * and managed configuration.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView, AttachmentContext {
    /**
     * Permissions whose absence makes onResume start the permission chain; RECORD_AUDIO is
     * requested in that chain but is not listed here, so it alone never triggers it.
     */
    public static List<String> requiredPermissions;
    /**
     * True only below Android Q, where the storage permission is in the list; onResume then adds
     * the storage step to the chain.
     */
    public static boolean legacyStoragePermission;

    static {
        requiredPermissions = new ArrayList<>(Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            legacyStoragePermission = true;
        }
    }

    public SystemModuleMarker appComponent;
    public ProviderMarker activityComponent;

    public DataManager dataManager;

    public SessionUserPrefs sessionPrefs;

    public ToastHelper bannerView;

    public ModuleAccessChecker settingsStore;

    public FeatureSettings featureFlags;

    public SettingsView sipService;

    public AnalyticsTracker appState;

    public AlarmPlayer callNotifier;

    public LocationSettingsRequester permissionHandler;

    public RingtoneInstaller navigator;

    public AlarmNotifier phoneListener;
    /**
     * Built in onStart to relaunch this same class as single-top, so a scanned tag reaches
     * onNewIntent instead of starting a new instance.
     */
    public PendingIntent nfcPendingIntent;
    public NfcAdapter nfcAdapter;
    /**
     * True between onResume and onPause; showCancellableDialog creates a new dialog only while
     * this is true.
     */
    public boolean resumed;
    /**
     * Receiver of scanned tags; it is this activity unless a context has replaced it, so it is
     * never null after onCreate.
     */
    public AttachmentContext tagListener;
    /**
     * The one progress dialog this activity shows; set to null by closeView so the next status
     * call builds a fresh one.
     */
    public ProgressDialog progressDialog;
    /**
     * Non-null only between onStart and onStop, which lets onStop unregister exactly once.
     */
    public BroadcastReceiver restrictionsReceiver;
    /**
     * Set in onCreate and cleared in the first onResume, so permissions are checked once per
     * activity instance, even when a request could not be started.
     */
    public boolean permissionCheckPending;

    /**
     * Returns the top of the stack, or null when it is empty, so the caller can pass "no further
     * step" without checking size first.
     */
    public static PermissionCallback popOrNull(Stack<PermissionCallback> stack) {
        try {
            return stack.pop();
        } catch (EmptyStackException e) {
            return null;
        }
    }

    /**
     * The REST token of the stored session; null when nobody is logged in.
     */
    public static String getSessionToken() {
        return ((AppComponentImpl) TESApp.appComponent).getDataStore().getRestAuthenticationToken();
    }

    /**
     * The personnel id of the stored session's user; empty when nobody is logged in.
     */
    public static String getSessionUserId() {
        return ((AppComponentImpl) TESApp.appComponent).getDataStore().getPersonnelId();
    }

    /**
     * The stored session, which the navigator clears before the login screen.
     */
    public SessionUserPrefs getSettingsStore() {
        return sessionPrefs;
    }

    @Override
    public void showMessage(int dialogMessageResource, int dialogButtonResource) {
        AppUtils.showAlertDialog(this, dialogMessageResource, dialogButtonResource, null);
    }

    @Override
    public void showDismissableDialog(int dialogMessageResource, int dialogButtonResource, DialogInterface.OnDismissListener onDismissListener) {
        AppUtils.showAlertDialog(this, dialogMessageResource, dialogButtonResource, onDismissListener);
    }

    @Override
    public ProviderMarker getPresenter() {
        return activityComponent;
    }

    @Override
    public void hideProgress() {
        handleNfcIntent(getIntent());
    }

    @Override
    public void setTagListener(AttachmentContext listener) {
        tagListener = listener;
    }

    @Override
    public void showStatus(int resId) {
        showCancellableDialog(resId, false, null);
    }

    @Override
    public void showCancellableDialog(int resId, boolean cancellable, DialogInterface.OnCancelListener onCancelListener) {

        // The resource text always gets ".." appended, e.g. a "Saving" string is shown as
        // "Saving..".
        String message = getString(resId) + "..";

        // A new dialog is made only while resumed and when none is showing. When paused with no
        // dialog, the call does nothing and the cancel listener is dropped. Otherwise the existing
        // dialog, showing or not, gets the new text and cancellability.
        if (resumed && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = ProgressDialog.show(this, "", message, false, cancellable);
            // The screen stays on while the dialog is shown.
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (progressDialog == null) {
            return;
        } else {
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancellable);
        }

        if (onCancelListener != null) {
            progressDialog.setOnCancelListener(onCancelListener);
        }
    }

    @Override
    public void closeView() {
        // A dialog that exists but is not showing is kept, and the next showCancellableDialog
        // reuses it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void releaseTagListener(AttachmentContext listener) {
        // The listener is reset only if the caller is still the current one, so a listener
        // registered later is not overwritten.
        if (tagListener == listener) {
            tagListener = this;
        }
    }

    public void clearSecureFlags() {
        // Undoes addSecureFlags flag by flag; FLAG_SECURE set in onCreate is not touched.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public void showErrorBanner(int stringId) {
        // Error and success banners use white text from the pjsua2 resources; the info banner uses
        // black text.
        bannerView.showToast(bannerView.context.getString(stringId), R.drawable.rounded_corner_red_bg,
                org.pjsip.pjsua2.R.color.white);
    }

    public void showInfoBanner(int stringId) {
        bannerView.showToast(bannerView.context.getString(stringId), R.drawable.rounded_corner_blue_bg,
                R.color.black);
    }

    public void addSecureFlags() {
        // Lets the window turn the screen on, keep it on, show above the lock screen and dismiss
        // the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    public void handleUnresolvedIntent(Intent intent) {
        Logger2.warn("Unresolved intent: %s", intent);
    }

    public void handleNfcIntent(Intent intent) {
        // Both values may be null; the data-string token is checked first and wins over the tag id
        // when both are present.
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        String dataString = intent.getDataString();

        String yubicoToken = null;

        // A 44 character token at the end of the data string is handled as a Yubico tag
        if (dataString != null && dataString.length() >= 44) {
            Pattern pattern = Pattern.compile("^.*([a-zA-Z0-9!]{44})$");
            Matcher matcher = pattern.matcher(dataString);

            if (matcher.matches()) {
                yubicoToken = matcher.group(1);
            }
        }

        if (yubicoToken != null) {
            tagListener.onYubicoToken(yubicoToken);
        } else if (tag != null) {
            byte[] tagId = tag.getId();
            char[] hexChars = new char[tagId.length * 2];
            for (int i = 0; i < tagId.length; i++) {
                // Masking with 0xff turns the signed byte into 0..255, so the shifts below give
                // indexes 0..15 and never a negative one.
                int value = tagId[i] & 0xff;
                hexChars[i * 2] = PersonMatcher.hexDigits[value >>> 4];
                hexChars[i * 2 + 1] = PersonMatcher.hexDigits[value & 0x0f];
            }
            // Each id byte becomes two characters, high nibble first, then a fixed six-character
            // suffix is appended; a 4-byte id gives 8 + 6 = 14 characters.
            tagListener.onTagScanned(new String(hexChars) + "000225");
        }
    }

    public BaseActivity getNavigation() {
        return this;
    }

    /**
     * Redraws the toolbar once a screen on top has closed.
     */
    public void update() {
        invalidateOptionsMenu();
    }

    public void replaceFragment(Fragment fragment) {
        // Replaces the container content without a back stack entry, so Back cannot return to the
        // previous fragment.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commit();
    }

    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void showDialogFragment(DialogFragment dialogFragment) {
        // The fragment is removed and the removal executed at once, so show() is not given a
        // fragment that is still added; the class's toString serves as the tag.
        getFragmentManager().beginTransaction().remove(dialogFragment).commit();
        getFragmentManager().executePendingTransactions();
        dialogFragment.show(getFragmentManager(), dialogFragment.getClass().toString());
    }

    public void showFragment(Fragment fragment) {
        // The back stack entry is named by the class's toString, e.g. "class x.y.ListFragment".
        showFragmentOnBackStack(fragment, fragment.getClass().toString());
    }

    public void showFragmentOnBackStack(Fragment fragment, String tag) {
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .addToBackStack(tag)
                .commit();
    }

    public void showSuccessBanner(int stringId) {
        bannerView.showToast(bannerView.context.getString(stringId), R.drawable.rounded_corner_green_bg,
                org.pjsip.pjsua2.R.color.white);
    }

    @Override
    public void onYubicoToken(String yubicoToken) {
        Logger2.info("Yubico tag scanned %s ", yubicoToken);
    }

    public final void applyManagedConfiguration() {
        RestrictionsManager restrictionsManager = (RestrictionsManager) getSystemService(Context.RESTRICTIONS_SERVICE);

        // An empty bundle means no managed configuration, and the stored settings are left
        // unchanged.
        Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();
        if (!appRestrictions.isEmpty()) {
            ApplicationSettings applicationSettings = ((AppComponentImpl) appComponent).applicationSettings();
            // Each key that is absent falls back to the value already stored, so a partial
            // configuration changes only the keys it contains.
            String primaryAddress =
                    appRestrictions.getString("PRIMARY_ADDRESS",
                                              applicationSettings.getPrimaryAddress());
            int primaryPort = appRestrictions.getInt("PRIMARY_PORT",
                                                     applicationSettings.getPrimaryPort());
            String primaryTransportStr = appRestrictions.getString("PRIMARY_TRANSPORT",
                                                                   applicationSettings.getPrimaryTransport().toString());

            String secondaryAddress =
                    appRestrictions.getString("SECONDARY_ADDRESS",
                                              applicationSettings.getSecondaryAddress());
            int secondaryPort = appRestrictions.getInt("SECONDARY_PORT",
                                                       applicationSettings.getSecondaryPort());
            String secondaryTransportStr = appRestrictions.getString("SECONDARY_TRANSPORT",
                                                                     applicationSettings.getSecondaryTransport().toString());

            String phoneNumber = appRestrictions.getString("PHONE_NUMBER",
                                                           applicationSettings.getPhoneNumber());
            String phoneName = appRestrictions.getString("PHONE_NAME",
                                                         applicationSettings.getPhoneName());

            String sipServerAddress = appRestrictions.getString("SIP_SERVER_ADDRESS",
                                                                applicationSettings.getSipServerAddress());
            String sipPassword = appRestrictions.getString("SIP_PASSWORD",
                                                           applicationSettings.getSipPassword());

            // Unlike the other keys, these have no stored fallback: Bundle.getBoolean returns
            // false when the key is absent.
            boolean sipUseTcp = appRestrictions.getBoolean("SIP_USE_TCP");
            boolean sipUseSipInfo = appRestrictions.getBoolean("SIP_USE_SIP_INFO");

            Connection.Transport primaryTransport = Connection.Transport.DEFAULT;
            try {
                // A missing key whose stored transport is null, or a value whose upper-case form
                // is not an enum constant name, throws; the catch leaves DEFAULT in place.
                primaryTransport = Connection.Transport.valueOf(primaryTransportStr.toUpperCase());
            } catch (Exception e) {
                Logger2.error("Error in parsing/empty primary transport");
            }

            Connection.Transport secondaryTransport = Connection.Transport.DEFAULT;
            try {
                secondaryTransport = Connection.Transport.valueOf(secondaryTransportStr.toUpperCase());
            } catch (Exception e) {
                Logger2.error("Error in parsing/empty secondary transport");
            }

            // All twelve values are written in one call, including those that only echo the stored
            // ones.
            applicationSettings.setConnectionSettings(phoneName, phoneNumber, primaryAddress,
                                                           primaryPort, primaryTransport,
                                                           secondaryAddress, secondaryPort,
                                                           secondaryTransport, sipServerAddress,
                                                           sipPassword, sipUseTcp, sipUseSipInfo);
        }
    }

    @Override
    public void onTagScanned(String tagId) {
        Logger2.info("NFC tag scanned %s ", tagId);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK and CANCELED reach the permission handler as granted or not granted; any other
        // result code is ignored.
        switch (resultCode) {
            case RESULT_OK:
                permissionHandler.finishRequest(requestCode, true);
                break;
            case RESULT_CANCELED:
                permissionHandler.finishRequest(requestCode, false);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment in the container is told through onReady before the back stack is popped.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BaseDialogFragment) {
            ((BaseDialogFragment) fragment).onReady();
        } else if (fragment instanceof app.presenter.camera.BaseFragment) {
            ((app.presenter.camera.BaseFragment<?, ?>) fragment).onReady();
        }
        // When the back stack is empty, Back closes the activity.
        if (!getFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependencies are fetched before anything else, because the feature check below and the
        // later lifecycle methods use them.
        appComponent = TESApp.appComponent;

        AppComponentImpl appComponentImpl = (AppComponentImpl) appComponent;
        AppComponentImpl.ActivityComponentImpl activityComponentImpl =
                appComponentImpl.new ActivityComponentImpl(new VisitModule(this));
        activityComponent = activityComponentImpl;

        dataManager = appComponentImpl.dataManagerProvider.get();
        sessionPrefs = appComponentImpl.sessionUserPrefsProvider.get();
        bannerView = appComponentImpl.toastHelperProvider.get();
        settingsStore = appComponentImpl.moduleAccessCheckerProvider.get();
        featureFlags = appComponentImpl.featureSettingsProvider.get();
        sipService = activityComponentImpl.settingsViewProvider.get();
        appState = appComponentImpl.lockOperationProvider.get();
        callNotifier = appComponentImpl.alarmPlayerProvider.get();
        permissionHandler = activityComponentImpl.locationSettingsRequesterProvider.get();
        navigator = appComponentImpl.ringtoneInstaller();
        phoneListener = appComponentImpl.alarmNotifierProvider.get();

        if (!featureFlags.isDm80FeatureEnabled(Dm80Feature.EnableAppScreenshots)) {
            // Screenshots and screen recording stay blocked unless the feature enables them.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        lockPortrait();

        // This layout provides R.id.fragment_container, which every fragment method here and
        // onBackPressed depend on.
        setContentView(R.layout.fragment_container);

        // This activity is the default tag listener until a context replaces it through
        // setTagListener.
        tagListener = this;

        setupActionBar();

        permissionCheckPending = true;

        // Registers the phone state listener from here only when the notifier reports it is not
        // yet registered.
        if (!phoneListener.phoneListenersRegistered) {
            Logger2.warn("Phone listeners not registered, attempting to register them.");
            phoneListener.registerPhoneStateListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.verbose("%s destroyed", this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger2.debug("Discovered intent: %s", intent);

        // The three NFC discovery actions go to tag handling; any other action, or none, is only
        // logged.
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case NfcAdapter.ACTION_NDEF_DISCOVERED:
                case NfcAdapter.ACTION_TAG_DISCOVERED:
                case NfcAdapter.ACTION_TECH_DISCOVERED:
                    handleNfcIntent(intent);
                    break;
                default:
                    handleUnresolvedIntent(intent);
            }
        } else {
            handleUnresolvedIntent(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;

        // Dispatch enabled in onResume must be disabled before the activity leaves the foreground;
        // adapter is null on devices without NFC.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }

        callNotifier.inApp = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code links this result to the action stored when the request was made.
        PermissionDelegate.PendingAction request = PermissionDelegate.INSTANCE.getPostActions().get(requestCode);

        if (request == null) {
            Logger2.debug("Received permission result for code " + requestCode
                    + ", which did not have any post-permission action to perform.");
            // With no stored action, the asked permissions are only dropped from the pending set,
            // so they can be requested again.
            PermissionDelegate.INSTANCE.getPendingPermissions().removeAll(new LinkedHashSet<>(Arrays.asList(permissions)));
        } else {
            Set<String> missingPermissions = new HashSet<>();
            // Collects every permission not granted; the stored action runs only when none is
            // missing.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                Logger2.debug("Grant result for " + permission + ": " + grantResults[i]);
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }

            if (missingPermissions.isEmpty()) {
                Logger2.verbose("Performing post permission action for code " + requestCode);
                request.getToDo().run();
            } else {
                Logger2.error("Not all permissions granted for request code " + requestCode + ". Asked for "
                        + request.getPermission() + ". Missing permissions: " + missingPermissions + ".");
                // On denial the pending entry is cleared, and when explainFirst is set a dialog
                // closes the activity whether it is confirmed or dismissed.
                PermissionDelegate.INSTANCE.getPendingPermissions().removeAll(request.getPermission());
                if (request.getExplainFirst()) {
                    DialogBuilder dialogBuilder = new DialogBuilder(this);
                    dialogBuilder.setTitleRes(R.string.permissions_denied);
                    dialogBuilder.setMessage(dialogBuilder.context.getString(R.string.missing_important_permissions));
                    dialogBuilder.setPrimaryButton(R.string.exit, new FinishOnClickListener(this));
                    dialogBuilder.dismissListener = new FinishOnDismissListener(this);
                    dialogBuilder.show();
                }
            }

            // The stored action is removed whether or not it ran, so a later result with the same
            // code takes the no-action branch.
            PermissionDelegate.INSTANCE.getPostActions().remove(requestCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The extra is removed after one check, so the error dialog appears only on the first
        // resume of a relaunched activity.
        if (getIntent().hasExtra("intent_restarted")) {
            if (getIntent().getBooleanExtra("intent_restarted", false)) {
                AppUtils.showAlertDialog(this, R.string.whoops, R.string.error_occured,
                                         null);
            }

            getIntent().removeExtra("intent_restarted");
        }

        if (permissionCheckPending) {
            List<String> permissions = requiredPermissions;
            boolean hasAllPermissions = true;
            for (String permission : permissions) {
                // One missing permission is enough to start the chain; the loop stops at the first
                // one.
                if (!PermissionDelegate.hasPermission(this, permission)) {
                    hasAllPermissions = false;
                    break;
                }
            }
            if (!hasAllPermissions) {
                Stack<PermissionCallback> steps = new Stack<>();

                // The stack receives, in order, storage (below Q), alarm (Android S and up),
                // notification (Tiramisu and up) and telephony. On Tiramisu, after the telephony
                // step is popped, notification is on top and alarm is under it.
                if (legacyStoragePermission) {
                    steps.add(new StoragePermissionAction(this));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android S needs SCHEDULE_EXACT_ALARM; from Tiramisu USE_EXACT_ALARM is also
                    // listed.
                    List<String> alarmRequired = new ArrayList<>();
                    alarmRequired.add(Manifest.permission.SCHEDULE_EXACT_ALARM);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        alarmRequired.add(Manifest.permission.USE_EXACT_ALARM);
                    }

                    steps.add(new AlarmPermissionAction(this, steps, alarmRequired));
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    steps.add(new NotificationPermissionAction(this, steps));
                }

                // Steps run in the reverse of the order they are added. popOrNull takes
                // TelephonyPermissionAction (added last) as the callback for the audio request. The
                // other steps stay on the shared stack that is handed to each step.
                steps.add(new TelephonyPermissionAction(this, steps));

                // If a request is already running, the exception is only logged; the flag below is
                // still cleared, so this resume does not retry.
                try {
                    PermissionDelegate.requestPermissionsIfNeeded(this, R.string.pjsip_microphone_permission_explanation,
                            popOrNull(steps), Manifest.permission.RECORD_AUDIO);
                } catch (AlreadyRequestingPermissionException e) {
                    Logger2.warn("Already requesting record audio permission");
                }
            }

            permissionCheckPending = false;
        }

        // Set after the permission chain starts and before NFC dispatch, so status dialogs can be
        // created from here until onPause.
        resumed = true;

        if (nfcAdapter != null) {
            // Null filters and tech lists send any tag to this activity while it is in the
            // foreground.
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
        }
        // Flags that the app is in the foreground and cancels notification id 92 through
        // callNotifier's notification manager.
        callNotifier.inApp = true;
        callNotifier.notificationHelper.notificationManager.cancel(92);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Null on devices without NFC; onResume and onPause then skip dispatch.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // From Android S a mutability flag must be given, and dispatch needs a mutable intent to
        // add the tag extras.
        nfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);

        // Applied once at start because restriction changes made while stopped are not received.
        applyManagedConfiguration();

        restrictionsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                applyManagedConfiguration();
            }
        };

        IntentFilter restrictionsFilter =
                new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED);

        // Registered in every onStart and unregistered in onStop, so changes are applied only
        // while the activity is started.
        registerReceiver(restrictionsReceiver, restrictionsFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(restrictionsReceiver != null){
            unregisterReceiver(restrictionsReceiver);
            restrictionsReceiver = null;
        }
    }

    @Override
    public void release() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // With no focused view a null token is passed, and the hide request may then have no
        // effect.
        imm.hideSoftInputFromWindow((getCurrentFocus() == null ? null : getCurrentFocus().getWindowToken()),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
