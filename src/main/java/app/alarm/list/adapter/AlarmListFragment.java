/*
 * Shows the ongoing alarms in a RecyclerView through AlarmAdapter and turns the AlarmViewListener
 * callbacks of presenter2 into messages, dialogs, vibration and counters on the host. Traffic also
 * runs the other way: row rejects and swipes, and NFC tags scanned while this list is the host's
 * tag listener, go from this fragment to presenter2. Lifecycle calls come in pairs. setUpView
 * registers the presence broadcast receiver and onDestroyView unregisters it, while onResume
 * starts a refresh tick every ten seconds and onPause disposes it. dialog2 holds the
 * ongoing-actions dialog from showAlarmItems until showAlarmTitle closes it after a presence
 * finishes.
 */
package app.alarm.list.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.alarm.FeatureSettings;
import app.dialog.DialogBuilder;
import app.presenter.camera.AttachmentContext;
import app.presenter.camera.BaseMvpFragment;
import app.presenter.camera.BaseView;
import app.ui.callback.AlarmViewListener;
import app.ui.feedback.VibrationHelper;
import app.ui.presenter.AlarmDialogController;
import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.domain.Dm80Feature;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

public class AlarmListFragment extends BaseMvpFragment<AlarmDialogController, AlarmViewListener> implements AlarmViewListener, AttachmentContext, AlarmPresenceAdapter.ActionListener {

    /**
     * Built in setUpView; showActiveAlarms swaps its alarms list, and its data observer toggles
     * emptyText.
     */
    public AlarmAdapter adapter;
    public View ongoingLayout;
    public TextView alarmsText;
    public TextView presencesText;
    public TextView emptyText;

    public RecyclerView recyclerView;
    /**
     * Created with the fragment, so the instance registered in setUpView is the same one that
     * onDestroyView unregisters.
     */
    public PresenceReceiver presenceReceiver = new PresenceReceiver();
    /**
     * The ongoing-actions dialog opened by showAlarmItems; dismissDialog closes it and sets the
     * field back to null.
     */
    public DialogBuilder dialog2;
    public FeatureSettings features;

    /**
     * Set in onResume and released with dispose() in onPause. It is null until the first onResume, hence
     * the null check there.
     */
    public Disposable refreshSubscription;

    public interface AlarmHost extends BaseView {
        // Implemented by the hosting activity
    }

    /**
     * Receives every tag-listener registration and every status, message and close request this
     * fragment makes, so it must be set before onStart.
     */
    public AlarmHost host;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm_list;
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        ongoingLayout = view.findViewById(R.id.layout_ongoing);
        alarmsText = view.findViewById(R.id.alarms);
        presencesText = view.findViewById(R.id.presences);
        emptyText = view.findViewById(R.id.empty_list);
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built from features and dataStore, which injectComponent fills, so
        // injection has to run before setUpView.
        adapter = new AlarmAdapter(getActivity(), features, dataStore);
        recyclerView.setAdapter(adapter);

        // From here until onDestroyView, a broadcast with this action switches tag listening on or
        // off through PresenceReceiver, whatever the Presence feature flag says.
        getActivity().registerReceiver(presenceReceiver, new IntentFilter("com.dravavia.tesapp.update.presence"));

        // A reject goes to presenter2 and then posts a RefreshRunnable built on this handler,
        // whose fragment field leads back here. Posting to recyclerView runs it on the main thread
        // after the click handling returns.
        adapter.callbacks = new AlarmHandlerImpl() {

            @Override
            public void onRejectClick(Alarm alarm) {
                presenter2.rejectAlarm(alarm, getActivity());
                recyclerView.post(new RefreshRunnable(this));
            }

            @Override
            public void onAlarmSwiped(Alarm alarm, boolean isRightSwipe) {
                presenter2.onAlarmSwiped(alarm, isRightSwipe);
            }
        };

