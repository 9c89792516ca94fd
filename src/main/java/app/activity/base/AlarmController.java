/*
 * Abstract activity base for screens that show alarm and message counts, react to beacon alarms
 * and track SIP calls. onCreate pulls its services from the activity component, registers a
 * call-state listener and, when Staff security or Assistance is enabled, requests Bluetooth or
 * location permission. Each session resume binds BeaconService and subscribes to unhandled alarms.
 * Each pause stops scanning, dismisses the beacon popup, cancels posted runnables, unbinds and
 * disposes both subscriptions. onCreateOptionsMenu stores the toolbar items and badge views, and
 * onPrepareOptionsMenu sets their visibility and overlay icons from those stored items.
 */
package app.activity.base;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pjsip.pjsua2.Call;

import java.util.List;

import app.renvedor.PermissionDelegate;
import app.alarm.FeatureSettings;
import app.alarm.LocationSettingsRequester;
import app.lock.ble.LockManager;
import app.prefs.PreferencesStore;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.RefreshListener;
import app.keychain.KeychainSearchFragment;
import app.sync.ConnectionStatusHandler;
import app.util.AppUtils;
import app.dialog.DialogBuilder;
import io.realm.OrderedRealmCollection;
import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException;
import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.domain.Dm80Feature;
import sip.client.SipClientManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import timber.log.Timber;

/**
 *
 * Base class for all activities that reacts to alarms or bluetooth-beacons.
 */
public abstract class AlarmController extends LockableActivity implements RefreshListener {
  /**
   * When true, onPrepareOptionsMenu hides the lock search item as if the device had no Bluetooth
   * adapter.
   */
  public boolean bluetoothOverride = false;

  /**
   * Comes from the same accessPolicy provider as permissionHandler; refresh() asks it for location
   * settings.
   */
  public LocationSettingsRequester executor;

  /** Latest alarm subscription, which may be unsubscribed and pruned if not active on the screen */
  public Disposable alarmSubscription;

  /** Latest message subscription, which may be unsubscribed and pruned if not active on the screen */
  public Disposable messageSubscription;

  /**
   * View to be updated with correct (supposedly) number of incoming alarms.
   */
  public TextView alarmBadge;

  /**
   * View to be updated with correct (supposedly) number of unread messages.
   */
  public TextView messageBadge;

  /**
   * Looked up in onCreateOptionsMenu; its action view carries the message click listener and
   * badge.
   */
  public MenuItem messageItem;

  /**
   * Created in onCreate and dismissed on session pause if it has been added.
   */
  public KeychainSearchFragment keychainFragment;

  /**
   * Queried in onCreate to decide whether beacon permissions are needed.
   */
  public FeatureSettings features;

  public PreferencesStore store;

  /**
   * Set in onCreateOptionsMenu, so it is null before the menu exists; blinkAlarmIcon and
   * onPrepareOptionsMenu need it set.
   */
  public MenuItem emergencyItem;

  /**
   * Shown only while callActive is true, as applied in onPrepareOptionsMenu.
   */
  public MenuItem dialpadItem;

  /**
   * Given this activity on every session resume and then asked to update the toolbar state.
   */
  public ConnectionStatusHandler presenter;

  /** Whether a call is active via the SIP client. */
  public boolean callActive;

  /** Switches the toolbar icons to their alternative variants. */
  public boolean inOverlay;

  /**
   * Count increased on every blink; the emergency (exclamation mark) icon
   * is red on odd counts.
   */
  public int blinkCounter;

  /** Beacon alarm states. */
  private static final int STOPPED = 1, STARTED = 2, FINISHED = 3;

  /** Current beacon alarm state. */
  public int beaconState = STOPPED;

  /**
   * Makes the lock search item visible regardless of role and module, though a missing Bluetooth
   * adapter or bluetoothOverride still hides it.
   */
  public boolean menuEnabled;

  /**
   * Beacon alarm popup, null when none is shown; each stop path dismisses it and sets it back to
   * null.
   */
  public DialogBuilder popupDialog;

  /**
   * Set when the service connection reports the bind, and cleared on unbind or disconnect;
   * onSessionResumed binds only while it is false.
   */
  public boolean beaconBound;

  /**
   * Null until onServiceConnected and again after onServiceDisconnected.
   */
  public BeaconService beaconService;

