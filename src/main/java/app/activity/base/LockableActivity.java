/*
 * Base activity that enforces the pin lock and a valid session. onResume computes sessionValid
 * and, when the pin code is on and the last recorded activity is either later than now or older
 * than keyLockTimeout seconds, shows a LockScreenDialog that unlock checks. onPause records the
 * activity time, except while locked. Subclasses hook in through onSessionResumed and
 * onSessionPaused, which run only while sessionValid is true. A receiver registered in onCreate
 * finishes the screen on a finish_activity broadcast.
 */
package app.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.session.SessionManager;
import app.di.appcomponent.AppComponentImpl;
import app.lockscreen.LockScreenDialog;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.AlarmSoundSettingActivity;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.activities.base.InvalidSessionException;
import timber.log.Timber;

/**
 * Specific activity base class to take care of pinLock logic
 * All lockable activities should extend this class
 */
public abstract class LockableActivity
    extends BaseActivity
    implements LockScreenDialog.LockScreenView {

  /**
   * True while the pin lock dialog is shown.
   */
  public boolean locked = false;

  /**
   * Created each time the lock is shown; unlock dismisses it when the code is correct.
   */
  public LockScreenDialog pinDialog;

  /**
   * Registered in onCreate and unregistered in onDestroy, so every lockable screen finishes on a
   * finish_activity broadcast.
   */
  public FinishReceiver finishReceiver = new FinishReceiver();

  /**
   * Logs out and opens the login screen.
   */
  @Override public void switchUser() {
    AppUtils.logoutViaActivity(this, new Intent(this, LoginActivity.class));
  }

  /**
   * Verifies the input of the pin code dialog fragment.
   *
   * @param code Code from the dialogfragment
   */
  @Override public void unlock(String code) {
    SessionManager sessionManager = ((AppComponentImpl) appComponent).createSyncTask();

    boolean isCorrect =
        sessionManager.session.checkPassword(code, sessionManager.settings.isExternalLogin());

    // A correct code closes the dialog and clears locked; a wrong one leaves the dialog up and
    // shows an error banner about the username or the password, depending on external login.
    if (isCorrect) {
      pinDialog.dismiss();
      locked = false;
    } else {
      int code1;
      if (((AppComponentImpl) TESApp.appComponent).getSettings().isExternalLogin()) {
        code1 = R.string.inactivity_invalid_username;
      } else {
        code1 = R.string.inactivity_invalid_password;
      }
      showErrorBanner(code1);
    }
    release();
  }

  /**
   * AlarmSoundSettingActivity is the only class exempt from the pin lock.
   */
  public boolean isLockable() {
    return !(this instanceof AlarmSoundSettingActivity);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    registerReceiver(finishReceiver, new IntentFilter("finish_activity"));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(finishReceiver);
  }

  public void onSessionResumed() {
  }

  @Override public final void onNewIntent(Intent intent) {
    // Without a valid session the intent is dropped; while locked it is held back and an info
    // banner is shown. Being final, no subclass can skip this check.
    if (sessionPrefs.hasSession() && dataManager.isUsable()) {
      if (!locked) {
        super.onNewIntent(intent);
      } else {
        showInfoBanner(R.string.rfid_not_now);
      }
    }
  }

  public void onSessionPaused() {
  }

  @Override public final void onPause() {
    super.onPause();

    // Not updated while locked, so the time from before the lock stays the reference until unlock.
    if (!locked) {
      sessionPrefs.edit("LAST_ACTIVITY", System.currentTimeMillis());
    }

    // Uses the sessionValid from the last onResume, so onSessionPaused only follows a resume that
    // called onSessionResumed.
    if (sessionValid) {
      onSessionPaused();
    }
  }

  public boolean sessionValid;

  @Override public final void onResume() {
    super.onResume();

    sessionValid = sessionPrefs.hasSession() && dataManager.isUsable();

    if (sessionValid) {
      if (isLockable()) {
        boolean pinCodeEnabled = sessionPrefs.mPreferences.getBoolean("pinCodeEnabled", false);
        // A stored value of 0 or less counts as no recorded activity and never locks.
        boolean hasLastActivity = sessionPrefs.getLastActivity() > 0L;
        boolean clockTurnedBack = System.currentTimeMillis() < sessionPrefs.getLastActivity();
        // keyLockTimeout is in seconds and defaults to 30: with the last activity 45 s ago, 45000
        // > 30000 and the screen locks.
        boolean timedOut = System.currentTimeMillis() - sessionPrefs.getLastActivity()
            > sessionPrefs.mPreferences.getInt("keyLockTimeout", 30) * 1000;
        // Lock when the pin code is enabled and the last activity lies ahead or too far back
        if (pinCodeEnabled && hasLastActivity && (clockTurnedBack || timedOut)) {
          // A lock that is already showing is not shown again.
          if (!locked) {
            locked = true;

            String username = sessionPrefs.getUsername();

            pinDialog = new LockScreenDialog();

            Bundle parameters = new Bundle();
            parameters.putString("username", username);
            pinDialog.setArguments(parameters);

            showDialogFragment(pinDialog);
          }
        }
      }
      // Runs even when the lock has just been shown.
      onSessionResumed();
    } else {
      // An invalid session is logged with both flags and forces a logout to the login screen
      // carrying the session_issue message.
      final InvalidSessionException exception = new InvalidSessionException();
      Timber.e(
          exception,
          "Somethings wrong, forcing logout. Session: %b DataManager: %b ",
          sessionPrefs.hasSession(), dataManager.isUsable());
      final Intent logoutIntent = new Intent(this, LoginActivity.class);
      logoutIntent.putExtra("session_error_message", getString(R.string.session_issue));
      AppUtils.logoutViaActivity(this, logoutIntent);
    }
  }

  public class FinishReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("finish_activity")) {
        finish();
      }
    }
  }
}