        ongoingLayout.setOnClickListener(new StartClickListener(this));
        // Only onChanged is overridden, so the empty text follows whole-list notifyDataSetChanged
        // calls, such as those in showActiveAlarms, but not item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getItemCount() == 0) {
                    emptyText.setVisibility(View.VISIBLE);
                } else {
                    emptyText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the fields from the screen component's providers. A Marker that is not a
     * ScreenComponentImpl throws ClassCastException, and presenter2 is whatever
     * credentialWriterRef provides, cast to AlarmDialogController.
     */
    @Override public void injectComponent(Marker marker) {
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl d = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) marker;
        dataStore = d.subComponent.appComponent.dataStore.get();
        preferenceStore = d.subComponent.appComponent.preferenceStore.get();
        eventBus = d.subComponent.appComponent.eventBus.get();
        appInfo = d.subComponent.appComponent.appInfo.get();
        presenter2 = (AlarmDialogController) d.credentialWriterRef.get();
        features = d.subComponent.appComponent.userRepository.get();
    }


    /**
     * Tells the activity, which must be an AlarmActivity, that this list is now showing, and takes
     * NFC tags from the host when the Presence feature is on.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((AlarmActivity) getActivity()).onFragmentChanged(this);

        if (features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            host.setTagListener(this);
        }

        // The host hands the tag of an NFC intent that started it on to this list.
        host.hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The Presence flag is read again on each resume to decide whether this list takes or
        // gives back the host's tags, so a flag changed while paused takes effect here.
        if (features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            host.setTagListener(this);
        } else {
            host.releaseTagListener(this);
        }

        // Casting host to AlarmActivity requires the host to be one. Below, interval emits its
        // first tick only after ten seconds, not at once, and observeOn moves each tick to the
        // main thread for RefreshConsumer. Every resume creates a new subscription that only the
        // dispose in onPause stops.
        if (host != null) {
            ((AlarmActivity) host).scheduleAutoDismiss(10);
        }

        // Periodic update every 10 seconds
        refreshSubscription = Observable.interval(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onPause() {
        super.onPause();

        // A paused list keeps the tags it took in onResume (Android pauses the screen to hand it a
        // tag) but takes none back: the alarm card that replaces it has taken them in its onResume.
        if (!features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            host.releaseTagListener(this);
        }

        // Disposing keeps RefreshConsumer from running while the list is paused; the next onResume
        // replaces the disposed subscription.
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Mirrors onStart: with the Presence feature on, the tag listener kept through onPause is
        // released only when the view goes away.
        if (features.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            host.releaseTagListener(this);
        }

        // Matches the registration in setUpView. Unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay paired.
        getActivity().unregisterReceiver(presenceReceiver);
    }

    /**
     * Called when onRfidScanned finds that no further presence can be started.
     */
    @Override
    public void ackAlarms() {
        showError(getString(R.string.cant_start_more_presence));
    }

    /**
     * Called by acceptAlarm when there is no network connection; the warning is shown through the
     * host.
     */
    @Override
    public void refreshAlarms() {
        host.showMessage(R.string.warning, R.string.server_missing_connection);
    }

    /**
     * Called once an accept has been sent; the sending status stays up while the presenter waits
     * for the alarm's status.
     */
    @Override
    public void hideAlarmList() {
        host.showStatus(R.string.sending_alarm_request);
    }

    /**
     * Called from detachView just before the presenter drops its view reference.
     */
    @Override
    public void enableAlarmActions() {
        host.closeView();
    }

    /**
     * Called when the accepted alarm turns Assigned.
     */
    @Override
    public void clearAlarms() {
        host.closeView();
    }

    /**
     * Hides the whole ongoing bar; setAlarmCounts makes it visible again.
     */
    @Override
    public void onAlarmsEmpty() {
        ongoingLayout.setVisibility(View.GONE);
    }

    /**
     * Called when the scanned person has no alarm code.
     */
    @Override
    public void dismissAlarmDialog() {
        showErrorRes(R.string.cant_start_presence);
    }

    @Override
    public void showActiveAlarms(List<Alarm> items) {
        // Two whole-list notifications make the observer in setUpView run twice, and the second
        // run leaves emptyText matching the new items.
        adapter.alarms = null;
        adapter.notifyDataSetChanged();
        adapter.alarms = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Run by AlarmCompletionTask 20000 ms after an accept, unless the alarm's status cancelled
     * that task first. The dialog has only an OK button, with no listener.
     */
    @Override
    public void onAlarmsLoaded() {
        host.closeView();

        new DialogBuilder(getActivity())
                .setTitleRes(R.string.warning)
                .setMessageRes(R.string.alarm_message)
                .setCancelButton(R.string.ok, null).show();
    }

    @Override
    public void showAlarmError(String alarmName) {
        host.closeView();
        // TextUtils.isEmpty is true for both null and "", so an alarm revoked with no response
        // person reads as an expired response time; otherwise the person's name fills the
        // assigned_to_someone_else text.
        if (TextUtils.isEmpty(alarmName)) {
            showInfoRes(R.string.response_time_expired);
        } else {
            showInfo(getString(R.string.assigned_to_someone_else, alarmName));
        }
    }

    /**
     * Called when the person's ongoing alarm can record presence and the list may not manage
     * alarms from presence.
     */
    @Override
    public void showAlarmDetails() {
        showWarningRes(R.string.start_presence_in_alarm_view);

        // Removing the tag extra means later reads of the activity's intent no longer find the tag
        // just handled.
        getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
    }

    /**
     * Called when the scanned person already has an ongoing alarm presence.
     */
    @Override
    public void sortAlarms() {
        showWarningRes(R.string.end_presence_in_alarm);

        // Same intent cleanup as in showAlarmDetails.
        getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);
    }

    /**
     * The arguments are the pending presence's name and then the active one's, in the order
     * onRfidScanned passes them.
     */
    @Override
    public void showAlarmMessage(String oldAlarm, String newAlarm) {
        showError(getString(R.string.presence_already_started, oldAlarm, newAlarm));
    }

    @Override
    public void onTagScanned(String tagId) {
        // Reached only while the host holds this fragment as its tag listener.
        presenter2.onRfidScanned(getActivity(), tagId);
    }

    /**
     * Called when a presence starts; the vibration of 600 is twice the 300 used when a presence
     * finishes.
     */
    @Override
    public void setAlarmStatus(String person) {
        showInfo(getString(R.string.presence_scanned, person));
        VibrationHelper.vibrate(getActivity(), 600);
    }

    @Override
    public void showAlarmTitle(String presenceName) {
        showInfo(getString(R.string.presence_finished_at, presenceName));
        VibrationHelper.vibrate(getActivity(), 300);

        // Same intent cleanup as in showAlarmDetails.
        getActivity().getIntent().removeExtra(NfcAdapter.EXTRA_TAG);

        // Closes the ongoing-actions dialog, if one is open, once the presence has finished.
        dismissDialog();
    }

    public final void dismissDialog() {
        // The null check makes repeat calls do nothing, and clearing the field lets a later
        // showAlarmItems store a new dialog.
        if (null != dialog2) {
            dialog2.dialog.dismiss();
            dialog2 = null;
        }
    }

    @Override
    public String getTitleText() {
        // A fixed literal rather than a string resource, so it is the same in every locale.
        return "Alarm List";
    }

    @Override public void setAlarmCounts(int alarms, int presences) {
        ongoingLayout.setVisibility(View.VISIBLE);

        // Text is rewritten only for a count above zero; a zero only hides the view and leaves the
        // old text. For example, alarms = 1 picks the singular R.string.alarm word, alarms = 3 the
        // plural, and presences = 0 hides presencesText.
        if (alarms > 0) {
            alarmsText.setText(getString(R.string.ongoing_with_count, alarms,
                    alarms == 1 ? getString(R.string.alarm) : getString(R.string.alarms)));
        }
        if (presences > 0) {
            presencesText.setText(getString(R.string.ongoing_with_count, presences,
                    presences == 1 ? getString(R.string.presence) : getString(R.string.presences)));
        }
        alarmsText.setVisibility(alarms > 0 ? View.VISIBLE : View.GONE);
        presencesText.setVisibility(presences > 0 ? View.VISIBLE : View.GONE);
    }

    @Override public void showAlarmItems(List<Object> items) {
        // A new adapter and a local recyclerView, which shadow the fields of the same names, are
        // built for each dialog. Notifying before the adapter is attached reaches no observer.
        AlarmPresenceAdapter adapter = new AlarmPresenceAdapter();
        adapter.items = items;
        adapter.notifyDataSetChanged();
        // Row actions from the dialog come back to this fragment through ActionListener.
        adapter.listener = this;

        View v = View.inflate(getActivity(), R.layout.ongoing_actions_list, null);
        RecyclerView recyclerView = v.findViewById(R.id.ongoing_actions_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        dialog2 = new DialogBuilder(getActivity());
        dialog2.setDefaultCancel();
        dialog2.contentView.addView(v);

        dialog2.show();
    }

    @Override
    public void onYubicoToken(String yubicoToken) {

    }

    /**
     * The alarm list's click handler; the listeners of the list rows reach the fragment through
     * it.
     */
    public abstract class AlarmHandlerImpl implements AlarmAdapter.AlarmClickHandler {
        /**
         * Lets code inside a handler reach the fragment, since RefreshRunnable is given the
         * handler itself.
         */
        public final AlarmListFragment fragment = AlarmListFragment.this;

        /**
         * onAlarmRejected and onAlarmUndone are final and only forward to the abstract
         * onRejectClick and onAlarmSwiped, which the anonymous handler in setUpView implements.
         */
        public final void onAlarmRejected(Alarm alarm) {
            onRejectClick(alarm);
        }

        public final void onAlarmUndone(Alarm alarm, boolean isRightSwipe) {
            onAlarmSwiped(alarm, isRightSwipe);
        }
    }

    public class PresenceReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // An intent without the extra counts as false and releases the listener.
            boolean presenceEnabled = intent.getBooleanExtra("presence_enabled", false);
            if (presenceEnabled) {
                host.setTagListener(AlarmListFragment.this);
            } else {
                host.releaseTagListener(AlarmListFragment.this);
            }
        }
    }
}