  /**
   * welltAlarmRunnable reposts itself on this handler, and onSessionPaused removes both it and
   * finishAlarmRunnable from it.
   */
  public Handler mHandler = new Handler();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    int sdk = Build.VERSION.SDK_INT;
    LockManager lockManager = ((AppComponentImpl) appComponent).lockManagerProvider().get();
    keychainFragment = new KeychainSearchFragment();

    // The activity serves as its own RefreshListener, so a refresh through overlayFragment
    // requests location settings via refresh().
    overlayFragment = this;

    AppComponentImpl.SubComponentImpl activityComponent =
            (AppComponentImpl.SubComponentImpl) this.activityComponent;
    // These superclass fields must be filled before any later callback reads them:
    // LockableActivity's onResume needs sessionPrefs and dataManager, and the menu callbacks need
    // settingsStore and featureFlags.
    dataManager = activityComponent.appComponent().dataManager().get();
    sessionPrefs = activityComponent.appComponent().dataStore().get();
    bannerView = activityComponent.appComponent().preferenceStore().get();
    settingsStore = activityComponent.appComponent().eventBus().get();
    featureFlags = activityComponent.appComponent().userRepository().get();
    sipService = activityComponent.sessionSource().get();
    appState = activityComponent.appComponent().appInfo().get();
    callNotifier = activityComponent.appComponent().pollingService().get();
    permissionHandler = activityComponent.accessPolicy().get();
    navigator = activityComponent.appComponent().createSessionHolder();
    phoneListener = activityComponent.appComponent().pendingQueue().get();
    presenter = activityComponent.appComponent().statusReporter().get();
    // features and featureFlags both come from the userRepository provider.
    features = activityComponent.appComponent().userRepository().get();
    store = activityComponent.appComponent().cacheProvider().get();
    ApplicationSettings settings = activityComponent.appComponent().applicationSettings().get();
    executor = activityComponent.accessPolicy().get();

    // The listener instance is kept in callStateListener so that onDestroy can remove the same
    // object from the client.
    SipClientManager sipClient = TESApp.createSipClient(this);
    callStateListener = new CallStateListener();
    sipClient.listeners.add(callStateListener);

    // The listener only reports later changes, so callActive is seeded from a call already in
    // progress; with an active call at creation, the dialpad item shows at once.
    Call activeCall = TESApp.createSipClient(this).activeCall;
    callActive = activeCall != null && activeCall.isActive();

    Timber.Tree logger = Timber.asTree();
    logger.d("Checking permissions");

    boolean assistance = features.isDm80FeatureEnabled(Dm80Feature.Assistance);
    boolean security = features.isDm80FeatureEnabled(Dm80Feature.StaffSecurity);

    logger.d("Assistance enabled: " + assistance + ", staff security enabled: " + security);

    // Permissions are requested only when at least one of the two features is enabled.
    if (!security && !assistance) {
      logger.d("Neither Staff security or assistance enabled");
    } else {
      logger.d("Staff security and/or assistance");

      // From Android 12 (API S) scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT, with the
      // LocationPermissionRequest handed over as the callback for the next step; older versions
      // ask only for fine location.
      if (sdk >= Build.VERSION_CODES.S) {
        try {
          PermissionDelegate.requestPermissionsIfNeeded(this, R.string.explain_beacons_bluetooth_permission,
                  new LocationPermissionRequest(this, R.string.location_permission_staff_security_and_assistance_and_locks),
                  "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        } catch (AlreadyRequestingPermissionException e) {
          // A request already in progress is logged and skipped, and onCreate carries on.
          Timber
                  .w("Already requesting bluetooth scan permission");
        }
      } else {
        try {
          PermissionDelegate.requestPermissionsSimple(this,
                  R.string.location_permission_staff_security_and_assistance_and_locks,
                  "android.permission.ACCESS_FINE_LOCATION");
        } catch (AlreadyRequestingPermissionException e) {
          Timber
                  .w("Already requesting permission for LOCATION");
        }
      }
    }
  }

  public RefreshListener overlayFragment;

  /** Listener added to the SIP client in onCreate and removed in onDestroy. */
  private CallStateListener callStateListener;

  /**
   * Removes the listener before super.onDestroy; the null check and reset make a repeated call do
   * nothing.
   */
  @Override public void onDestroy() {
    if (callStateListener != null) {
      TESApp.createSipClient(this).listeners.remove(callStateListener);
      callStateListener = null;
    }
    super.onDestroy();
  }

