/*
 * Hosts the alarm screens. On create it shows a single-alarm AlarmFragment when the launching
 * intent carries exactly one non-empty id in alarm_ids, and an AlarmListFragment otherwise;
 * emergency alarms appear as dialogs on top. Later intents reaching handleUnresolvedIntent either
 * open the dialogs again or go back to the alarm list after emptying the back stack. Secure window
 * flags are added for new intents, for each dialog and on session resume. They are cleared by a
 * screen-off receiver, which also cancels any pending auto-dismiss. The drawer is unlocked only
 * when the user has the Alarm module alone and the list is current.
 */
package se.dravavia.tesapp.activities;

import android.app.Dialog;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;

import app.ui.listeners.AlarmFragmentDismissListener;
import app.ui.listeners.AlarmStateConsumer;
import app.activity.base.BaseDrawerActivity;
import app.di.appcomponent.AppComponentImpl;
import app.alarm.AlarmController;
import app.alarm2.AlarmPlayer;
import app.alarm.assistance.AlarmFragment;
import app.alarm.list.adapter.AlarmListFragment;
import app.ui.dialog.AlarmDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.models.Alarm;

public class AlarmActivity extends BaseDrawerActivity implements AlarmListFragment.AlarmHost {
    /**
     * currentFragment holds whatever onFragmentChanged last reported, and contentFragment holds
     * the fragment this activity itself last put in the container.
     */
    public Fragment currentFragment;
    public Fragment contentFragment;
    /**
     * The pending delayed AlarmStateConsumer run. It is null until scheduleAutoDismiss first runs,
     * and it is disposed on screen-off, on rescheduling and in onDestroy.
     */
    public Disposable scheduledDismiss;

