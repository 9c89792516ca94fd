/*
 * Entry screen for signing in. It first handles explicit-logout and forced-logout intents and
 * shows any session error message. It then routes to the welcome screen when the app is
 * unconfigured, to the login form when there is no valid session or token, and otherwise onward
 * together with a SIP connection. A forced logout can alert the user with the priority 1 alarm
 * sound or vibration when Alarm was among all modules. The welcome screen's start action loads an
 * optional properties file as preconfiguration before the login settings show.
 */
package se.dravavia.tesapp.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import app.ui.listeners.LoginDismissListener;
import app.ui.listeners.LoginWebViewClient;
import app.activity.base.BaseActivity;
import app.di.appcomponent.AppComponentImpl;
import app.alarm2.AlarmPlayer;
import app.alarm2.AlarmStopTask;
import app.session.SessionManager;
import app.login.LoginFragment;
import app.login.WelcomeFragment;
import app.ui.feedback.VibrationHelper;
import app.dialog.DialogBuilder;

import io.realm.Realm;
import io.realm.RealmQuery;
import shared.code.util.outline.Outlines;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public class LoginActivity extends BaseActivity implements WelcomeFragment.WelcomeView {
    /**
     * These three collaborators are taken from the app component at the start of onCreate; every
     * later method, onDestroy included, uses sessionManager as set there.
     */
    public SessionManager sessionManager;
    public ApplicationSettings applicationSettings;
    public AlarmPlayer alarmSoundPlayer;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = ((AppComponentImpl) appComponent).createSyncTask();
        applicationSettings = ((AppComponentImpl) appComponent).getApplicationSettings();
        alarmSoundPlayer = ((AppComponentImpl) appComponent).getPollingService();
        boolean muteAlarm = false;
        boolean alarmModuleActive = false;

        // An explicit logout takes precedence, so throw_out is not looked at when logout is true.
        if (getIntent().getBooleanExtra("logout", false)) {
            sessionManager.logout(false);
        } else if (getIntent().getBooleanExtra("throw_out", false)) {
            final SessionUser sessionUser;
            String userId = getSessionUserId();
            // An empty user id skips the lookup. muteAlarm then stays false, and so does a user
            // who is not found.
            if (!userId.isEmpty() && (sessionUser = dataManager.getSessionUser(userId)) != null) {
                muteAlarm = sessionUser.isAlarmVolumeMuted();
            }

            // local_logout, false when missing, is passed straight to logout.
            boolean localLogout = getIntent().getBooleanExtra("local_logout", false);

            // After a forced logout the priority 1 sound alerts the user, but only when Alarm is
            // among all modules (read before logout clears the session).
            alarmModuleActive = settingsStore.isModuleInAllModules(Module.Alarm);
            sessionManager.logout(localLogout);

            if (alarmModuleActive) {
                // Alert the user with the priority 1 alarm sound
                Realm sessionRealm = alarmSoundPlayer.dataManager.getSessionRealm();
                // Queries AlarmSound in the session realm opened from the player's data manager.
                // The realm is closed only after both the sound step and the vibration step have
                // finished.
                RealmQuery query = Outlines.newQuery(sessionRealm, sessionRealm, AlarmSound.class);
                query.h("priority", 1);
                AlarmSound alarmSound = (AlarmSound) query.p();
                if (alarmSound != null) {
                    final int sound = alarmSound.getVolume();
                    // All four conditions must hold for the sound to play: not muted, sound
                    // enabled, outside silent hours and a volume above zero.
                    if (!muteAlarm
                            && alarmSound.isSound()
                            && alarmSoundPlayer.isOutsideSilentHours(alarmSound)
                            && sound > 0) {
                        alarmSoundPlayer.playSound(
                                alarmSound.getUri(),
                                10000,
                                sound,
                                false,
                                null,
                                2);
                    }

                    // The empty branch means vibration runs whenever the user is muted, sound is
                    // off, the volume is 0 or vibration is on. Example: a muted user still gets
                    // vibration, while an unmuted user with volume 5 and vibration off gets none.
                    // Silent hours are not checked here.
                    if (!muteAlarm
                            && alarmSound.isSound() && sound != 0 && !alarmSound.isVibration()) {
                    } else {
                        ((Vibrator) alarmSoundPlayer.context.getSystemService(
                                Context.VIBRATOR_SERVICE))
                                .vibrate(VibrationHelper.WARNING_PATTERN, 0);
                        // A repeat index of 0 makes the pattern loop. AlarmStopTask is posted on
                        // the player's handler 10000 ms later.
                        alarmSoundPlayer.handler.postDelayed(new AlarmStopTask(alarmSoundPlayer),
                                10000);
                    }
                }
                sessionRealm.close();
            }
        }

        String sessionErrorMessage = getIntent().getStringExtra("session_error_message");

        // The dismiss listener receives alarmModuleActive, which is true only when the
        // forced-logout path found Alarm among all modules.
        if (sessionErrorMessage != null) {
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.messageView.setText(sessionErrorMessage);
            dialogBuilder.messageScroll.setVisibility(View.VISIBLE);
            dialogBuilder.setPrimaryButton(R.string.ok, null);
            dialogBuilder.dismissListener = new LoginDismissListener(this, alarmModuleActive);
            dialogBuilder.show();
        }

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // The action bar stays hidden while the app is unconfigured; onStartClicked shows it
        // again.
        if (actionBar != null && !applicationSettings.isConfigured()) {
            actionBar.hide();
        }

        if (applicationSettings.isConfigured()) {
            // Both a valid session and a non-empty token are needed to navigate on; failing either
            // one shows the login form.
            if (sessionManager.isSessionValid() && !TextUtils.isEmpty(BaseActivity.getSessionToken())) {
                ((AppComponentImpl) appComponent).createTaskDispatcher().navigate(this);
                try {
                    TESApp
                            .createSipClient(getApplicationContext())
                            .connect(applicationSettings.getPhoneNumber(),
                                    applicationSettings.getSipPassword(),
                                    applicationSettings.getSipServerAddress(),
                                    applicationSettings.useSipInfo());
                } catch (IllegalArgumentException e) {
                    // The SIP connection is attempted after navigation, so an
                    // IllegalArgumentException from connect is only logged and does not stop it.
                    timber.log.Timber.e(e.getMessage());
                }
            } else {
                replaceFragment(new LoginFragment());
            }
        } else {
            replaceFragment(new WelcomeFragment());
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // After the back press the action bar is hidden again.
        actionBar.hide();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.login_settings_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // When the base class has already handled the item, none of the menu actions below run.
        if (super.onOptionsItemSelected(item)) {
            return true;
        }

        if (item.getItemId() == R.id.licenses) {
            // The licenses come from a bundled asset page, shown in a WebView placed inside a
            // dialog.
            WebView webView = new WebView(this);
            webView.setWebViewClient(new LoginWebViewClient(this));
            webView.loadUrl("file:///android_asset/open_source_licenses.html");

            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setTitleRes(R.string.licenses);
            dialogBuilder.contentView.addView(webView);
            dialogBuilder.setPrimaryButton(R.string.ok, null);
            dialogBuilder.show();
        } else if (item.getItemId() == R.id.privacy_policy) {
            // The privacy policy opens in whatever app handles ACTION_VIEW for that web address.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.provider.example/privacy-policy"));
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override public void onDestroy() {
        // A session that counts as valid but has an empty token is logged out when this screen is
        // destroyed.
        if (sessionManager.isSessionValid() && TextUtils.isEmpty(getSessionToken())) {
            sessionManager.logout(false);
        }

        super.onDestroy();
    }

    /**
     * Optional preconfiguration read from tes_app_config.properties in external storage. A missing
     * file, a read error or a bad port is only logged, and the login settings open in every case.
     */
    @Override public void onStartClicked() {
        File file = new File(Environment.getExternalStorageDirectory(), "tes_app_config.properties");
        Properties properties = new Properties();
        try (FileInputStream propertiesInputStream = new FileInputStream(file)) {
            properties.load(propertiesInputStream);
            final String primaryAddress = properties.getProperty("address");
            // Both ports default to "10000" when their keys are missing.
            String primaryPort = properties.getProperty("port", "10000");
            final String sipNumber = properties.getProperty("phoneNbr");
            String sipName = properties.getProperty("phoneName");
            // A missing phoneName falls back to the Bluetooth adapter's name, or to null on a
            // device without an adapter.
            if (sipName == null) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                sipName = bluetoothAdapter != null ? bluetoothAdapter.getName() : null;
            }

            final String secondaryAddress = properties.getProperty("secondaryAddress");
            String secondaryPort = properties.getProperty("secondaryPort", "10000");
            // Both ports are parsed before setPreConfig runs. Example: port "abc" throws
            // NumberFormatException, so no preconfiguration is stored at all. Both transports are
            // DEFAULT, the two strings are empty and the two flags are false.
            applicationSettings.setPreConfig(
                    sipName,
                    sipNumber,
                    primaryAddress,
                    Integer.parseInt(primaryPort),
                    Connection.Transport.DEFAULT,
                    secondaryAddress,
                    Integer.parseInt(secondaryPort),
                    Connection.Transport.DEFAULT,
                    "",
                    "",
                    false,
                    false);
        } catch (NumberFormatException nfe) {
            timber.log.Timber.e("Failed parsing port number! Lets proceed as usual");
        } catch (FileNotFoundException e) {
            // FileNotFoundException is a subclass of IOException, so Java requires it to be caught
            // before IOException to get its own message.
            timber.log.Timber.e("No config file found! Lets proceed as usual");
        } catch (IOException e) {
            timber.log.Timber.e("Failed reading config file! Lets proceed as usual");
        }
        // The action bar is shown again on every outcome, because each exception is caught above.
        getSupportActionBar().show();
        sipService.showEmpty();
    }

    @Override public String toString() {
        return "Login Activity";
    }
}