  /**
   * Updates only the flag; the dialpad item follows it the next time onPrepareOptionsMenu runs,
   * since nothing here invalidates the menu.
   */
  public class CallStateListener implements sip.client.CallStateListener {

    @Override public void onCallEnded() {
      callActive = false;
    }

    @Override public void onIncomingCall() {
      callActive = true;
    }

    @Override public void onCallConnected() {
      callActive = true;
    }
  }

  @Override public void refresh() {
    // Passes request code 1 and a SettingChangeListener bound to this activity.
    executor.requestLocationSettings(1, new SettingChangeListener(this));
  }

  /**
   * Redraws the toolbar, whose icons take their alternative variants while a screen holds the
   * overlay.
   */
  public void updateActionBar() {
    invalidateOptionsMenu();
  }

  /** A beacon scan callback of this activity; DismissDialogTask closes the popup through it. */
  public abstract class AlarmCallback implements BeaconService.BeaconScanCallback {
    /**
     * Lets DismissDialogTask reach the outer activity through the callback it is given.
     */
    public final AlarmController activity = AlarmController.this;
  }

  /** Beacon callback that updates the popup once the beacon alarm has been sent. */
  public BeaconService.BeaconScanCallback beaconCallback = new AlarmCallback() {

    /** Hides the cancel button, shows that the alarm has been sent and dismisses the popup after a while. */
    @Override public void onScanStarted() {
      // The popup may already be gone after a pause or cancel, and then nothing is done.
      if (popupDialog != null) {
        popupDialog.cancelButton.setVisibility(View.GONE);
        popupDialog.setMessageRes(R.string.beacon_alarm_have_been_sent);

        // Posted on a fresh Handler rather than mHandler, so onSessionPaused's removeCallbacks
        // does not cancel it; it fires after 2000 ms.
        new Handler().postDelayed(new DismissDialogTask(this), 2000);
      }
    }

    @Override public void onScanStopped() {
    }
  };

  @Override public void onSessionPaused() {
    if (beaconService != null && beaconState != FINISHED) {
      beaconService.stopScanning();
    }
    beaconState = STOPPED;

    if (popupDialog != null) {
      popupDialog.dialog.dismiss();
    }

    popupDialog = null;

    resetAlarmIcon();

    // Removing the callbacks keeps a pending blink or finish step from touching the icon or popup
    // after the pause.
    mHandler.removeCallbacks(finishAlarmRunnable);
    mHandler.removeCallbacks(welltAlarmRunnable);

    if (beaconBound) {
      // Indicate that we don't want callback any more
      if (beaconService != null) beaconService.callback = null;

      // The callback was cleared first so that no scan events reach this activity while it
      // unbinds.
      unbindService(beaconConnection);
      beaconBound = false;
      Timber.d("Unbinding from BeaconService.");
    }

    // alarmSubscription is set by subscribeToAlarms in onSessionResumed, which runs on the same
    // resume that makes sessionValid true, the condition under which onPause calls this method.
    alarmSubscription.dispose();
    if (messageSubscription != null) {
      messageSubscription.dispose();
    }

    if (keychainFragment.isAdded()) keychainFragment.dismiss();
  }

  @Override public void onSessionResumed() {
    if (!beaconBound) {
      // Bind to BeaconService (for bluetooth)
      bindService(
              new Intent(this, BeaconService.class),
              beaconConnection,
              Context.BIND_AUTO_CREATE);
      Timber.d("Binding to BeaconService.");
    } else {
      Timber.d("already Binded to BeaconService.");
    }

    // The previous subscription was disposed on pause, so a new one is made here.
    subscribeToAlarms();
    // presenter is pointed at this activity before it updates the toolbar.
    presenter.activity = this;
    presenter.updateToolbarState();
  }

  /**
   * Sets the image inside an item's custom action view, in the child with id icon; items absent
   * from the menu, such as the alarm item removed without the alarm module, are skipped.
   */
  public final void setMenuItemIcon(Menu menu, int resId, int iconId) {
    MenuItem item = menu.findItem(resId);
    if (item != null) {
      ImageView icon = item.getActionView().findViewById(R.id.icon);
      icon.setImageResource(iconId);
    }
  }