    /**
     * Set only after registerReceiver in onCreate, so that onDestroy unregisters only a receiver
     * that was actually registered. An early finish for a missing alarm module leaves it false.
     */
    public boolean receiverRegistered = false;
    public BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only ACTION_SCREEN_OFF, so every other action falls through to
            // the empty default.
            switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF:
                timber.log.Timber.i("Screen is off for AlarmActivity");
                // Disposing here keeps a scheduled auto-dismiss from running after the screen has
                // gone off.
                if (scheduledDismiss != null) {
                    scheduledDismiss.dispose();
                }
                clearSecureFlags();
                break;
            default:
                break;
            }
        }
    };

    @Override public void handleUnresolvedIntent(Intent intent) {
        // A missing emergency extra counts as false and leads to the alarm-list path.
        final boolean emergency = intent.getBooleanExtra("emergency", false);
        // The flags are added before branching, so both the dialog path and the list path run with
        // them set.
        addSecureFlags();
        if (emergency) {
            showAlarmDialogs(intent);
        } else {
            final boolean badgeClicked = intent.getBooleanExtra("alarm_badge_clicked", false);
            final Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
            final AlarmListFragment alarmFragment = new AlarmListFragment();
            alarmFragment.host = this;
            // With a badge click, any fragment in the container is replaced by a fresh list, even
            // an alarm list that is already shown. An empty container gets nothing on this path.
            if (badgeClicked) {
                if (fragment != null) {
                    // popBackStackImmediate returns false once nothing is left to pop, so the
                    // empty loop runs until the back stack is empty.
                    while (getFragmentManager().popBackStackImmediate()) {
                        //Clears back stack
                    }
                    contentFragment = alarmFragment;
                    replaceFragment(contentFragment);
                }
            } else {
                // A null fragment matches neither instanceof check, so an empty container also
                // receives the alarm list on this path.
                if (!(fragment instanceof AlarmListFragment) && !(fragment instanceof AlarmFragment)) {
                    // Only switch to the alarm list when neither alarm screen is shown
                    while (getFragmentManager().popBackStackImmediate()) {
                        //Clears back stack
                    }
                    contentFragment = alarmFragment;
                    replaceFragment(contentFragment);
                }
            }
        }
    }

    @Override public void onSessionResumed() {
        super.onSessionResumed();
        addSecureFlags();
    }

    /**
     * Runs AlarmStateConsumer after the given number of seconds, replacing any earlier schedule.
     */
    public final void scheduleAutoDismiss(int delay) {
        if (scheduledDismiss != null) {
            scheduledDismiss.dispose();
        }

        // Example: with a delay of 30, TRUE is emitted 30 seconds later on the main thread and
        // handed to AlarmStateConsumer. Disposing the returned Disposable before then drops the
        // emission.
        scheduledDismiss = Observable.just(Boolean.TRUE)
                .delay(delay, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(),
                        false).subscribe(new AlarmStateConsumer(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    public void onFragmentChanged(Fragment fragment) {
        currentFragment = fragment;
        // Example: a user with only the Alarm module who is on the list gets an unlocked drawer.
        // The same user on a single AlarmFragment, or any user with more modules, gets a locked
        // drawer.
        if (settingsStore.hasOnlyModule(Module.Alarm) && currentFragment instanceof AlarmListFragment) {
            drawerDisabled = false;
            drawerController.setDrawerLocked(false);
        } else {
            drawerDisabled = true;
            drawerController.setDrawerLocked(true);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here skips the receiver registration, so receiverRegistered stays false and
        // onDestroy leaves unregistering alone.
        if (!settingsStore.hasAlarmModule()) {
            finish();
            return;
        }

        String nfcAction;
        Intent i = getIntent();
        // Only the three NFC discovery actions are handed to handleNfcIntent; any other action is
        // ignored by this switch.
        if (i != null && i.getAction() != null) {
            nfcAction = i.getAction();
            switch (nfcAction) {
            case NfcAdapter.ACTION_NDEF_DISCOVERED:
            case NfcAdapter.ACTION_TECH_DISCOVERED:
            case NfcAdapter.ACTION_TAG_DISCOVERED:
                handleNfcIntent(i);
                break;
            }
        }

        // While this activity is in front, the hardware volume keys adjust the alarm stream.
        setVolumeControlStream(AudioManager.STREAM_ALARM);

        if (getIntent().getBooleanExtra("emergency", false)) {
            showAlarmDialogs(getIntent());
            // Removing alarm_ids means the check below finds null, so an emergency launch shows
            // the alarm list under its dialogs rather than a single AlarmFragment.
            getIntent().removeExtra("alarm_ids");
        }

        String[] mAlarmIds = getIntent().getStringArrayExtra("alarm_ids");
        // Example: ["a"] opens an AlarmFragment for "a", while ["a","b"], [""] or a missing extra
        // each fall back to the alarm list.
        if (mAlarmIds != null && mAlarmIds.length == 1 && !TextUtils.isEmpty(mAlarmIds[0])) {
            final String mAlarmId = mAlarmIds[0];
            // The finish_activity extra, false when missing, is passed to the fragment under the
            // key end_activity.
            final boolean mEndActivity = getIntent().getBooleanExtra("finish_activity", false);
            final AlarmFragment fragment = new AlarmFragment();
            final Bundle args = new Bundle();
            args.putString("alarm_id", mAlarmId);
            args.putBoolean("end_activity", mEndActivity);
            fragment.setArguments(args);
            contentFragment = fragment;
        } else {
            final AlarmListFragment alarmListFragment = new AlarmListFragment();
            alarmListFragment.host = this;
            contentFragment = alarmListFragment;
        }

        // Listen for the screen turning off
        final IntentFilter receiverFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, receiverFilter);
        receiverRegistered = true;
        // onFragmentChanged is called right after the replace so that the drawer lock matches the
        // first content fragment.
        replaceFragment(contentFragment);
        onFragmentChanged(contentFragment);
    }

    @Override public void onDestroy() {
        // A pending auto-dismiss is disposed before super.onDestroy so that it cannot fire on a
        // destroyed activity.
        if (scheduledDismiss != null) {
            scheduledDismiss.dispose();
        }
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(screenOffReceiver);
        }
    }

    /**
     * Shows a dialog for each alarm id in the intent.
     */
    public final void showAlarmDialogs(Intent i) {
        // A missing extra shows nothing. Each id gets its own dialog and its own AlarmController,
        // and addSecureFlags runs once per id.
        final String[] ids = i.getStringArrayExtra("alarm_ids");
        if (ids == null) return;
        for (String id : ids) {
            final Alarm alarm = dataManager.getAlarm(id);
            addSecureFlags();
            // Each dialog gets a newly built AlarmController from the app component's providers,
            // and createRequestFactory is called separately for the dialog and for its controller.
            AlarmPlayer pollingService = ((AppComponentImpl) appComponent).getPollingService();
            final Dialog alarmDialog = new AlarmDialog(alarm,
                    this,
                    pollingService,
                    ((AppComponentImpl) appComponent).createRequestFactory(),
                    new AlarmController(((AppComponentImpl) appComponent).dataManager.get(),
                            ((AppComponentImpl) appComponent).eventBus.get(),
                            ((AppComponentImpl) appComponent).createRequestFactory(),
                            ((AppComponentImpl) appComponent).userRepository.get(),
                            ((AppComponentImpl) appComponent).syncService.get()),
                    featureFlags);
            // Each dialog gets its own dismiss listener, which receives this activity.
            alarmDialog.setOnDismissListener(new AlarmFragmentDismissListener(this));
            alarmDialog.show();
        }
    }

    /**
     * Reports the drawer as not allowed regardless of the lock state that onFragmentChanged sets.
     */
    @Override public boolean isDrawerAllowed() {
        return false;
    }

    @Override public String toString() {
        return "Alarm Activity";
    }
}