  /**
   * Resets the blink counter and the emergency icon.
   */
  public final void resetAlarmIcon() {
    // Starting from zero means the next blink, at count 1, turns the icon red.
    blinkCounter = 0;
    if (emergencyItem != null) {
      emergencyItem.setIcon(
              inOverlay
                      ? R.drawable.ic_dialog_alert_alt
                      : R.drawable.ic_dialog_alert_white);
    }
  }

  /**
   * Ends the alarm only if it is still STARTED; in any other state the run does nothing.
   */
  public Runnable finishAlarmRunnable = new Runnable() {
    @Override public void run() {
      if (beaconState == STARTED) {
        stopBeaconAlarm(AlarmController.this);
      }
    }
  };

  public Runnable welltAlarmRunnable = new Runnable() {
    // Counts the runs of this instance, and is reset to 0 each time the blinking stops.
    public int count = 0;
    @Override public void run() {
      // Keep blinking the icon
      ++count;
      blinkAlarmIcon();
      // Blinking goes on only while the state stays FINISHED and fewer than 40 runs have passed;
      // at 250 ms apart, 40 runs span about ten seconds before the alarm is stopped.
      if (beaconState != FINISHED || count >= 40) {
        stopBeaconAlarm(AlarmController.this);
        count = 0;
      } else {
        mHandler.postDelayed(welltAlarmRunnable, 250);
      }
    }
  };

  public ServiceConnection beaconConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder binder) {
      Timber.d("Attached to BeaconService.");
      // The local binder hands over the service instance directly.
      beaconService = ((BeaconService.LocalBinder) binder).getService();
      beaconBound = true;
      // From here on, scan events reach beaconCallback; onSessionPaused clears it again.
      beaconService.callback = beaconCallback;
    }

    @Override public void onServiceDisconnected(ComponentName name) {
      // Runs when the connection to the service is lost; the fields are cleared so that later code
      // treats the service as unbound.
      beaconBound = false;
      beaconService = null;
      Timber.d("Disconnected from BeaconService.");
    }
  };

  public DialogBuilder.Callback popupCancelListener = new DialogBuilder.Callback() {
    // Cancelling the popup ends the beacon alarm the same way the runnables do.
    @Override public void onCancelled() {
      stopBeaconAlarm(AlarmController.this);
    }
  };

  /**
   * Stops the beacon scan, dismisses the popup and resets the alarm icon.
   */
  public static void stopBeaconAlarm(AlarmController activity) {
    // The state becomes STOPPED first, so a later finishAlarmRunnable run does nothing;
    // beaconService is dereferenced, so it must be bound when this is called.
    activity.beaconState = STOPPED;
    activity.beaconService.stopScanning();
    if (activity.popupDialog != null) {
      activity.popupDialog.dialog.dismiss();
    }
    activity.popupDialog = null;
    activity.resetAlarmIcon();
  }

  /**
   * Subscribes to unhandled alarms, disposing of the previous subscription if it is still active.
   */
  public final void subscribeToAlarms() {
    // Called from both onSessionResumed and onCreateOptionsMenu; disposing the old subscription
    // keeps only one live at a time.
    if (alarmSubscription != null && !alarmSubscription.isDisposed()) alarmSubscription.dispose();
    // Results go to a ResultConsumer for this activity; errors go to RxJava's missing-error
    // handler, and the subscriber requests an unbounded amount.
    alarmSubscription = dataManager.getAlarms(AlarmStatus.Unhandled)
            .f()
            .subscribe(new ResultConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
  }

  /**
   * Toggles the emergency icon (exclamation mark) between red and its normal variant.
   */
  public final void blinkAlarmIcon() {
    // The pre-increment makes odd counts red and even counts the normal icon: counts 1, 2, 3 give
    // red, normal, red.
    if (++blinkCounter % 2 == 0) {
      emergencyItem.setIcon(
              inOverlay ? R.drawable.ic_dialog_alert_alt : R.drawable.ic_dialog_alert_white);
    } else {
      emergencyItem.setIcon(R.drawable.ic_dialog_alert_red);
    }
  }

  public final void updateBadge(TextView badge, List<?> items) {
    if (badge != null) {
      // items must be an ordered Realm collection for this cast. A count of 3 shows "3", and 0
      // hides the badge but keeps its space (INVISIBLE); a null badge, as before the menu exists,
      // is ignored.
      int count = ((OrderedRealmCollection) items).size();

      if (count > 0) {
        badge.setText(String.valueOf(count));
        badge.setVisibility(View.VISIBLE);
      } else {
        badge.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(org.pjsip.pjsua2.R.menu.main, menu);

    // Setup Alarm and message icons.
    if (settingsStore.hasAlarmModule()) {
      View alarmLayout = menu.findItem(R.id.alarm).getActionView();
      alarmLayout.setOnClickListener(new OpenAlarmClickListener(this));

      // The text view holding the amount of alarms.
      alarmBadge = alarmLayout.findViewById(R.id.badge);

      // The badge view is new with each menu build, so alarms are subscribed again to feed it.
      subscribeToAlarms();
    } else {
      menu.removeItem(R.id.alarm);
    }

    messageItem = menu.findItem(R.id.message);
    View messagesLayout = messageItem.getActionView();
    messagesLayout.setOnClickListener(new ClickListener(this));
    // The text view holding the amount of messages.
    messageBadge = messagesLayout.findViewById(R.id.badge);

    // The menu may be built more than once, so a live subscription from an earlier build is
    // disposed first.
    if (messageSubscription != null && !messageSubscription.isDisposed()) {
      messageSubscription.dispose();
    }

    // Unread messages are only followed while there is a session; without one, the badge stays as
    // inflated.
    if (sessionPrefs != null && sessionPrefs.hasSession()) {
      messageSubscription = dataManager.getUnreadMessages()
          .f()
          .subscribe(new MenuUpdateConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }

    // Stored for blinkAlarmIcon, resetAlarmIcon and onPrepareOptionsMenu.
    emergencyItem = menu.findItem(R.id.emergency);
    dialpadItem = menu.findItem(R.id.dialpad);

    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Items handled by the superclass stop here.
    if (super.onOptionsItemSelected(item)) {
      return true;
    }
    if (item.getItemId() == R.id.search_lock) {
      // Lock search needs the Bluetooth permissions from Android 12 (API S) and fine location
      // before that; the given action runs once they are granted.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        PermissionDelegate.requestPermissions(this, R.string.locks_need_bluetooth_permission,
                AppUtils.listOf(new String[]{"android.permission.BLUETOOTH_SCAN",
                        "android.permission.BLUETOOTH_CONNECT"}), new LocationPermissionAction(this));
      } else {
        PermissionDelegate.requestPermission(this, R.string.locks_need_location_permission,
                "android.permission.ACCESS_FINE_LOCATION", new ConnectionCheckAction(this));
      }
    } else if (item.getItemId() == R.id.emergency) {
      // The emergency item needs fine location, after which AlarmStateAction runs.
      PermissionDelegate.requestPermission(this, R.string.location_permission_staff_security,
              "android.permission.ACCESS_FINE_LOCATION", new AlarmStateAction(this));
    } else if (item.getItemId() == R.id.dialpad) {
      TESApp.createSipClient(this).startCallActivity();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem lockSearch = menu.findItem(R.id.search_lock);
    // Visible for a Performer with the Lock module, or whenever menuEnabled is set; && binds
    // before ||.
    lockSearch.setVisible(settingsStore.hasRole(Role.Performer)
            && settingsStore.hasModule(se.dravavia.android.network.incoming.responses.login.Module.Lock)
            || menuEnabled);

    // With no Bluetooth adapter, or with bluetoothOverride set, lock search stays hidden even when
    // menuEnabled is set.
    boolean missing = bluetoothOverride || BluetoothAdapter.getDefaultAdapter() == null;
    if (missing) {
      lockSearch.setVisible(false);
    }

    // Screens in the overlay get the alternative icons for the key, alarm, message and emergency
    // items.
    if (inOverlay) {
      lockSearch.setIcon(R.drawable.ic_ab_key_alt);

      // Alarm icon.
      setMenuItemIcon(menu, R.id.alarm, R.drawable.ic_ab_larm_alt);
      setMenuItemIcon(menu, R.id.message, R.drawable.ic_message);

      // More options
      menu.findItem(R.id.emergency).setIcon(R.drawable.ic_dialog_alert_alt);
    }

    // emergencyItem is the item stored by onCreateOptionsMenu; it is hidden without Staff security
    // or without the alarm module.
    if (!featureFlags.isDm80FeatureEnabled(Dm80Feature.StaffSecurity) || !settingsStore.hasAlarmModule()) {
      emergencyItem.setVisible(false);
    }

    // Reflects callActive as last set by CallStateListener or by onCreate.
    dialpadItem.setVisible(callActive);
    return true;
  }
}
